"use strict";
Object.defineProperty(exports, "__esModule", { value: true });
var Shape_1 = require("./Shape");
var Point_1 = require("./Point");
var Circle = (function (_super) {
    function Circle(x, y, radius) {
        _super.call(this, "circle");
        this.center = new Point_1.Point(x, y);
        this.radius = radius;
    }
    Circle.prototype = Object.create(_super.prototype);
    return Circle;
}(Shape_1.Shape));
exports.Circle = Circle;

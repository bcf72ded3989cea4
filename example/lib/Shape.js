"use strict";
Object.defineProperty(exports, "__esModule", { value: true });
var Shape = (function () {
    function Shape(name) {
        this.name = name;
    }
    Shape.prototype.describe = function () {
        return this.name;
    };
    return Shape;
}());
exports.Shape = Shape;

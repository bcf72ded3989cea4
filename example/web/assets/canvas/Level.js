"use strict";
Object.defineProperty(exports, "__esModule", { value: true });
var Circle_1 = require("../../../lib/Circle");
// -- user code here --
var circle = new Circle_1.Circle(10, 20, 5);
console.log(circle.describe(), circle.center.x, circle.center.y, circle.radius);

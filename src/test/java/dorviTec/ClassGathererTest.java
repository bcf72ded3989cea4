/*
 * Unit tests for ClassGatherer over example/lib/deps.xml. They cover pulling a class name out of a
 * require line, collecting a class with its dependencies into totalClassList, and cutting a
 * compiled class down to its body.
 */
package dorviTec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ClassGathererTest {
	/**
	 * JUnit builds a new test object for each test method, so names gathered in one test do not
	 * carry into another.
	 */
	private ClassGatherer gatherer = new ClassGatherer("example/lib/deps.xml");

	@Test
	public void getImportedClassNameKeepsTheLastPathSegment() {
		assertEquals("Circle", gatherer.getImportedClassName("var Circle_1 = require(\"lib/shapes/Circle\");"));
		assertEquals("Circle", gatherer.getImportedClassName("var Circle_1 = require(\"Circle\");"));
		// A line without a require call gives null.
		assertNull(gatherer.getImportedClassName("var circle = new Circle_1.Circle(1, 2, 3);"));
	}

	@Test
	public void findExtendedDependentClassesSkipsNamesCollectedInAnotherCase() {
		gatherer.findExtendedDependentClasses("Circle");
		gatherer.findExtendedDependentClasses("point");
		gatherer.findExtendedDependentClasses(null);
		// Dependencies come before Circle, and the lower-case "point" call adds no second entry
		// beside Point.
		assertEquals(Arrays.asList("Shape", "Point", "Circle"), gatherer.totalClassList);
	}

	@Test
	public void getCleanClassContentKeepsHeadToReturnAndTheLineAfter() {
		// This fills totalClassList; in the expected output the Point_1. and Shape_1. prefixes are
		// dropped.
		gatherer.findExtendedDependentClasses("Circle");
		List<String> source = Arrays.asList(
				"var Shape_1 = require(\"./Shape\");",
				"var CircleStyle_1 = require(\"./CircleStyle\");",
				"var Circle = (function (_super) {",
				"    this.center = new Point_1.Point(x, y);",
				"    return Circle;",
				"}(Shape_1.Shape));",
				"exports.Circle = Circle;");
		// The kept lines run from the "var Circle =" head through the line after "return Circle;",
		// so the require lines and exports are dropped.
		assertEquals(Arrays.asList(
				"var Circle = (function (_super) {",
				"    this.center = new Point(x, y);",
				"    return Circle;",
				"}(Shape));"), gatherer.getCleanClassContent(source, "Circle"));
		// A class with no head line gives an empty list.
		assertTrue(gatherer.getCleanClassContent(source, "Square").isEmpty());
	}
}

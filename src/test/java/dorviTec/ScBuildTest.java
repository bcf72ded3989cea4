/*
 * Runs ScBuild.main end to end on a copy of the example tree in a temporary folder. It checks the
 * printed class list and the class order and rewriting in Build/Level.js. It also checks the
 * script tag in index.html and that a second run leaves the output unchanged.
 */
package dorviTec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ScBuildTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * Captures what main prints by swapping System.out, and restores it in finally even if main
	 * throws.
	 */
	private String run(Path example) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			ScBuild.main(new String[] {example.resolve("web/assets/canvas").toString(),
					example.resolve("lib").toString(), example.resolve("web").toString(), "deps.xml"});
		} finally {
			System.setOut(stdout);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void buildsLevelJsAndPointsIndexHtmlAtIt() throws Exception {
		Path source = Paths.get("example");
		Path example = temp.getRoot().toPath();
		try (Stream<Path> paths = Files.walk(source)) {
			for (Path path : (Iterable<Path>) paths::iterator) {
				if (Files.isRegularFile(path)) {
					// The relative path is joined as a string so that it resolves under the
					// temporary root.
					Path target = example.resolve(source.relativize(path).toString());
					Files.createDirectories(target.getParent());
					Files.copy(path, target);
				}
			}
		}
		String n = System.lineSeparator();
		// Classes are printed in dependency order: Shape, Point, then Circle.
		assertEquals("Classes should be imported:" + n + "Shape" + n + "Point" + n + "Circle" + n, run(example));

		Path built = example.resolve("web/assets/canvas/Build/Level.js");
		List<String> lines = Files.readAllLines(built);
		int shape = lines.indexOf("var Shape = (function () {");
		int point = lines.indexOf("var Point = (function () {");
		int circle = lines.indexOf("var Circle = (function (_super) {");
		int userCode = lines.indexOf("// -- user code here --");
		// Each class must come after the first line and before the user-code marker; on failure
		// the message prints all lines.
		assertTrue(lines.toString(), 0 < shape && shape < point && point < circle && circle < userCode);
		assertTrue(lines.contains("}(Shape));"));
		for (String line : lines) {
			// Any line that has require or Object.defineProperty must stay only as a comment.
			if (line.contains("require(") || line.contains("Object.defineProperty")) {
				assertTrue(line, line.startsWith("//"));
			}
		}
		String text = String.join("\n", lines);
		assertTrue(text.contains("new Circle(10, 20, 5)"));
		assertFalse(text.contains("Circle_1."));
		assertTrue(Files.readAllLines(example.resolve("web/index.html"))
				.contains("<script src=\"assets/canvas/Build/Level.js\"></script>"));

		// A second build over its own output must give exactly the same Level.js, with no class
		// added twice.
		run(example);
		assertEquals(lines, Files.readAllLines(built));
	}
}

/*
 * Writes the same lines through both writers and reads them back through all three readers. The
 * pairs are crossed, so each reader opens a file made by a different writer. The é and the empty
 * line check that non-ASCII text and blank lines come back unchanged. Note the opposite argument
 * order of the two writers.
 */
package dorviTec;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TextFileOperationsTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void writtenLinesReadBackThroughEveryCall() throws Exception {
		TextFileOperations textReadAndWrite = new TextFileOperations();
		List<String> lines = Arrays.asList("var Café = 1;", "", "// end");
		String small = temp.getRoot() + File.separator + "small.js";
		String larger = temp.getRoot() + File.separator + "larger.js";
		textReadAndWrite.writeSmallTextFile(lines, small);
		textReadAndWrite.writeLargerTextFile(larger, lines);
		assertEquals(lines, textReadAndWrite.readLargerTextFile(small));
		assertEquals(lines, textReadAndWrite.readSmallTextFile(larger));
		assertEquals(lines, textReadAndWrite.readLargerTextFileAlternate(larger));
	}
}

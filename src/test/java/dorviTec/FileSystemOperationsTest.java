/*
 * Checks FileSystemOperations in a temporary folder. createFileOrDirectory returns true only when
 * it makes a new directory ("d") or file ("f"), and false for a path that already exists or whose
 * parent is missing. The test also checks listing and the file and directory checks.
 */
package dorviTec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileSystemOperationsTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void createsFilesAndDirectoriesOnce() {
		FileSystemOperations fileOp = new FileSystemOperations();
		String dir = temp.getRoot() + File.separator + "Build";
		String file = dir + File.separator + "Level.js";
		assertTrue(fileOp.createFileOrDirectory(dir, "d"));
		assertTrue(fileOp.createFileOrDirectory(file, "f"));
		assertFalse(fileOp.createFileOrDirectory(dir, "d"));
		assertFalse(fileOp.createFileOrDirectory(file, "f"));
		// The parent "missing" does not exist, so this call returns false.
		assertFalse(fileOp.createFileOrDirectory(temp.getRoot() + File.separator + "missing" + File.separator + "x", "f"));

		// getFileList returns full paths, here the one file inside Build.
		assertEquals(Arrays.asList(file), fileOp.getFileList(dir));
		assertTrue(fileOp.isFile(file));
		assertFalse(fileOp.isFile(dir));
		assertTrue(fileOp.isDirectory(dir));
		assertFalse(fileOp.isDirectory(file));
	}
}

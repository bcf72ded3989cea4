/*
 * When the level lines have no marker line, insertUserCode adds the user lines after the existing
 * ones.
 */
package dorviTec;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class LevelJsModifierTest {
	@Test
	public void insertUserCodeAppendsWhenThereIsNoMarkerLine() {
		assertEquals(Arrays.asList("var a = 1;", "var B = 2;"), new LevelJsModifier().insertUserCode(
				new ArrayList<String>(Arrays.asList("var a = 1;")), Arrays.asList("var B = 2;")));
	}
}

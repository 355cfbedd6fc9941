/*
 * Checks that StringUtils.decouperTexte splits at newlines when the width is ample, and wraps at a
 * space otherwise.
 */
package utils;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Color;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StringUtilsTest
{
	@Test
	public void decouperTexteSuitLesRetoursALaLigneEtLaLargeur()
	{
		Fonte fonte = new Fonte(Typeface.DEFAULT, 18, Color.YELLOW);
		assertArrayEquals(new String[] {"Best time : 0:20", "Next medal : 0:15"}, StringUtils.decouperTexte("Best time : 0:20\nNext medal : 0:15", 1000, fonte));
		// The width of "aaa b" leaves no room for "bbb", which moves to the next line; the space
		// stays on the first.
		assertArrayEquals(new String[] {"aaa ", "bbb"}, StringUtils.decouperTexte("aaa bbb", fonte.getLargeur("aaa b"), fonte));
	}
}

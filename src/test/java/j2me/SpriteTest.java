/*
 * Draws j2me Sprites onto a 100 by 100 Android bitmap that Graphics uses as its canvas, then reads
 * single pixels back. The checks cover frame slicing, frame sequences, mirroring under a
 * translated Graphics, and rectangle collisions. A 30 by 20 sheet holds six coloured 10 by 10
 * frames, and frame 0 has a white right half, so one pixel tells both which frame was drawn and
 * which side.
 */
package j2me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpriteTest
{
	private static final int[] COULEURS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};

	private Bitmap ecran;

	@Before
	public void preparer()
	{
		ecran = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		// Graphics draws through this static canvas, so each test paints onto a fresh screen.
		Graphics.canvas = new Canvas(ecran);
	}

	/** Six frames de 10x10, trois par ligne, chacune de sa couleur ; la moitie droite de la frame 0 est blanche */
	private static Image planche()
	{
		Bitmap planche = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 30; x++)
		{
			for (int y = 0; y < 20; y++)
			{
				// The frame index is x / 10 + 3 * (y / 10): pixel (25, 12) falls in frame 2 + 3 =
				// 5, magenta.
				planche.setPixel(x, y, x >= 5 && x < 10 && y < 10 ? Color.WHITE : COULEURS[x / 10 + 3 * (y / 10)]);
			}
		}
		return new Image(planche);
	}

	private int peindre(Sprite pSprite, int pX, int pY)
	{
		pSprite.paint(Graphics.INSTANCE);
		return ecran.getPixel(pX, pY);
	}

	@Test
	public void framesDecoupeesLigneParLigneEtJoueesEnSequence()
	{
		Sprite sprite = new Sprite(planche(), 10, 10);
		sprite.setPosition(20, 30);
		assertEquals(6, sprite.getFrameSequenceLength());
		for (int i = 0; i < 7; i++)
		{
			// At position (20, 30), pixel (22, 32) is local (2, 2), left of the white half, so it
			// shows the frame colour; the seventh step wraps back to red.
			assertEquals(COULEURS[i % 6], peindre(sprite, 22, 32));
			sprite.nextFrame();
		}

		sprite.setFrameSequence(new int[] {4, 1});
		assertEquals(Color.CYAN, peindre(sprite, 22, 32));
		sprite.setFrame(1);
		assertEquals(Color.GREEN, peindre(sprite, 22, 32));
		sprite.nextFrame();
		assertEquals(0, sprite.getFrame());

		// une image d'autant de frames garde la sequence, une plus petite la remet a zero
		sprite.setImage(planche(), 10, 10);
		assertEquals(2, sprite.getFrameSequenceLength());
		// 15-wide frames give 2 per row over 2 rows, 4 frames, too few for the sequence {4, 1}, so
		// its length resets to 4; 10 by 20 frames then give 3.
		sprite.setImage(planche(), 15, 10);
		assertEquals(4, sprite.getFrameSequenceLength());
		sprite.setImage(planche(), 10, 20);
		assertEquals(3, sprite.getFrameSequenceLength());
	}

	@Test
	public void miroirEtTranslationPlacentLesPixels()
	{
		Sprite sprite = new Sprite(planche(), 10, 10);
		sprite.setPosition(60, 0);
		// Position 60 minus translation 50 draws the sprite at (10, 10): (11, 12) is local (1, 2),
		// red, and (18, 12) is local (8, 2), white.
		Graphics.INSTANCE.translate(-50, 10);
		assertEquals(Color.RED, peindre(sprite, 11, 12));
		assertEquals(Color.WHITE, peindre(sprite, 18, 12));

		// Transform 2 flips the frame horizontally, swapping local x 1 and 8.
		sprite.setTransform(2);
		assertEquals(Color.WHITE, peindre(sprite, 11, 12));
		assertEquals(Color.RED, peindre(sprite, 18, 12));
	}

	@Test
	public void collisionDesRectanglesDesFramesCourantes()
	{
		Sprite a = new Sprite(planche(), 10, 10);
		Sprite b = new Sprite(planche(), 10, 10);
		b.setPosition(9, 9);
		// Rectangles at (0, 0) and (9, 9) share one pixel; at (10, 0) they only touch edges and do
		// not collide.
		assertTrue(a.collidesWith(b, true));
		assertTrue(b.collidesWith(a, true));
		b.setPosition(10, 0);
		assertFalse(a.collidesWith(b, true));
		b.setPosition(-5, 20);
		assertFalse(a.collidesWith(b, true));
	}
}

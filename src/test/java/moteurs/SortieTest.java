package moteurs;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;

import com.zalveza.hypter.full.Hote;
import com.zalveza.hypter.full.Hypter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Quitter : les credits defilent, puis le programme se termine. GestMoteurs est mene seul, sans le fil de Hypter
 * qui termine la JVM une fois Hypter.quitter pose ; ce test tourne dans une JVM a lui (voir pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SortieTest
{
	@Test
	public void quitterFaitDefilerLesCreditsPuisTermineLeProgramme() throws Exception
	{
		RuntimeEnvironment.getApplication().getSharedPreferences("options", Context.MODE_PRIVATE).edit().putInt("l", 0).commit();
		GestMoteurs vue = new GestMoteurs(RuntimeEnvironment.getApplication());
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
		vue.draw(canvas);
		vue.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, null);
		vue.draw(canvas);
		vue.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		vue.draw(canvas);
		assertTrue(GestMoteurs.moteur instanceof MoteurSortie);

		int y = (Integer) Hote.champ(MoteurSortie.class, GestMoteurs.moteur, "posY");
		// Capped at 2000 frames so credits that never finish fail the test instead of hanging it.
		for (int i = 0; i < 2000 && !Hypter.quitter; i++)
		{
			vue.draw(canvas);
			int suivant = (Integer) Hote.champ(MoteurSortie.class, GestMoteurs.moteur, "posY");
			// Every frame must move the credits strictly up; a stalled or reversed scroll fails
			// here.
			assertTrue(suivant < y);
			y = suivant;
		}
		assertTrue(Hypter.quitter);
		// The program must not end before the credits have scrolled above the top edge.
		assertTrue(y < 0);
	}
}

package com.zalveza.hypter.full;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zenvalin.dymix.Vector2;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import metier.GestNiveau;
import moteurs.GestMoteurs;
import moteurs.MoteurJeu;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * La part de l'hote Android sous Robolectric : demarre Hypter, dessine ses images (20 par seconde
 * d'horloge simulee), lui envoie les touches et les tapes du joueur.
 */
public class Hote
{
	public final Hypter activite;
	public final View vue;
	/**
	 * Every pixel coordinate in the tests is in this 320 x 480 space.
	 */
	public final Bitmap ecran = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);

	public Hote()
	{
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		Uri musique = Uri.parse("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.musique);
		// Without media info for the music resource, ShadowMediaPlayer cannot prepare it: 1000 ms
		// long, no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), musique),
				new ShadowMediaPlayer.MediaInfo(1000, 0));

		activite = Robolectric.buildActivity(Hypter.class).setup().get();
		ViewGroup contenu = activite.findViewById(android.R.id.content);
		// The game view is the first child of the content frame's first child, so a change in
		// layout nesting breaks this lookup.
		vue = ((ViewGroup) contenu.getChildAt(0)).getChildAt(0);
	}

	/** Une image : 50 ms passent, puis la vue se dessine dans l'ecran */
	public Hote images(int pNombre)
	{
		for (int i = 0; i < pNombre; i++)
		{
			// 50 ms per image gives 20 images per simulated second. The draw comes after so the
			// bitmap shows the state after that time.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			vue.draw(new Canvas(ecran));
		}
		return this;
	}

	public Hote doigt(int pAction, float pX, float pY)
	{
		activite.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), pAction, pX, pY, 0));
		return this;
	}

	/** Une tape : le doigt se pose et se leve, avec une image entre les deux et une apres */
	public Hote taper(float pX, float pY)
	{
		doigt(MotionEvent.ACTION_DOWN, pX, pY).images(1);
		return doigt(MotionEvent.ACTION_UP, pX, pY).images(1);
	}

	/** Tape la ligne pIndice d'un menu */
	public Hote choisir(int pIndice)
	{
		// Menu rows are 56 px apart from y 38, so row 2 is tapped at y 150.
		return taper(40, 38 + 56 * pIndice);
	}

	/** Le tout premier demarrage : francais, musique desactivee, jusqu'au menu */
	public Hote menu()
	{
		return images(1).choisir(0).choisir(1).images(1);
	}

	public static MoteurJeu jeu()
	{
		return (MoteurJeu) GestMoteurs.moteur;
	}

	/**
	 * Set once a DOWN was sent, so the next image sends MOVE and lacher knows to send UP.
	 */
	private boolean doigtPose;

	/** Une image de vol au manche vers (pX, pY), en corrigeant la trajectoire comme un joueur */
	public Hote piloter(float pX, float pY)
	{
		Vector2 position = GestNiveau.niveau.helico.proxy.getPosition();
		Vector2 vitesse = GestNiveau.niveau.helico.proxy.getLinearVelocity();
		// At rest 50 px below the target: 0.28 + 0.01 * 50 = 0.78, so dy is about -95 px.
		float forceY = 0.28f + 0.01f * (position.y / 1024f - pY) + 0.6f * vitesse.y / 1024f;
		// At rest 100 px left of the target: 0.004 * 100 = 0.4, so dx is about 49 px.
		float dx = 122 * Math.max(-0.9f, Math.min(0.9f, 0.004f * (pX - position.x / 1024f) - 0.5f * vitesse.x / 1024f));
		float dy = -122 * Math.max(0, Math.min(0.95f, forceY));
		// Offsets under 20 px are raised to 20 while the target is more than 3 px away. A zero dx
		// stays zero.
		if (Math.abs(dx) < 20 && Math.abs(pX - position.x / 1024f) > 3)
		{
			dx = Math.signum(dx) * 20;
		}
		// Keeps the finger within 115 px of the stick centre (160, 468).
		float norme = (float) Math.sqrt(dx * dx + dy * dy) / 115;
		if (norme > 1)
		{
			dx /= norme;
			dy /= norme;
		}
		doigt(doigtPose ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_DOWN, 160 + dx, 468 + dy);
		doigtPose = true;
		return images(1);
	}

	/** Vole vers (pX, pY) jusqu'a y etre, ou jusqu'a un message ou la fin du niveau */
	public Hote voler(float pX, float pY)
	{
		// At most 600 images, 30 simulated seconds.
		for (int i = 0; i < 600 && enVol(); i++)
		{
			// Already in pixels, unlike the raw values divided by 1024 in piloter.
			Vector2 position = GestNiveau.niveau.helico.proxy.getPosition_shiftedRight();
			if (Math.abs(position.x - pX) < 3 && Math.abs(position.y - pY) < 3)
			{
				break;
			}
			piloter(pX, pY);
		}
		return this;
	}

	/** Le niveau est en cours, sans message : perdu, le niveau recharge attend son moteur */
	private static boolean enVol()
	{
		// The type test comes first so jeu() never casts another engine.
		return GestMoteurs.moteur instanceof MoteurJeu && jeu().message == null && GestNiveau.niveau.helico != null;
	}

	public Hote lacher()
	{
		if (doigtPose)
		{
			doigt(MotionEvent.ACTION_UP, 160, 468);
			doigtPose = false;
		}
		return this;
	}

	/** Le texte du niveau est lu : attendre le bouton OK et le toucher */
	public Hote ok()
	{
		// Releases the stick, then waits 26 images (1.3 s) before tapping OK at (160, 360).
		return lacher().images(26).taper(160, 360);
	}

	/**
	 * getDeclaredField sees only fields declared on pClasse itself. pObjet is null for a static
	 * field.
	 */
	public static Object champ(Class<?> pClasse, Object pObjet, String pNom) throws Exception
	{
		Field champ = pClasse.getDeclaredField(pNom);
		champ.setAccessible(true);
		return champ.get(pObjet);
	}

	public Hote touche(int pCode)
	{
		activite.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, pCode));
		activite.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, pCode));
		return images(1);
	}

	public int pixel(int pX, int pY)
	{
		return ecran.getPixel(pX, pY);
	}

	public Hote png(String pNom) throws Exception
	{
		// The target directory must already exist.
		try (FileOutputStream sortie = new FileOutputStream(new File("target", pNom + ".png")))
		{
			ecran.compress(Bitmap.CompressFormat.PNG, 100, sortie);
		}
		return this;
	}
}

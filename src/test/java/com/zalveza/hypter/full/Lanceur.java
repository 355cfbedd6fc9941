package com.zalveza.hypter.full;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Lance Hypter sous Robolectric (l'hote Android) : dessine -Dimages=N images de l'ecran et ecrit la derniere
 * dans target/ecran.png. Lancement : mvn -B test -Dtest=Lanceur
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Lanceur
{
	@Test
	public void lancer() throws Exception
	{
		preparerHote();
		Hypter activite = Robolectric.buildActivity(Hypter.class).setup().get();
		View vue = vueJeu(activite);

		Bitmap ecran = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
		for (int i = 0; i < Integer.getInteger("images", 40); i++)
		{
			dessiner(vue, ecran);
		}
		ecrire(ecran, new File("target/ecran.png"));
	}

	/** La part de l'hote : permission du telephone et musique connue du lecteur simule */
	public static void preparerHote()
	{
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		Uri musique = Uri.parse("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.musique);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), musique),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	public static View vueJeu(Hypter pActivite)
	{
		ViewGroup contenu = pActivite.findViewById(android.R.id.content);
		return ((ViewGroup) contenu.getChildAt(0)).getChildAt(0);
	}

	/** Une image : la boucle principale tourne, puis la vue se dessine dans l'ecran */
	public static void dessiner(View pVue, Bitmap pEcran)
	{
		shadowOf(Looper.getMainLooper()).idle();
		pVue.draw(new Canvas(pEcran));
	}

	public static void ecrire(Bitmap pEcran, File pFichier) throws Exception
	{
		try (FileOutputStream sortie = new FileOutputStream(pFichier))
		{
			pEcran.compress(Bitmap.CompressFormat.PNG, 100, sortie);
		}
	}
}

package com.zalveza.hypter.full;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Le demarrage de Hypter sous Robolectric : dessine -Dimages=N images de l'ecran et ecrit la derniere
 * dans target/ecran.png. Lancement : mvn -B test -Dtest=Lanceur
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Lanceur
{
	@Test
	public void lancer() throws Exception
	{
		// Defaults to 40 images, two simulated seconds, when -Dimages is not set.
		new Hote().images(Integer.getInteger("images", 40)).png("ecran");
	}
}

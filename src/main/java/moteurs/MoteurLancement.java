package moteurs;

import android.graphics.Color;
import android.view.MotionEvent;

import com.zalveza.hypter.full.R;

import consts.ConstantesTechniques;
import consts.Ressources;

import j2me.Graphics;
import j2me.Sprite;

import utils.Fonte;

/**
 * Ecran de chargement du jeu avec logo
 */
public class MoteurLancement extends Moteur {
	
	private static final int DUREE_PANNEAU = 100;
	private static final String TEXTE_COPYRIGHT = "©2008 - 2010 All Rights Reserved";
	private static final int Y_TEXTE = ConstantesTechniques.SCREEN_HEIGHT - Ressources.TAILLE_FONTE_PETITE - 4;
	
	private int action;
	private final Sprite image;
	private int compteur;
	
	public MoteurLancement() {
		image = new Sprite(Ressources.getImage(R.drawable.logo), LARGEUR_LOGO, HAUTEUR_LOGO);
		image.setPosition(ConstantesTechniques.SCREEN_WIDTH / 2 - LARGEUR_LOGO / 2, ConstantesTechniques.SCREEN_HEIGHT / 2 - HAUTEUR_LOGO / 2);
		Ressources.FONTE_PETITE.setColor(Color.BLACK);
		compteur = DUREE_PANNEAU;
	}
	
	public final void nettoyer(Graphics pGraphics) {
		pGraphics.setColor(Color.WHITE);
		pGraphics.fillRect(0, 0, ConstantesTechniques.SCREEN_WIDTH, ConstantesTechniques.SCREEN_HEIGHT);
	}
	
	@Override
	public boolean mettreAJour(Graphics pGraphics) {
		nettoyer(pGraphics);
		
		Fonte fonte = Ressources.FONTE_PETITE;

		// On the last frame, compteur counts down from 100, one step per update; the update after
		// it reaches 0 returns false.
		if (image.getFrame() == image.getFrameSequenceLength() - 1) {
			if (compteur == 0) {
				action = GestMoteurs.ACTION_MENU;
				// The shared font is set to yellow for the screens that follow.
				fonte.setColor(Color.YELLOW);
				return false;
			}
			compteur--;
		}
		else {
			image.nextFrame();
		}
		
		image.paint(pGraphics);
		fonte.drawString(pGraphics, TEXTE_COPYRIGHT, 0, Y_TEXTE, ConstantesTechniques.SCREEN_WIDTH);
		return true;
	}
	
	@Override
	public final void keyPressed(int pKeyCode) {
		// Presses during the animation are ignored.
		if (image.getFrame() == image.getFrameSequenceLength() - 1) {
			compteur = 0;
		}
	}

	@Override
	public void keyReleased(int pKeyCode) {
	}
	
	@Override
	public void onTouchEvent(MotionEvent pEvent) {
		// Only ACTION_UP counts, so a tap registers when the finger lifts.
		boolean tap = pEvent.getAction() == MotionEvent.ACTION_UP;
		if (image.getFrame() == image.getFrameSequenceLength() - 1 && tap) {
			compteur = 0;
		}
	}

	@Override
	public final int getAction() {
		return action;
	}
}

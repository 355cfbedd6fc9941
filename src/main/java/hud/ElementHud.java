package hud;

import android.view.MotionEvent;

import j2me.Graphics;

/**
 * All alpha constants are on the 0–255 scale used by Paint.setAlpha.
 */
public interface ElementHud
{

	/** alpha du fond un peu transparent */
	static final int ALPHA_FOND_MIN = 80;
	/** alpha du fond assez opaque */
	static final int ALPHA_FOND_MAX = 240;
	/** alpha pour a bordure, opaque */
	static final int ALPHA_BORDURE = 255;
	/** largeur de bordure */
	static final float LARGEUR_BORDURE = 2;

	public void dessiner(Graphics pGraphics);

	/**
	 * Implementations add pDecalageCamera to the event x before hit testing. What the returned
	 * boolean means differs between implementations.
	 */
	public boolean onTouchEvent(MotionEvent pEvent, int pDecalageCamera);

	/**
	 * Permet de mettre à jour l'éléments HUD. Ceci consiste notamment à changer l'alpha, qui peut
	 * changer au fil du temps (voire de l'utilisateur)
	 * 
	 */
	public void mettreAJour();

	/**
	 * Mettre à jour les coordonnées X et Y de l'objet.
	 * 
	 * @param pX
	 *            la nouvelle coordonée X
	 * @param pY
	 *            la nouvelle coordonnée Y
	 */
	public void setPosition(int pX, int pY);

	/**
	 * Retourne la coordonnée X centrale de l'objet, càd les coordonnées x+l/2
	 */
	public float getCentreX();

	/**
	 * Retourne la coordonnée Y centrale de l'objet, càd les coordonnées y+h/2
	 */
	public float getCentreY();
}

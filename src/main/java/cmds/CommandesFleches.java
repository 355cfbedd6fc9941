/*
 * Control scheme with up, left and right touch arrows plus the inherited winch buttons. Each arrow
 * reports its own force factor. The horizontal force is left minus right, and the vertical force
 * comes from the up arrow alone. Every draw moves the arrows back to their fixed coordinates
 * shifted by the camera x. Updates and touches go to the base buttons first, then to each arrow.
 */
package cmds;

import android.view.MotionEvent;

import com.zalveza.hypter.full.R;

import hud.BtnTactile;
import hud.FlecheTactile;

import j2me.Graphics;

import metier.OrientProxy;

public class CommandesFleches extends CommandesAbstract
{
	public static final int LARGEUR = 96;
	public static final int HAUTEUR = 96;
	
	/**
	 * Rotation in degrees for each arrow: 0 for up, 270 for left and 90 for right.
	 */
	private static final int ANGLE_0   = 0;
	private static final int ANGLE_90  = 90;
	private static final int ANGLE_270 = 270;
	
	private static final int X_TREUIL_BAS  = 42;
	private static final int X_TREUIL_HAUT = 278;
	private static final int Y_TREUIL_BAS  = 349;
	private static final int Y_TREUIL_HAUT = 349;
	
	private static final float X_GAUCHE = 68;
	private static final float Y_GAUCHE = 430;
	
	private static final float X_HAUT = 159;
	private static final float Y_HAUT = 372;
	
	private static final float X_DROITE = 255;
	private static final float Y_DROITE = 430;
	
	/**
	 * These are built after the winch buttons, because the base class initializer runs before
	 * these field initializers.
	 */
	private FlecheTactile flecheHaut    = new FlecheTactile(X_HAUT,   Y_HAUT, LARGEUR, HAUTEUR, ANGLE_0);
	private FlecheTactile flecheGauche  = new FlecheTactile(X_GAUCHE, Y_GAUCHE, LARGEUR, HAUTEUR, ANGLE_270);
	private FlecheTactile flecheDroite  = new FlecheTactile(X_DROITE, Y_DROITE, LARGEUR, HAUTEUR, ANGLE_90);
	
	@Override
	public void dessiner(final Graphics pGraphics, final int pCamX)
	{
		super.dessiner(pGraphics, pCamX);
		
		this.flecheDroite.setPosition(pCamX + X_DROITE, Y_DROITE);
		this.flecheGauche.setPosition(pCamX + X_GAUCHE, Y_GAUCHE);
		this.flecheHaut.setPosition(pCamX + X_HAUT, Y_HAUT);
		
		this.flecheDroite.dessiner(pGraphics);
		this.flecheGauche.dessiner(pGraphics);
		this.flecheHaut.dessiner(pGraphics);
	}
		
	@Override
	public float getFacteurForceX()
	{
		// Left pushes positive and right pushes negative, so equal factors on both cancel to 0.
		final float forceX = this.flecheGauche.getFacteurForce() - this.flecheDroite.getFacteurForce();
		return forceX;
	}
	
	@Override
	public float getFacteurForceY()
	{
		final float forceY = this.flecheHaut.getFacteurForce();
		return forceY;
	}
	
	@Override
	public int getOrientation()
	{
		final float forceX = this.getFacteurForceX();
		final float forceY = this.getFacteurForceY();
		
		// -1 is returned when there is no input: a forceY of 0 is not above |0|, and a forceX of 0
		// has neither sign.
		int orientation = -1;
		
		// Upward wins only when it is strictly above the horizontal magnitude. For example, up 0.3
		// with left 0.5 gives forceX 0.5, which fails this test and then yields GAUCHE.
		if(forceY > Math.abs(forceX))
		{
			// On monte
			orientation = OrientProxy.FACE;
		}
		else if(forceX < 0)
		{
			orientation = OrientProxy.DROITE;
		}		
		else if(forceX > 0)
		{
			orientation = OrientProxy.GAUCHE;
		}
		
		return orientation;
	}
	
	@Override
	public void mettreAJour()
	{
		super.mettreAJour();
		
		this.flecheDroite.mettreAJour();
		this.flecheGauche.mettreAJour();
		this.flecheHaut.mettreAJour();
	}
	
	@Override
	public void onTouchEvent(final MotionEvent pEvent, final int pCamX)
	{
		super.onTouchEvent(pEvent, pCamX);
		
		this.flecheDroite.onTouchEvent(pEvent, pCamX);
		this.flecheGauche.onTouchEvent(pEvent, pCamX);
		this.flecheHaut.onTouchEvent(pEvent, pCamX);
	}
	
	@Override
	protected final int getXTreuilBas()
	{
		return X_TREUIL_BAS;
	}

	@Override
	protected final int getXTreuilHaut()
	{
		return X_TREUIL_HAUT;
	}

	@Override
	protected final int getYTreuilBas()
	{
		return Y_TREUIL_BAS;
	}

	@Override
	protected final int getYTreuilHaut()
	{
		return Y_TREUIL_HAUT;
	}

	@Override
	protected BtnTactile getTreuilBas(final int pX, final int pY)
	{
		return new BtnTactile(pX, pY, R.drawable.btndescente);
	}

	@Override
	protected BtnTactile getTreuilHaut(final int pX, final int pY)
	{
		return new BtnTactile(pX, pY, R.drawable.btnmontee);
	}
}

/*
 * Control scheme with a vertical lever on the left for the vertical force and a horizontal lever
 * on the right for the horizontal force, alongside the inherited winch buttons. Both levers are
 * moved by the camera x before each draw. Updates and touches go to the base buttons first, then
 * to the levers. Orientation uses the same rule as the arrow scheme: vertical wins only when it
 * beats the horizontal magnitude; otherwise the sign of forceX picks the side.
 */
package cmds;

import android.view.MotionEvent;

import com.zalveza.hypter.full.R;

import consts.ConstantesTechniques;

import hud.BtnTactile;
import hud.Leviers;

import j2me.Graphics;

import metier.OrientProxy;

public class CommandesLeviers extends CommandesAbstract
{
	public static final int GRAND_COTE_JAUGE_VERTICAL   = 140;
	public static final int PETIT_COTE_JAUGE  = 100;

	public static final int GRAND_COTE_CURSEUR   = 100;
	public static final int PETIT_COTE_CURSEUR  = 10;

	private static final int X_TREUIL_BAS  = 180;
	private static final int X_TREUIL_HAUT = 267;
	private static final int Y_TREUIL_BAS  = 348;
	private static final int Y_TREUIL_HAUT = 348;
	
	// Vertical
	public static final int X_VERTICAL = 56;
	public static final int Y_VERTICAL = 399;

	// Horizontal
	public static final int GRAND_COTE_JAUGE_HORIZONTAL   = 180;
	private static final int MARGE = 5;
	/**
	 * Sits 96 left of the screen width: 90, plus 1, plus the margin of 5.
	 */
	public static final int X_HORIZONTAL = ConstantesTechniques.SCREEN_WIDTH - 90 - 1 - MARGE;
	public static final int Y_HORIZONTAL = 424;
	
	/**
	 * Starts with its cursor at the minimum position, while the horizontal lever starts at the
	 * middle.
	 */
	private final Leviers vertical      = new Leviers(X_VERTICAL,   Y_VERTICAL,   Leviers.ORIENT_JAUGE_VERT, Leviers.POSITION_CURSEUR_MIN, GRAND_COTE_JAUGE_VERTICAL,   PETIT_COTE_JAUGE, PETIT_COTE_CURSEUR, GRAND_COTE_CURSEUR);
	/**
	 * The gauge and cursor side lengths are passed in the opposite order to the vertical lever, to
	 * match the horizontal layout.
	 */
	private final Leviers horizontal    = new Leviers(X_HORIZONTAL, Y_HORIZONTAL, Leviers.ORIENT_JAUGE_HORI, Leviers.POSITION_CURSEUR_MED, PETIT_COTE_JAUGE, GRAND_COTE_JAUGE_HORIZONTAL,  GRAND_COTE_CURSEUR, PETIT_COTE_CURSEUR);
	
	@Override
	public void dessiner(final Graphics pGraphics, final int pCamX)
	{
		super.dessiner(pGraphics, pCamX);
		
		this.vertical.setPosition(pCamX + X_VERTICAL, Y_VERTICAL);
		this.horizontal.setPosition((X_HORIZONTAL + pCamX), Y_HORIZONTAL);
		
		this.vertical.dessiner(pGraphics);
		this.horizontal.dessiner(pGraphics);
	}
	
	@Override
	public void mettreAJour()
	{
		super.mettreAJour();
		this.vertical.mettreAJour();
		this.horizontal.mettreAJour();
	}
	
	@Override
	public void onTouchEvent(final MotionEvent pEvent, final int pCamX)
	{
		super.onTouchEvent(pEvent, pCamX);
		
		this.vertical.onTouchEvent(pEvent, pCamX);
		this.horizontal.onTouchEvent(pEvent, pCamX);
	}
	
	@Override
	public float getFacteurForceX()
	{
		// Read straight from the lever with no rescaling, unlike the arrow scheme, which takes the
		// difference of two arrows.
		return this.horizontal.getFacteurForce();
	}
	
	@Override
	public float getFacteurForceY()
	{
		return this.vertical.getFacteurForce();
	}
	
	@Override
	public int getOrientation()
	{
		final float forceX = this.getFacteurForceX();
		final float forceY = this.getFacteurForceY();
		
		int orientation = -1;
		
		// For example, forceY 0.4 with forceX -0.6 fails here and gives DROITE. Zero on both axes
		// leaves -1.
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

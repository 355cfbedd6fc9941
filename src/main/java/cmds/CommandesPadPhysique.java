/*
 * Control scheme with no steering widgets of its own, only the inherited winch buttons. The force
 * factors are pushed in from outside through the setters instead of being read from touches.
 * Drawing, updating and touch handling only delegate to the base class.
 */
package cmds;

import android.view.MotionEvent;

import com.zalveza.hypter.full.R;

import hud.BtnTactile;

import j2me.Graphics;

import metier.OrientProxy;

public class CommandesPadPhysique extends CommandesAbstract
{
	public static final int LARGEUR = 96;
	public static final int HAUTEUR = 96;
	
	private static final int X_TREUIL_BAS  = 42;
	private static final int X_TREUIL_HAUT = 278;
	private static final int Y_TREUIL_BAS  = 349;
	private static final int Y_TREUIL_HAUT = 349;
	
	/**
	 * Both start at 0 until a setter is called, so getOrientation returns -1 before any value
	 * arrives.
	 */
	private float facteurForceX;
	private float facteurForceY;
	
	@Override
	public void dessiner(final Graphics pGraphics, final int pCamX)
	{
		super.dessiner(pGraphics, pCamX);
	}
		
	@Override
	public float getFacteurForceX()
	{
		return this.facteurForceX;
	}
	
	@Override
	public float getFacteurForceY()
	{
		return this.facteurForceY;
	}
	
	@Override
	public int getOrientation()
	{
		// Reads the fields directly and uses the same rule as the other schemes: up wins only when
		// forceY is strictly above |forceX|. For example, X -0.2 with Y 0.5 gives FACE.
		final float forceX = this.facteurForceX;
		final float forceY = this.facteurForceY;
		
		int orientation = -1;
		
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
	}
	
	@Override
	public void onTouchEvent(final MotionEvent pEvent, final int pCamX)
	{
		super.onTouchEvent(pEvent, pCamX);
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
	
	/**
	 * Overrides the base no-op so the value is kept and returned by getFacteurForceX.
	 */
	@Override
	public void setFacteurForceX(final float pFacteur)
	{
		this.facteurForceX = pFacteur;
	}
	
	@Override
	public void setFacteurForceY(final float pFacteur)
	{
		this.facteurForceY = pFacteur;
	}
}

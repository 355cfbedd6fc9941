/*
 * Control scheme with a circular control zone centred horizontally on screen, alongside the
 * inherited winch buttons. The zone turns the finger's offset from its centre into force factors
 * and a facing. A finger farther from the centre than the zone radius counts as no input: both
 * factors are 0 and the orientation is -1.
 */
package cmds;

import android.view.MotionEvent;

import com.zalveza.hypter.full.R;

import consts.ConstantesTechniques;

import hud.BtnTactile;
import hud.ZoneControle;

import j2me.Graphics;

import metier.OrientProxy;

public class CommandesManche extends CommandesAbstract
{
	private static final int X_TREUIL_BAS  = 42;
	private static final int X_TREUIL_HAUT = 278;
	private static final int Y_TREUIL_BAS  = 349;
	private static final int Y_TREUIL_HAUT = 349;
	
	private static final int X_ZONE_CONTROLE = ConstantesTechniques.SCREEN_WIDTH / 2;
	/**
	 * Vertical centre of the zone, 20 below 448.
	 */
	private static final int Y_CENTRE_ZONE_CONTROLE = 448 + 20;
	
	private final ZoneControle zoneControle = new ZoneControle(X_ZONE_CONTROLE, Y_CENTRE_ZONE_CONTROLE);
	
	@Override
	public void dessiner(final Graphics pGraphics, final int pCamX)
	{
		super.dessiner(pGraphics, pCamX);
		
		this.zoneControle.setPosition(X_ZONE_CONTROLE + pCamX, Y_CENTRE_ZONE_CONTROLE);
		this.zoneControle.dessiner(pGraphics);
	}
	
	@Override
	public float getFacteurForceX()
	{
		// The offset is divided by the radius and negated, so the factor takes the opposite sign
		// of doigtX, or is 0 when doigtX is 0.
		final float forceX;
		
		// Doigt hors de la zone : aucune force
		if(this.zoneControle.distanceDoigtCentre > ZoneControle.RAYON_ZONE_CONTROLE)
			forceX = 0;
		else
			forceX =  -1 * this.zoneControle.doigtX / ZoneControle.RAYON_ZONE_CONTROLE;
		
		return forceX;
	}
	
	@Override
	public float getFacteurForceY()
	{
		// Same scaling and sign flip as forceX, applied to doigtY.
		final float forceY;

		if(this.zoneControle.distanceDoigtCentre > ZoneControle.RAYON_ZONE_CONTROLE)
			forceY = 0;
		else
			forceY =  -1 * this.zoneControle.doigtY / ZoneControle.RAYON_ZONE_CONTROLE;
		
		return forceY;
	}
	
	@Override
	public void mettreAJour()
	{
		super.mettreAJour();
		
		this.zoneControle.mettreAJour();
	}
	
	@Override
	public void onTouchEvent(final MotionEvent pEvent, final int pCamX)
	{
		super.onTouchEvent(pEvent, pCamX);
		
		this.zoneControle.onTouchEvent(pEvent, pCamX);
	}
	
	@Override
	public int getOrientation()
	{
		final float deltaX = this.zoneControle.doigtX;
		
		int orientation;
		
		if(this.zoneControle.distanceDoigtCentre > ZoneControle.RAYON_ZONE_CONTROLE)
		{
			orientation = -1;
		}
		else
		{
			// A dead zone of 20 around the centre gives FACE. Beyond it the side follows doigtX:
			// for example, -30 gives GAUCHE and 25 gives DROITE. Only x is checked, so a finger
			// straight above or below the centre also gives FACE. This matches the force mapping,
			// where a negative doigtX gives a positive forceX, and the other schemes map a
			// positive forceX to GAUCHE.
			if(Math.abs(deltaX) < 20)
				orientation = OrientProxy.FACE;
			else if(deltaX < 0)
				orientation = OrientProxy.GAUCHE;
			else
				orientation = OrientProxy.DROITE;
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

/*
 * Shared base for control schemes that owns the two winch buttons. Subclasses give each button's
 * position and build the button through the abstract hooks, which the instance initializer calls.
 * Drawing, updating and touch events are forwarded to both buttons, and each subclass adds its own
 * widgets after calling super. creerCommandes picks the concrete scheme from the pHud value.
 */
package cmds;

import android.view.MotionEvent;

import consts.ConstantesInt;

import hud.BtnTactile;

import j2me.Graphics;

import utils.Parametrage;

public abstract class CommandesAbstract implements Commandes, ConstantesInt
{	
	private final int xTreuilBas;
	private final int yTreuilBas;
	private final int xTreuilHaut;
	private final int yTreuilHaut;
	
	protected BtnTactile treuilBas;
	protected BtnTactile treuilHaut;

	{
		this.xTreuilBas  = this.getXTreuilBas();
		this.yTreuilBas  = this.getYTreuilBas();
		this.xTreuilHaut = this.getXTreuilHaut();
		this.yTreuilHaut = this.getYTreuilHaut();
		
		this.treuilBas  = this.getTreuilBas(this.xTreuilBas, this.yTreuilBas);
		this.treuilHaut = this.getTreuilHaut(this.xTreuilHaut, this.yTreuilHaut);
	}
	
	@Override
	public void dessiner(final Graphics pGraphics, final int pCamX)
	{
		// Only x is shifted by the camera offset, so the buttons follow horizontal scrolling while
		// y stays fixed.
		this.treuilBas.setPosition(this.xTreuilBas + pCamX, this.yTreuilBas);
		this.treuilBas.dessiner(pGraphics);
		
		this.treuilHaut.setPosition(this.xTreuilHaut + pCamX, this.yTreuilHaut);
		this.treuilHaut.dessiner(pGraphics);
	}
	
	@Override
	public void mettreAJour()
	{
		this.treuilBas.mettreAJour();
		this.treuilHaut.mettreAJour();
	}
	
	@Override
	public void onTouchEvent(final MotionEvent pEvent, final int pCamX)
	{
		this.treuilBas.onTouchEvent(pEvent, pCamX);
		this.treuilHaut.onTouchEvent(pEvent, pCamX);
	}	
	
	@Override
	public final boolean treuillerBas()
	{
		// Reads and clears the flag, so one call reports a press and later calls return false
		// until the button sets the flag again.
		final boolean actionne = this.treuilBas.actionne;
		
		if(actionne)
		{
			this.treuilBas.actionne = false;
		}
			
		return actionne;
	}
	
	@Override
	public final boolean treuillerHaut()
	{
		final boolean actionne = this.treuilHaut.actionne;
		
		if(actionne)
		{
			this.treuilHaut.actionne = false;
		}
			
		return actionne;
	}
	
	public static final Commandes creerCommandes(final int pHud)
	{
		// Stays null when pHud matches none of the four settings.
		Commandes c = null;
		
		switch(pHud)
		{
			case Parametrage.HUD_MANCHE:
				c = new CommandesManche();
				break;
			case Parametrage.HUD_LEVIERS:
				c = new CommandesLeviers();
				break;
			case Parametrage.HUD_FLECHES:
				c = new CommandesFleches();
				break;
			case Parametrage.HUD_PAD_PHYSIQUE:
				c = new CommandesPadPhysique();
				break;
		}
		
		return c;
	}
	
	/**
	 * Does nothing by default; of the schemes here, only CommandesPadPhysique keeps these values.
	 */
	@Override
	public void setFacteurForceX(final float pFacteur) {}

	@Override
	public void setFacteurForceY(final float pFacteur) {}
	
	protected abstract int getXTreuilBas();
	protected abstract int getXTreuilHaut();
	protected abstract int getYTreuilBas();
	protected abstract int getYTreuilHaut();
	
	protected abstract BtnTactile getTreuilBas(final int pX, final int pY);
	protected abstract BtnTactile getTreuilHaut(final int pX, final int pY);
}

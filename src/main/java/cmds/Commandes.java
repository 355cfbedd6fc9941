/*
 * Contract for a control scheme: it is updated, drawn and fed touches at a camera x offset, and it
 * reports force factors, an orientation and winch presses.
 */
package cmds;

import android.view.MotionEvent;

import j2me.Graphics;

public interface Commandes
{
	public void mettreAJour();
	public void dessiner(Graphics pGraphics, int pCamX);
	public void onTouchEvent(MotionEvent pEvent, int pCamX);
	
	public abstract float getFacteurForceX();
	public abstract float getFacteurForceY();
	
	public abstract int getOrientation();
	
	public abstract boolean treuillerHaut();
	public abstract boolean treuillerBas();
	
	public void setFacteurForceX(float pFacteur);
	public void setFacteurForceY(float pFacteur);
}

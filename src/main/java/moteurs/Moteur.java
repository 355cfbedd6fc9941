/*
 * Base contract of every screen engine that GestMoteurs runs frame by frame.
 */
package moteurs;

import android.view.MotionEvent;

import consts.ConstantesInt;
import consts.Couleurs;

import j2me.Graphics;

import java.util.Hashtable;

public abstract class Moteur implements ConstantesInt , Couleurs
{
	/**
	 * Read by GestMoteurs once mettreAJour returns false, to pass values to the next engine.
	 */
	protected Hashtable<String, Object> parametres;

	public abstract int getAction();

	public abstract boolean mettreAJour( Graphics pGraphics );

	public abstract void keyPressed( int pKeyCode );

	public abstract void keyReleased( int pKeyCode );
	
	public void onTouchEvent( MotionEvent pEvent ) { }
}

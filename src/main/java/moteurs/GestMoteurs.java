/*
 * Hosts the current screen engine in the static moteur field and switches between engines. The
 * constructor sets up resources, music and saves and loads options. It then starts with the
 * language and music chooser when no language is set, and with the launch engine otherwise. Each
 * onDraw hands the canvas to the shared Graphics and runs one frame of the engine; when that frame
 * returns false, the engine's getAction and parametres pick the next engine. Key and touch events
 * go straight to the current engine.
 */
package moteurs;

import android.content.Context;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import consts.ConstantesTechniques;
import consts.Ressources;

import j2me.Graphics;

import java.util.Hashtable;

import utils.GestSauvegardes;
import utils.Musique;
import utils.Parametrage;

public class GestMoteurs extends View
{
	public static final int ACTION_QUITTER = 0;
	public static final int ACTION_JEU = 1;
	public static final int ACTION_MENU = 2;
	public static final int ACTION_LANGUES = 3;
	public static final int ACTION_PIECES = 4;
	public static final int ACTION_NIVEAUX = 5;
	public static final int ACTION_OPTIONS = 6;
	public static final int ACTION_FIN_NIVEAU = 8;
	
	public static Moteur moteur;
	
	// Constructeur
	public GestMoteurs( Context pContexte )
	{
		super( pContexte );
		
		// On initialise les ressources
		Ressources.init( pContexte );
		
		Musique.init( pContexte );
		
		GestSauvegardes.init( pContexte );
		
		// Kept between GestSauvegardes.init and the indexLangue test below.
		GestSauvegardes.chargerOptions();
		
		// Si aucune langue n'est choisie, on la demande, sinon on lance le jeu normalement
		if ( Parametrage.indexLangue == -1 )
		{
			moteur = new MoteurLangueMusique( true );
		}
		else
		{
			moteur = new MoteurLancement();
		}
	}
	
	// Dessiner
	@Override
	protected final void onDraw( Canvas pCanvas )
	{	
		// Set every frame before the engine runs, because engines draw both through
		// Graphics.INSTANCE and straight onto Graphics.canvas.
		Graphics.canvas = pCanvas;
		
		// A false return ends the current engine; an action value not matched below leaves it in
		// place, so it runs again next frame.
		if ( !moteur.mettreAJour( Graphics.INSTANCE ) )
		{
			int action = moteur.getAction();
		
			Hashtable<String, Object> parametres = moteur.parametres;
			
			switch ( action )
			{
				case ACTION_QUITTER:
					moteur = new MoteurSortie();
					break;
				case ACTION_JEU:
					moteur = new MoteurJeu();
					break;
				case ACTION_MENU:
					moteur = new MoteurMenu();
					break;
				case ACTION_LANGUES:
					moteur = new MoteurLangueMusique( false );
					break;
				case ACTION_PIECES:
					moteur = new MoteurPieces();
					break;
				case ACTION_NIVEAUX:
					moteur = new MoteurNiveaux();
					break;
				case ACTION_OPTIONS:
					moteur = new MoteurOptions();
					break;
				case ACTION_FIN_NIVEAU:
					// The finishing engine must have stored a Long time and an Integer medal
					// index; a missing key fails on unboxing and another type fails the cast.
					long temps = ( Long ) parametres.get( ConstantesTechniques.PRM_TEMPS );
					
					int indMedaille = ( Integer ) parametres.get( ConstantesTechniques.PRM_INDICE_MEDAILLE );
					
					moteur = new MoteurFinNiveau( temps , indMedaille );
					
					break;
			}
		}
	}
	
	// Gerer les touches pressees
	protected final void keyPressed( int pKeyCode )
	{
		if ( moteur != null )
		{
			moteur.keyPressed( pKeyCode );
		}
	}
	
	@Override
	public boolean onKeyDown( int pKeyCode , KeyEvent pEvent )
	{
		switch ( pKeyCode )
		{
		// Volume keys change the music and are still forwarded; returning true marks every key as
		// handled by this view.
		case KeyEvent.KEYCODE_VOLUME_UP:
			Musique.augmenterVolume();
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			Musique.baisserVolume();
			break;
		}
		
		keyPressed( pKeyCode );
		
		return true;
	}

	@Override
	public boolean onKeyUp( int pKeyCode , KeyEvent pEvent )
	{
		keyReleased( pKeyCode );
		
		return true;
	}

	// Gerer le relachement des touches
	protected final void keyReleased( int pKeyCode )
	{
		if ( moteur != null )
		{
			moteur.keyReleased( pKeyCode );
		}
	}
	
	@Override
	public boolean onTouchEvent( MotionEvent pEvent )
	{
		if ( moteur == null )
		{
			return false;
		}

		moteur.onTouchEvent( pEvent );
		
		return true;
	}
}

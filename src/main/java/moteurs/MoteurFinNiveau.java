/*
 * Shows the end-of-level panel for DUREE_PANNEAU frames, or until a centre key press or touch
 * release, then returns false so GestMoteurs starts the engine named by getAction. A medal index
 * of -1 gives the game-over image and leads back to ACTION_JEU. Any other index shows the
 * congratulations image, the time, a record line when earned and, for a known medal, its
 * animation. It then leads to the level list, or to the menu when GestNiveau.piece is null.
 */
package moteurs;

import android.view.KeyEvent;
import android.view.MotionEvent;

import consts.ConstantesTechniques;
import consts.ConstantesTextes;
import consts.Ressources;

import j2me.Graphics;
import j2me.Image;
import j2me.Sprite;

import metier.GestNiveau;
import metier.Piece;

import utils.Fonte;
import utils.Parametrage;
import utils.StringUtils;

public class MoteurFinNiveau extends Moteur
{
	
	/**
	 * Each image index appears twice, so with one nextFrame per draw every medal image stays for
	 * two frames.
	 */
	private static final int[] FRAME_SEQUENCE_BRONZE = new int[] { 0 , 0 , 1 , 1 , 2, 2 , 3 , 3 };
	private static final int[] FRAME_SEQUENCE_ARGENT = new int[] { 4 , 4 , 5 , 5 , 6 , 6 , 7 , 7 };
	private static final int[] FRAME_SEQUENCE_OR = new int[] { 8 , 8 , 9 , 9 , 10 , 10 , 11 , 11 };
	
	private static final int DUREE_PANNEAU = 100;
	private static final int HAUTEUR_FONTE = Ressources.TAILLE_FONTE_PETITE;
	
	private static final Fonte FONTE = Ressources.FONTE_PETITE;
	
	private static final String IMAGE_MEDAILLES = "/n.png";
	private static final String IMAGE_CONGRATULATIONS = "/w.png";
	private static final String IMAGE_GAMEOVER = "/g.png";
	
	private Sprite medaille;
	private Image image;
	
	private String texte;
	private String temps;
	
	private int action;
	private int compteur;
	
	public MoteurFinNiveau( long pTimer , int pIndiceMedaille )
	{
		if ( pIndiceMedaille != -1 )
		{
			medaille = new Sprite( Ressources.getImage( IMAGE_MEDAILLES ) , LARGEUR_MEDAILLE_FIN , LARGEUR_MEDAILLE_FIN );
			
			// 1 : bronze, 2 : argent, 3 : or
			switch ( pIndiceMedaille )
			{
				case Piece.INDICE_BRONZE:
					medaille.setFrameSequence( FRAME_SEQUENCE_BRONZE );
					break;
				case Piece.INDICE_ARGENT:
					medaille.setFrameSequence( FRAME_SEQUENCE_ARGENT );
					break;
				case Piece.INDICE_OR:
					medaille.setFrameSequence( FRAME_SEQUENCE_OR );
					break;
				default:
					// An unknown index other than -1 still shows the success panel, only without a
					// medal.
					medaille = null;
					break;
			}
			
			image = Ressources.getImage( IMAGE_CONGRATULATIONS );
			
			// A record needs a current piece and a time no greater than the stored one for the
			// current level, so a tie counts.
			if ( GestNiveau.piece != null && pTimer <= GestNiveau.piece.temps[GestNiveau.indiceNiveau] )
			{
				texte = Parametrage.getTexte( ConstantesTextes.NOUVEAU_RECORD );
			}
			else
			{
				texte = null;
			}
			
			temps = StringUtils.convertitTemps( pTimer , true );
			
			if ( GestNiveau.piece == null )
			{
				action = GestMoteurs.ACTION_MENU;
			}
			else
			{
				action = GestMoteurs.ACTION_NIVEAUX;
			}
		}
		else
		{
			medaille = null;
			
			texte = null;
			temps = null;
			
			image = Ressources.getImage( IMAGE_GAMEOVER );
			
			action = GestMoteurs.ACTION_JEU;
		}
		
		compteur = DUREE_PANNEAU;
	}
	
	public final void nettoyer( Graphics pGraphics )
	{
		pGraphics.setColor( NOIR );
		pGraphics.fillRect( 0 , 0 , ConstantesTechniques.SCREEN_WIDTH , ConstantesTechniques.SCREEN_HEIGHT );
	}

	@Override
	public boolean mettreAJour( Graphics pGraphics )
	{
		// After DUREE_PANNEAU drawn frames, or a skip that zeroes compteur, the next call returns
		// false without drawing.
		if ( compteur == 0 ) { return false; }
		
		nettoyer( pGraphics );
		
		// Dimensions
		int largeur = ConstantesTechniques.SCREEN_WIDTH;
		int hauteur = ConstantesTechniques.SCREEN_HEIGHT;
		
		// On dessine l'image
		int hauteurImage = image.getHeight();
		
		pGraphics.drawImage( image , largeur / 2 - image.getWidth() / 2 , hauteur / 2 - hauteurImage / 2 , 20 );
		
		// Text lines stack up from the bottom edge: y first rises one font height per line
		// present, then each drawn line moves it back down; with a height of 480 and a size of 16,
		// the two lines sit at 448 and 464.
		int y = hauteur;
		
		// On ecrit les textes
		if ( texte != null )
		{
			y -= HAUTEUR_FONTE;
		}
		
		if ( temps != null )
		{
			y -= HAUTEUR_FONTE;
		}
		
		if ( texte != null )
		{
			int largeurTexte = FONTE.getLargeur( texte );
		
			FONTE.drawString( pGraphics , texte , largeur / 2 - largeurTexte / 2 , y );
			
			y += HAUTEUR_FONTE;
		}
		
		if ( temps != null )
		{
			int largeurTemps = FONTE.getLargeur( temps );
			
			FONTE.drawString( pGraphics , temps , largeur / 2 - largeurTemps / 2 , y );
		}
		
		// On dessine la medaille
		if ( medaille != null )
		{
			medaille.setPosition( largeur / 2 - medaille.getWidth() / 2 , 0 );
			
			medaille.paint( pGraphics );
			
			medaille.nextFrame();
		}
		
		compteur--;
		
		return true;
	}

	@Override
	public final void keyPressed( int pKeyCode )
	{
		if ( pKeyCode == KeyEvent.KEYCODE_DPAD_CENTER )
		{
			compteur = 0;
		}
	}

	@Override
	public void keyReleased( int pKeyCode ) { }

	@Override
	public void onTouchEvent( MotionEvent pEvent )
	{
		if ( pEvent.getAction() == MotionEvent.ACTION_UP )
		{
			// A release goes through the same path as the centre key.
			keyPressed( KeyEvent.KEYCODE_DPAD_CENTER );
		}
	}
	
	@Override
	public final int getAction() { return action; }
}

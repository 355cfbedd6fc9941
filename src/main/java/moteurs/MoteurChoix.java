/*
 * Draws a scrolling list of text choices over a background, with an optional centred message box,
 * and turns key and touch input into a selection. Subclasses supply the choices, background,
 * validation and back behaviour and call init. Before the first frame they must also fill
 * rectanglesSelection, for example with getRectanglesSelection, since drawing and touch handling
 * index it. Input handlers only move indice and premierElement or raise the validerChoix and
 * commandeDroite flags. mettreAJour draws the frame, then acts on one flag, and a false result
 * from the subclass ends the engine so GestMoteurs can switch.
 */
package moteurs;

import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.zalveza.hypter.full.R;

import consts.ConstantesInt;
import consts.ConstantesTechniques;
import consts.Couleurs;
import consts.Ressources;

import j2me.Graphics;
import j2me.Sprite;

import utils.StringUtils;

public abstract class MoteurChoix extends Moteur implements ConstantesInt , Couleurs
{
	private static final float LARGEUR_BORDURE = 2.0f;
	private static final int HAUTEUR_FLECHES = 10;
	private static final int NO_ALPHA = 255;
	private static final int ALPHA_FOND_MIN = 200;
	private static final int ALPHA_SELECT = 80;
	private static final int ALPHA_BORDURE = 255;
	private static final int ARRONDI = 6;

	protected static final int BACKGROUND_CHAMBRE = R.drawable.backchambre;
	protected static final int BACKGROUND_CUISINE = R.drawable.backcuisine;
	protected static final int BACKGROUND_GRENIER = R.drawable.backgrenier;
	protected static final int BACKGROUND_JARDIN = R.drawable.backjardin;
	protected static final int BACKGROUND_PRINCIPAL = R.drawable.backgroundprincipal;
	protected static final int BACKGROUND_SALLEDEBAIN = R.drawable.backsalledebain;
	protected static final int BACKGROUND_SALON = R.drawable.backsalon;
	protected static final int BACKGROUND_SECONDAIRE = R.drawable.backgroundsecondaire;
	
	protected static final int MARGE = 20;
	protected static final int MARGE_BORD = 12;

	protected boolean affDemo = true;
	protected String[] choix;
	protected String message;
	/**
	 * Index in choix of the first visible row; indice is the selected row counted from it, and
	 * nbElements is how many rows are visible.
	 */
	protected int premierElement;
	protected int nbElements;
	protected int indice;
	/**
	 * Inaccessible choices are drawn with the deselect patch but can still be selected and
	 * validated here.
	 */
	protected boolean[] accessibles;
	protected boolean validerChoix;
	/**
	 * One rectangle per row, in row order; dessinerChoix reads entry i for visible row i and touch
	 * hit-testing returns the entry's index.
	 */
	protected RectF[] rectanglesSelection;

	private Sprite background;
	private boolean commandeDroite;
	
	/**
	 * Both patches share paintSelect, so its alpha must be set before each draw.
	 */
	private final NinePatch select;
	private final NinePatch deselect;
	
	private final Paint paintSelect;
	private final Paint paintCadreFond;
	private final Paint paintBordure;

	public MoteurChoix()
	{
		Bitmap bmp = Ressources.getBitmap( R.drawable.sel );
		select = new NinePatch( bmp , bmp.getNinePatchChunk() , null );
		
		bmp = Ressources.getBitmap( R.drawable.deselect );
		deselect = new NinePatch( bmp , bmp.getNinePatchChunk() , null );
		
		paintSelect = new Paint();
		paintSelect.setAlpha( NO_ALPHA );

		select.setPaint( paintSelect );
		deselect.setPaint( paintSelect );
		
		paintCadreFond = new Paint();
		paintBordure = new Paint();
		
		paintBordure.setStyle( Paint.Style.STROKE );
		paintBordure.setStrokeWidth( LARGEUR_BORDURE );
		
		paintCadreFond.setColor( FOND_CADRE_MESSAGE );
		paintBordure.setColor( BORDURE_CADRE_MESSAGE );
		
		paintCadreFond.setAlpha( ALPHA_FOND_MIN );
		paintBordure.setAlpha( ALPHA_BORDURE );
	}

	// Cree la liste des choix
	protected void init()
	{
		// Resets the window and pending flags, so calling init again returns to the first choice.
		indice = premierElement = nbElements = 0;

		validerChoix = commandeDroite = false;

		choix = getChoix();
		accessibles = getAccessibles();

		// On compte combien de lignes tiennent dans l'ecran
		int tmp = 0;
		// Adds rows of the large font until the running total reaches the height minus MARGE: with
		// a height of 480 and a size of 30, that is 16 rows.
		while ( tmp < ConstantesTechniques.SCREEN_HEIGHT - MARGE )
		{
			tmp += Ressources.TAILLE_FONTE_GRANDE;
			nbElements++;
		}

		// Never more visible rows than choices, which keeps choix.length - nbElements non-negative
		// for wrapping in setKeyCode.
		nbElements = Math.min( choix.length , nbElements );

		background = getBackground();
	}

	// Calcule les rectangles de selection des choix, les uns sous les autres
	protected RectF[] getRectanglesSelection( int pY , String[] pChoix )
	{
		int y = pY;
		
		// Text width leaves room for the left margin, the medal column and MARGE.
		int largeurEnveloppe = ConstantesTechniques.SCREEN_WIDTH - MARGE_BORD - LARGEUR_MEDAILLE - MARGE;

		// On initialise le tableau des rectangles
		RectF[] rectTmp = new RectF[pChoix.length];

		for ( int i = 0; i < rectTmp.length; i++ )
		{
			RectF rectangle = rectangleSelection( y + MARGE , largeurEnveloppe , pChoix[i] , MARGE_BORD );

			rectTmp[i] = rectangle;

			// The next row starts MARGE below this one's bottom: from pY 0, a first row 45 high
			// spans 20 to 65, and the second starts at 85.
			y += rectangle.bottom - rectangle.top + MARGE;
		}

		return rectTmp;
	}

	// On dessine le fond
	protected void nettoyer( Graphics pGraphics )
	{
		pGraphics.setColor( NOIR );
		pGraphics.fillRect( 0 , 0 , ConstantesTechniques.SCREEN_WIDTH , ConstantesTechniques.SCREEN_HEIGHT );
	}

	@Override
	public boolean mettreAJour( Graphics pGraphics )
	{
		nettoyer( pGraphics );
		
		// Dessiner le fond
		dessinerBackground( pGraphics );
		
		// Dessiner le texte du menu
		dessinerChoix( pGraphics );
		
		dessinerMessage( pGraphics );

		// At most one flag is handled per frame. Validation wins, and a pending back command waits
		// for the next frame. Each flag is cleared before the subclass runs, so the subclass can
		// raise it again.
		if ( validerChoix )
		{
			validerChoix = false;

			if ( !validerChoix( choix[indice + premierElement] , indice + premierElement ) ) { return false; }
		}
		else if ( commandeDroite )
		{
			commandeDroite = false;

			if ( !commandeDroite() ) { return false; } 
		}
		
		
		return true;
	}
	
	protected void dessinerMessage( Graphics pGraphics )
	{
		if ( message != null )
		{
			// The box is centred: with a width of 320 the text wraps at 280 from x 20, and the
			// frame adds MARGE / 2 on each side, spanning 10 to 310.
			int largeurEnveloppe = ConstantesTechniques.SCREEN_WIDTH - MARGE * 2;
			
			int x = ConstantesTechniques.SCREEN_WIDTH / 2 - largeurEnveloppe / 2;
			
			int h = Ressources.FONTE_PETITE.getHauteur( message , largeurEnveloppe );
			
			int y = ConstantesTechniques.SCREEN_HEIGHT / 2 - h / 2;
			
			RectF rectangle = new RectF( x - MARGE / 2 , y - MARGE / 2 , x - MARGE / 2 + largeurEnveloppe + MARGE , y - MARGE / 2 + h + MARGE );
			
			Graphics.canvas.drawRoundRect( rectangle , ARRONDI , ARRONDI , paintCadreFond );
			Graphics.canvas.drawRoundRect( rectangle , ARRONDI , ARRONDI , paintBordure );
			
			Ressources.FONTE_PETITE.drawString( pGraphics , message , x , y , largeurEnveloppe );
		}
	}
	
	private void dessinerBackground( Graphics pGraphics )
	{
		if ( background != null )
		{
			background.paint( pGraphics );
		}
	}

	// Dessiner les choix du menu
	protected void dessinerChoix( Graphics pGraphics )
	{
		// On determine la largeur de la zone ou dessiner
		int largeurEnveloppe = ConstantesTechniques.SCREEN_WIDTH - MARGE_BORD - LARGEUR_MEDAILLE - MARGE;

		// On dessine les options
		for ( int i = 0; i < nbElements; i++ )
		{
			String texte = choix[premierElement + i];

			// On determine le rectangle dans lequel on ecrit
			dessinerSelection( pGraphics , i , indice , accessibles[premierElement + i] );
			
			// Text starts MARGE_BORD in, matching the padding that rectangleSelection adds on each
			// side of the widest line.
			Ressources.FONTE_GRANDE.drawString( pGraphics , texte , MARGE_BORD , ( int ) rectanglesSelection[i].top , largeurEnveloppe );
		}
	}

	// On dessine le rectangle de selection d'un choix
	protected void dessinerSelection( Graphics pGraphics , int pI , int pIndice , boolean pAccessible )
	{
		// The selected row is drawn fully opaque and the others at ALPHA_SELECT; the patch chosen
		// shows whether the choice is accessible.
		if ( pI == pIndice )
		{
			paintSelect.setAlpha( NO_ALPHA );

			if ( pAccessible )
			{
				select.draw( Graphics.canvas , rectanglesSelection[pIndice] );
			}
			else
			{
				deselect.draw( Graphics.canvas , rectanglesSelection[pIndice] );
			}

		}
		else
		{
			paintSelect.setAlpha( ALPHA_SELECT );

			if ( pAccessible )
			{
				select.draw( Graphics.canvas , rectanglesSelection[pI] );
			}
			else
			{
				deselect.draw( Graphics.canvas , rectanglesSelection[pI] );
			}
		}

	}

	// On cree le rectangle de selection adapte au menu
	private RectF rectangleSelection( int pY , int pLargeurEnveloppe , String pTexte , int pMargeBord )
	{
		String[] texte = StringUtils.decouperTexte( pTexte , pLargeurEnveloppe , Ressources.FONTE_GRANDE );

		float largeur = Ressources.FONTE_GRANDE.getLargeur( texte ) + pMargeBord * 2;

		// A single line is padded to 1.5 times the font size and more lines to 1.2 times their
		// height: a size of 20 gives 30, and three lines of height 60 give 72.
		float hauteur = Ressources.FONTE_GRANDE.getHauteur( pTexte , pLargeurEnveloppe );

		// Une seule ligne de texte
		if ( hauteur == Ressources.TAILLE_FONTE_GRANDE )
		{
			hauteur *= 1.5f;
		}
		else
		{
			hauteur *= 1.2f;
		}

		RectF rectangle = new RectF( 0 , pY , largeur , pY + hauteur );

		return rectangle;
	}

	// On dessine les fleches en haut et en bas indiquant que la liste continue
	protected void dessinerFleches( Graphics pGraphics , int pHauteurTotale )
	{
		// The arrows are centred horizontally, with a base HAUTEUR_FLECHES wide and a tip
		// HAUTEUR_FLECHES beyond a block of height pHauteurTotale that is centred vertically.
		int x1 = ConstantesTechniques.SCREEN_WIDTH / 2 - HAUTEUR_FLECHES / 2;
		int x2 = ConstantesTechniques.SCREEN_WIDTH / 2 + HAUTEUR_FLECHES / 2;
		int x3 = ConstantesTechniques.SCREEN_WIDTH / 2;
		int y1;
		int y2;
		int y3;

		// The up arrow is drawn only when rows are hidden above, and the down arrow only when
		// choices remain past the window.
		if ( premierElement != 0 )
		{
			y1 = ConstantesTechniques.SCREEN_HEIGHT / 2 - pHauteurTotale / 2;
			y2 = ConstantesTechniques.SCREEN_HEIGHT / 2 - pHauteurTotale / 2;
			y3 = ConstantesTechniques.SCREEN_HEIGHT / 2 - pHauteurTotale / 2 - HAUTEUR_FLECHES;

			pGraphics.setColor( CYAN );
			pGraphics.fillTriangle( x1 , y1 , x2 , y2 , x3 , y3 );
			pGraphics.setColor( GRIS );
			pGraphics.drawLine( x1 , y1 , x2 , y2 );
			pGraphics.drawLine( x2 , y2 , x3 , y3 );
			pGraphics.drawLine( x3 , y3 , x1 , y1 );
		}

		if ( premierElement + nbElements < choix.length )
		{
			y1 = ConstantesTechniques.SCREEN_HEIGHT / 2 + pHauteurTotale / 2;
			y2 = ConstantesTechniques.SCREEN_HEIGHT / 2 + pHauteurTotale / 2;
			y3 = ConstantesTechniques.SCREEN_HEIGHT / 2 + pHauteurTotale / 2 + HAUTEUR_FLECHES;

			pGraphics.setColor( CYAN );
			pGraphics.fillTriangle( x1 , y1 , x2 , y2 , x3 , y3 );
			pGraphics.setColor( GRIS );
			pGraphics.drawLine( x1 , y1 , x2 , y2 );
			pGraphics.drawLine( x2 , y2 , x3 , y3 );
			pGraphics.drawLine( x3 , y3 , x1 , y1 );
		}
	}

	// Gerer quelle action l'utilisateur a choisi
	public final void setKeyCode( int pKeyCode )
	{
		// Up and down are ignored while a message is shown; validation and back still set their
		// flags.
		if ( pKeyCode == KeyEvent.KEYCODE_DPAD_UP && message == null )
		{
			if ( indice == 0 )
			{
				if ( premierElement == 0 )
				{
					// Up from the very first choice wraps to the last page with its last row
					// selected: 8 choices in 5 rows gives premierElement 3 and indice 4, which is
					// choice 7.
					premierElement = choix.length - nbElements;

					indice = nbElements - 1;
				}
				else
				{
					premierElement--;
				}
			}
			else
			{
				indice--;
			}
		}
		else if ( pKeyCode == KeyEvent.KEYCODE_DPAD_DOWN && message == null )
		{
			if ( indice == nbElements - 1 )
			{
				// Down on the last visible row scrolls by one while choices remain, and past the
				// last choice wraps to the top.
				if ( premierElement + nbElements < choix.length )
				{
					premierElement++;
				}
				else
				{
					premierElement = 0;
					indice = 0;
				}
			}
			else
			{
				indice++;
			}
		}
		else if ( pKeyCode == KeyEvent.KEYCODE_DPAD_CENTER )
		{
			validerChoix = true;
		}
		else if ( pKeyCode == KeyEvent.KEYCODE_BACK )
		{
			commandeDroite = true;
		}
	}
	
	/**
	 * Called on the back key; returning false ends the engine.
	 */
	protected abstract boolean commandeDroite();
	
	@Override
	public final void keyPressed( int pKeyCode )
	{
		setKeyCode( pKeyCode );
	}

	@Override
	public final void keyReleased( int pKeyCode ) { }

	@Override
	public void onTouchEvent( MotionEvent pEvent )
	{
		float y = pEvent.getY();
		float x = pEvent.getX();
		int ligne = -1;
		
		// Finds which row rectangle holds the touch point; -1 when none does.
		for ( int i = 0; i < rectanglesSelection.length; i++ )
		{
			if ( rectanglesSelection[i].contains( x , y ) )
			{
				ligne = i;
			}
		}
		
		switch ( pEvent.getAction() )
		{
			case MotionEvent.ACTION_DOWN:
				if ( message == null )
				{
					if ( ligne != -1 )
					{
						indice = ligne;
					}
				}
				
				break;
			// Without a message, a release validates only on the currently selected row, so
			// releasing elsewhere does nothing; with a message shown, any release validates.
			case MotionEvent.ACTION_UP:
				if ( message == null )
				{
					if ( ligne == indice )
					{
						validerChoix = true;
					}
				}
				else
				{
					validerChoix = true;
				}
				
				break;
		}
	}

	/**
	 * By default every choice is accessible; init calls this after choix is set, so overrides can
	 * size from choix.
	 */
	protected boolean[] getAccessibles()
	{
		boolean[] ret = new boolean[choix.length];
		
		for ( int i = 0; i < ret.length; i++ )
		{
			ret[i] = true;
		}
		
		return ret;
	}
	

	// Return le background adapte
	protected abstract Sprite getBackground();

	// Permet de declarer le texte a ecrire dans le menu
	protected abstract String[] getChoix();

	// Permet de reagir apres validation du choix
	protected abstract boolean validerChoix( String pChoix , int pIndice );
}

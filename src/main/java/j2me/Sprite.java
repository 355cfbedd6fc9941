package j2me;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Portage du Sprite J2ME : une image decoupee en frames ligne par ligne, jouees selon une sequence.
 */
public class Sprite
{
	public static final int TRANS_MIRROR = 2;

	/** angle de dessin en degres, autour du centre de la frame */
	public int angle;
	/** facteur d'agrandissement du dessin */
	public float facteurResize = 1;

	private Image image;
	private int largeurFrame;
	private int hauteurFrame;
	private int nbFrames;
	private int[] sequence;
	private int frame;
	private int x;
	private int y;
	private int transformation;

	public Sprite( Image pImage )
	{
		this( pImage , pImage.getWidth() , pImage.getHeight() );
	}

	public Sprite( Image pImage , int pLargeurFrame , int pHauteurFrame )
	{
		setImage( pImage , pLargeurFrame , pHauteurFrame );
	}

	// Change l'image ; la sequence est gardee si la nouvelle image a au moins autant de frames
	public void setImage( Image pImage , int pLargeurFrame , int pHauteurFrame )
	{
		// Only whole frames are counted. Pixels left over at the right or bottom edge are ignored.
		int nb = ( pImage.getWidth() / pLargeurFrame ) * ( pImage.getHeight() / pHauteurFrame );
		// Compared with the previous nbFrames, so this comes before the assignments below. A kept
		// sequence also keeps the current frame index.
		boolean garderSequence = sequence != null && nb >= nbFrames;

		image = pImage;
		largeurFrame = pLargeurFrame;
		hauteurFrame = pHauteurFrame;
		nbFrames = nb;

		if ( !garderSequence )
		{
			setFrameSequence( null );
		}
	}

	public void setPosition( int pX , int pY )
	{
		x = pX;
		y = pY;
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public int getWidth()
	{
		return largeurFrame;
	}

	public int getHeight()
	{
		return hauteurFrame;
	}

	// Sequence nulle : toutes les frames dans l'ordre
	public void setFrameSequence( int[] pSequence )
	{
		if ( pSequence == null )
		{
			sequence = new int[nbFrames];
			for ( int i = 0; i < nbFrames; i++ )
			{
				sequence[i] = i;
			}
		}
		else
		{
			// The array is stored as given, so later changes to it show through. An empty sequence
			// makes nextFrame throw ArithmeticException.
			sequence = pSequence;
		}
		frame = 0;
	}

	public void setFrame( int pIndice )
	{
		frame = pIndice;
	}

	public int getFrame()
	{
		return frame;
	}

	public int getFrameSequenceLength()
	{
		return sequence.length;
	}

	public void nextFrame()
	{
		frame = ( frame + 1 ) % sequence.length;
	}

	public void setTransform( int pTransformation )
	{
		transformation = pTransformation;
	}

	public void paint( Graphics pGraphics )
	{
		int colonnes = image.getWidth() / largeurFrame;
		int indice = sequence[frame];
		// Frames are read row by row: with 4 columns, frame 6 comes from column 2, row 1.
		int xSource = ( indice % colonnes ) * largeurFrame;
		int ySource = ( indice / colonnes ) * hauteurFrame;

		RectF destination = new RectF( x , y , x + largeurFrame * facteurResize , y + hauteurFrame * facteurResize );

		Canvas canvas = Graphics.canvas;
		// save and restore keep the rotation and mirror from reaching later draws on the shared
		// canvas.
		canvas.save();
		canvas.rotate( angle , destination.centerX() , destination.centerY() );
		if ( transformation == TRANS_MIRROR )
		{
			canvas.scale( -1 , 1 , destination.centerX() , destination.centerY() );
		}
		canvas.drawBitmap( image.bitmap , new Rect( xSource , ySource , xSource + largeurFrame , ySource + hauteurFrame ) , destination , null );
		canvas.restore();
	}

	// Vrai si les rectangles des frames courantes se chevauchent
	public boolean collidesWith( Sprite pSprite , boolean pNiveauPixel )
	{
		// The comparisons are strict, so frames that only share an edge don't collide.
		return x < pSprite.x + pSprite.largeurFrame && pSprite.x < x + largeurFrame
				&& y < pSprite.y + pSprite.hauteurFrame && pSprite.y < y + hauteurFrame;
	}
}

package j2me;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Portage du Graphics J2ME sur le Canvas Android : dessine dans la couleur courante.
 */
public class Graphics
{
	/** canvas de l'image en cours, fixe a chaque dessin par GestMoteurs */
	public static Canvas canvas;

	public static final Graphics INSTANCE = new Graphics();

	private final Paint paint = new Paint();

	// Couleur ARGB, l'alpha est celui de la couleur
	public void setColor( int pCouleur )
	{
		paint.setColor( pCouleur );
	}

	// Alpha de ce qui suit
	public void setAlpha( int pAlpha )
	{
		paint.setAlpha( pAlpha );
	}

	public void fillRect( int pX , int pY , int pLargeur , int pHauteur )
	{
		fillRect( ( float ) pX , ( float ) pY , ( float ) pLargeur , ( float ) pHauteur );
	}

	public void fillRect( float pX , float pY , float pLargeur , float pHauteur )
	{
		paint.setStyle( Paint.Style.FILL );
		canvas.drawRect( pX , pY , pX + pLargeur , pY + pHauteur , paint );
	}

	public void drawRect( float pX , float pY , float pLargeur , float pHauteur )
	{
		paint.setStyle( Paint.Style.STROKE );
		canvas.drawRect( pX , pY , pX + pLargeur , pY + pHauteur , paint );
	}

	public void drawLine( int pX1 , int pY1 , int pX2 , int pY2 )
	{
		paint.setStyle( Paint.Style.STROKE );
		canvas.drawLine( pX1 , pY1 , pX2 , pY2 , paint );
	}

	public void fillTriangle( int pX1 , int pY1 , int pX2 , int pY2 , int pX3 , int pY3 )
	{
		Path chemin = new Path();
		chemin.moveTo( pX1 , pY1 );
		chemin.lineTo( pX2 , pY2 );
		chemin.lineTo( pX3 , pY3 );
		chemin.close();

		paint.setStyle( Paint.Style.FILL );
		canvas.drawPath( chemin , paint );
	}

	// L'ancre est toujours 20 : TOP | LEFT
	public void drawImage( Image pImage , int pX , int pY , int pAncre )
	{
		canvas.drawBitmap( pImage.bitmap , pX , pY , null );
	}

	// Deplace le canvas lui-meme : ce qui suit est dessine decale
	public void translate( int pX , int pY )
	{
		canvas.translate( pX , pY );
	}

	// Dessine le bitmap (src null : tout) dans dst, tourne de pAngle degres autour du centre de dst
	public void drawBmp( Bitmap pBitmap , Rect pSource , RectF pDestination , int pTransformation , int pAngle , Paint pPaint )
	{
		canvas.save();
		canvas.rotate( pAngle , pDestination.centerX() , pDestination.centerY() );
		canvas.drawBitmap( pBitmap , pSource , pDestination , pPaint );
		canvas.restore();
	}
}

package j2me;

import android.graphics.Bitmap;

/**
 * Portage de l'Image J2ME : une image Android.
 */
public class Image
{
	public Bitmap bitmap;

	public Image( Bitmap pBitmap )
	{
		bitmap = pBitmap;
	}

	public int getWidth()
	{
		return bitmap.getWidth();
	}

	public int getHeight()
	{
		return bitmap.getHeight();
	}
}

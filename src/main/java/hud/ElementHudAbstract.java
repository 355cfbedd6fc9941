package hud;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import consts.Couleurs;

/**
 * Holds two rectangles, base and remarkable, both centred on the same point. The centre getters
 * follow the base rectangle only.
 */
public abstract class ElementHudAbstract implements ElementHud
{
	/** rectangle qui déterminent la taille de l'élément *hud */
	protected RectF rectangleBase, rectangleRemarquable;
	protected int hauteurRectangleBase, hauteurRectangleRemarquable, largeurRectangleBase, largeurRectangleRemarquable;

	/** couleur du fond du rectangle de base */
	public int couleurRectangleBase;
	/** couleur du fond du rectangle remarquable */
	public int couleurRectangleRemarquable;

	/** alpha du fond */
	protected int alphaFond;
	protected Paint paintFond, paintBord;

	/**
	 * Arguments are height before width, for both rectangles.
	 */
	public ElementHudAbstract(int pX, int pY, int pHauteurCoteRectangleBase, int pLargeurCoteRectangleBase, int pHauteurCoteRectangleRemarquable, int pLargeurCoteRectangleRemarquable)
	{
		init(pX, pY, pHauteurCoteRectangleBase, pLargeurCoteRectangleBase, pHauteurCoteRectangleRemarquable, pLargeurCoteRectangleRemarquable);
	}

	/**
	 * Méthode initialisant les différentes variable suivant les coordonnées
	 * 
	 * @param pX
	 *            coordonnées x de l'élément
	 * @param pY
	 *            coordonnées y de l'élément
	 * @param pHauteurCoteRectangleBase
	 *            hauteur du rectangle de base
	 * @param pLargeurCoteRectangleBase
	 *            largeur du rectangle de base
	 * @param pHauteurCoteRectangleRemarquable
	 *            hauteur du rectangle remarquable
	 * @param pLargeurCoteRectangleRemarquable
	 *            largeur du rectangle remarquable
	 */
	private void init(int pX, int pY, int pHauteurCoteRectangleBase, int pLargeurCoteRectangleBase, int pHauteurCoteRectangleRemarquable, int pLargeurCoteRectangleRemarquable)
	{

		hauteurRectangleBase = pHauteurCoteRectangleBase;
		hauteurRectangleRemarquable = pHauteurCoteRectangleRemarquable;
		largeurRectangleBase = pLargeurCoteRectangleBase;
		largeurRectangleRemarquable = pLargeurCoteRectangleRemarquable;

		couleurRectangleBase = Couleurs.COULEUR_ZONE_BASE;
		couleurRectangleRemarquable = Color.WHITE;

		// Halves use integer division, so odd sizes lose one pixel. A height of 47 gives a half of
		// 23, so the rectangle spans y-23 to y+23, which is 46 high.
		int gauche = pX - getDemiLargeurRectangleBase(); // coordonnees x-l/2
		int haut = pY - getDemiHauteurRectangleBase(); // coordonnees y-h/2

		int droite = pX + getDemiLargeurRectangleBase(); // coordonnees x+l/2
		int bas = pY + getDemiHauteurRectangleBase(); // coordonnees y+h/2

		rectangleBase = new RectF(gauche, haut, droite, bas);

		gauche = pX - getDemiLargeurRectangleRemarquable(); // coordonnees x-l/2
		haut = pY - getDemiHauteurRectangleRemarquable(); // coordonnees y-h/2

		droite = pX + getDemiLargeurRectangleRemarquable(); // coordonnees x+l/2
		bas = pY + getDemiHauteurRectangleRemarquable(); // coordonnees y+h/2

		rectangleRemarquable = new RectF(gauche, haut, droite, bas);
		// Alpha du fond, c'est à dire en arrière plan du bouton (par défaut)
		alphaFond = ALPHA_FOND_MIN;

		paintFond = new Paint();
		paintBord = new Paint();

		paintBord.setStyle(Paint.Style.STROKE);
		paintBord.setStrokeWidth(LARGEUR_BORDURE);

		// The border and the background share one colour and differ only in alpha. Subclasses
		// reset paintFond's colour and alpha at draw time, so these values are only defaults.
		paintFond.setColor(couleurRectangleBase);
		paintBord.setColor(couleurRectangleBase);

		paintFond.setAlpha(alphaFond);
		paintBord.setAlpha(ALPHA_BORDURE);
	}

	// ----------------------------------------------------------------
	@Override
	public float getCentreX()
	{
		return rectangleBase.centerX();
	}

	@Override
	public float getCentreY()
	{
		return rectangleBase.centerY();
	}

	// ----------------------------------------------------------------
	@Override
	public void setPosition(int pX, int pY)
	{
		// offsetTo keeps each rectangle's size and moves it so it is centred on (pX, pY) again. It
		// uses the same truncated halves as init.
		rectangleBase.offsetTo(pX - getDemiLargeurRectangleBase(), pY - getDemiHauteurRectangleBase());
		rectangleRemarquable.offsetTo(pX - getDemiLargeurRectangleRemarquable(), pY - getDemiHauteurRectangleRemarquable());
	}

	// ----------------------------------------------------------------

	/**
	 * @return demi largeur du rectangle de base.
	 */
	protected int getDemiLargeurRectangleBase()
	{
		return largeurRectangleBase / 2;
	}

	/**
	 * @return demi hauteur du rectangle de base.
	 */
	protected int getDemiHauteurRectangleBase()
	{
		return hauteurRectangleBase / 2;
	}

	/**
	 * @return demi largeur du rectangle"remarquable".
	 */
	protected int getDemiLargeurRectangleRemarquable()
	{
		return largeurRectangleRemarquable / 2;
	}

	/**
	 * @return demi hauteur du rectangle"remarquable".
	 */
	protected int getDemiHauteurRectangleRemarquable()
	{
		return hauteurRectangleRemarquable / 2;
	}

}

package utils;

import android.graphics.Paint;
import android.graphics.Typeface;

import j2me.Graphics;

/**
 * Classe utilitaire pour les fontes utilisées dans le jeu.
 */
public class Fonte {
    private Paint paint;

    /**
     * Left alignment makes the x given to drawString the left edge of the text.
     */
    public Fonte(Typeface pFace, int pSize, int pCouleur) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(pSize);
        paint.setColor(pCouleur);
        paint.setTypeface(pFace);
        paint.setTextAlign(Paint.Align.LEFT);
    }
    
    /**
     * Line height is the text size in pixels, with no extra spacing. Every height and line step
     * here uses it.
     */
    public int getHauteur() {
        return (int) paint.getTextSize();
    }

    /**
     * Height of wrapped text. For size 20 and a text split into 3 lines: 60.
     */
    public int getHauteur(String pTexte, int pLargeurEnveloppe) {
        final String[] textes = StringUtils.decouperTexte(pTexte, pLargeurEnveloppe, this);
        return getHauteur() * textes.length;
    }

    public void drawString(Graphics pGraphics, String pTexte, int pX, int pY) {
        // Canvas text is placed by its baseline. Adding the line height makes pY the top of the
        // line. Draws on the shared canvas, not through pGraphics.
        Graphics.canvas.drawText(pTexte, pX, this.getHauteur() + pY, paint);
    }

    public void drawString(Graphics pGraphics, String pTexte, int pX, int pY, int pLargeurEnveloppe) {
        final String[] textes = StringUtils.decouperTexte(pTexte, pLargeurEnveloppe, this);
        drawText(pGraphics, textes, pX, pY, false);
    }

    public int getLargeur(String pTexte) {
        return (int) paint.measureText(pTexte);
    }

    /**
     * Widest line in pixels, or 0 for an empty array.
     */
    public final int getLargeur(String[] pTextes) {
        int max = 0;

        for(int i=0; i<pTextes.length; i++) {
            final int largeur = getLargeur(pTextes[i]);
            if(largeur > max) {
                max = largeur;
            }
        }

        return max;
    }

    /**
     * Dessine le texte à l'écran.
     * @param pGraphics le contexte graphique.
     * @param pTextes le texte à écrire.
     * @param pX la coordonnée en X du point haut/gauche de la première ligne.
     * @param pY la coordonnée en Y du point haut/gauche la première ligne.
     * @param pCenter si chaque ligne doit être centrée autour de pX.
     */
    public final void drawText(Graphics pGraphics, String[] pTextes, int pX, int pY, boolean pCenter) {
        int y = pY;
        final int hauteur = getHauteur();

        for(int i=0; i<pTextes.length; i++) {
            final String texte = pTextes[i];
            int x;
            if(pCenter) {
                // Centring shifts each line left by half its own measured width.
                x = pX - (getLargeur(texte) / 2);
            }
            else {
                x = pX;
            }

            drawString(pGraphics, texte, x, y);

            y += hauteur;
        }
    }

    public final void setColor(int pColor) {
        paint.setColor(pColor);
    }
}

/*
 * Plays the end credits. The constructor pairs each of 18 lines with a font, and init sets the
 * start position and a frame budget. Each mettreAJour call clears the screen to black, draws the
 * centred image and the credit block, then moves the block up one pixel and spends one frame. When
 * the budget reaches zero the call sets Hypter.quitter; a key press or touch forces that on the
 * next call, and getAction always answers ACTION_QUITTER.
 */
package moteurs;

import android.view.MotionEvent;

import com.zalveza.hypter.full.Hypter;
import com.zalveza.hypter.full.R;

import consts.ConstantesTechniques;
import consts.ConstantesTextes;
import consts.Ressources;

import j2me.Graphics;
import j2me.Image;

import utils.Fonte;
import utils.Parametrage;

public class MoteurSortie extends Moteur {
    private static final String PRESENTS = "Nova Studio Presents";
    private static final String JEU = "Hypter";
    private static final String DEVELOPPEUR_2 = "Claire Morel";
    private static final String DEVELOPPEUR_1 = "Paul Bernard";
    private static final String DESIGNER = "Louis Garnier";
    private static final String MUSICIEN = "Emma Roussel";
    private static final String SITE_WEB = "www.novastudio.example";
    private static final String TEXTE_COPYRIGHT = "\u00a92008 - 2010 All Rights Reserved";
    private static final String GRAPHISTE = "Hugo Lefevre";

    private static final int NB_CREDIT = 18;

    private final Image image;

    private final String[] credits;
    private final Fonte[] fontes;
    /**
     * Frames left before quitting; each mettreAJour takes one, and any key press or touch sets it
     * to 0.
     */
    private int compteur;
    /**
     * Top of the credit block; it starts at mid-screen and rises one pixel per frame.
     */
    private int posY;

    /**
     * Constructeur.
     */
    public MoteurSortie() {
        super();
        image = Ressources.getImage(R.drawable.kiw);
        credits = new String[NB_CREDIT];
        fontes = new Fonte[NB_CREDIT];

        credits[0] = PRESENTS;
        fontes[0] = Ressources.FONTE_PETITE;
        credits[1] = JEU;
        fontes[1] = Ressources.FONTE_GRANDE;
        // Single-space lines in the small font act as gaps between groups.
        credits[2] = " ";
        fontes[2] = Ressources.FONTE_PETITE;
        credits[3] = Parametrage.getTexte(ConstantesTextes.DEV);
        fontes[3] = Ressources.FONTE_GRANDE;
        credits[4] = DEVELOPPEUR_1;
        fontes[4] = Ressources.FONTE_PETITE;
        credits[5] = DEVELOPPEUR_2;
        fontes[5] = Ressources.FONTE_PETITE;
        credits[6] = " ";
        fontes[6] = Ressources.FONTE_PETITE;
        credits[7] = Parametrage.getTexte(ConstantesTextes.DESIGN);
        fontes[7] = Ressources.FONTE_GRANDE;
        credits[8] = DESIGNER;
        fontes[8] = Ressources.FONTE_PETITE;
        credits[9] = " ";
        fontes[9] = Ressources.FONTE_PETITE;
        credits[10] = Parametrage.getTexte(ConstantesTextes.GRAPHISMES);
        fontes[10] = Ressources.FONTE_GRANDE;
        credits[11] = GRAPHISTE;
        fontes[11] = Ressources.FONTE_PETITE;
        credits[12] = " ";
        fontes[12] = Ressources.FONTE_PETITE;
        credits[13] = Parametrage.getTexte(ConstantesTextes.MUSIQUE);
        fontes[13] = Ressources.FONTE_GRANDE;
        credits[14] = MUSICIEN;
        fontes[14] = Ressources.FONTE_PETITE;
        credits[15] = " ";
        fontes[15] = Ressources.FONTE_PETITE;
        credits[16] = SITE_WEB;
        fontes[16] = Ressources.FONTE_PETITE;
        credits[17] = TEXTE_COPYRIGHT;
        fontes[17] = Ressources.FONTE_PETITE;

        init();
    }

    /**
     * On initialise l'objet à zéro.
     */
    public final void init() {
        posY = ConstantesTechniques.SCREEN_HEIGHT / 2;
        compteur = 0;
        for(int i=0; i<NB_CREDIT; i++) {
            // Even indices count twice; with every font 10 px tall, the 18 lines give 180 + 9 x 10
            // = 270, and a 480 px screen adds 240 more, for 510 frames.
            compteur += fontes[i].getHauteur();
            if((i % 2) == 0) {
                compteur += fontes[i].getHauteur();
            }
        }

        // Adds the same half screen that posY starts at.
        compteur += ConstantesTechniques.SCREEN_HEIGHT / 2;
    }

    /**
     * On efface tout l'écran avec la couleur noire.
     * @param pGraphics le contexte.
     */
    public final void nettoyer(Graphics pGraphics) {
        pGraphics.setColor(NOIR);
        pGraphics.fillRect(0, 0, ConstantesTechniques.SCREEN_WIDTH, ConstantesTechniques.SCREEN_HEIGHT);
    }

    /**
     * On dessine le logo et les crédits qui défilent vers le haut.
     * @param pGraphics le contexte.
     */
    public final boolean mettreAJour(Graphics pGraphics) {
        // The check comes before drawing, so the call that finds zero still draws one last frame;
        // only exactly zero sets the flag.
        if(compteur == 0) {
            Hypter.quitter = true;
        }

        // A full black clear each frame removes the lines drawn one pixel lower on the previous
        // frame.
        nettoyer(pGraphics);
        pGraphics.drawImage(image, ConstantesTechniques.SCREEN_WIDTH / 2 - image.getWidth() / 2, ConstantesTechniques.SCREEN_HEIGHT / 2 - image.getHeight() / 2, 20);

        int y = 0;
        for(int i=0; i<credits.length; i++) {
            final String texte = credits[i];
            final Fonte fonte = fontes[i];
            // Lines are centred from their measured width and stacked by font height from posY,
            // without wrapping.
            fonte.drawString(pGraphics, texte, ConstantesTechniques.SCREEN_WIDTH / 2 - fonte.getLargeur(texte) / 2, posY + y);
            y += fonte.getHauteur();
        }
        // Only posY moves, while the loop's local y restarts at 0, so the spacing between lines
        // stays fixed as the block scrolls.
        posY--;
        compteur--;

        return true;
    }

    @Override
    public int getAction() {
        return GestMoteurs.ACTION_QUITTER;
    }

    public void keyReleased(int pKeyCode) {
        // RAS.
    }

    public final void keyPressed(int pKeyCode) {
        // Setting 0 here instead of quitting leaves the flag to the next mettreAJour call.
        compteur = 0;
    }

    public void onTouchEvent(MotionEvent pEvent) {
        compteur = 0;
    }
}

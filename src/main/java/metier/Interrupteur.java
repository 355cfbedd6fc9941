/*
 * A switch effect that, while present, runs its scripts on every update where it collides with the
 * helicopter's sprite with the pixel-level flag set, and advances its animation and waiting
 * scripts.
 */
package metier;

import j2me.Image;

public class Interrupteur extends Effet {

    public Interrupteur(Image pImage, int pFrameWidth, int pFrameHeight,
            int[] pFrameSequence, int pX, int pY) {
        super(pImage, pFrameWidth, pFrameHeight, pFrameSequence, pX, pY);
    }

    public void mettreAJour(Helico pHelico, Objet[] pObjets) {
        if (this.present) {
            if (this.collidesWith(pHelico.sprite, true)) {
                this.jouerScripts();
            }
            this.nextFrame();
            this.mettreAJourScriptsAttente();
        }
    }
}

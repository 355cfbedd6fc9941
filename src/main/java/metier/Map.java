/*
 * Holds a level's two full-screen layers, loaded from the name with suffixes, so map x uses
 * x_b.png behind and x_f.png in front, both drawn at the origin.
 */
package metier;

import android.graphics.Bitmap;

import consts.Ressources;

import j2me.Graphics;

public class Map {
    public Bitmap background;
    public Bitmap foreground;

    public final void dessinerBackground(Graphics pGraphics) {
        pGraphics.canvas.drawBitmap(this.background, 0, 0, null);
    }

    public final void dessinerForeground(Graphics pGraphics) {
        pGraphics.canvas.drawBitmap(this.foreground, 0, 0, null);
    }

    public final static Map creerMap(String pNomMap) {
        Map m = new Map();
        m.background = Ressources.getImage(pNomMap + "_b.png").bitmap;
        m.foreground = Ressources.getImage(pNomMap + "_f.png").bitmap;
        return m;
    }
}

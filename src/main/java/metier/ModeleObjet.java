/*
 * Builds an object template from a properties source read by ObjetsFactory.charger: image name,
 * frame size, four animation sequences, a polygon, physics coefficients, an intelligence name and
 * a rotation flag. Integer keys that are absent make parseInt throw, and an absent rotation key
 * makes equals fail on null. Points come from keys point.<padded 1>, point.<padded 2> and so on,
 * stopping at the first missing number.
 */
package metier;

import com.zenvalin.dymix.MathUtils;
import com.zenvalin.dymix.Vector2;

import java.util.Properties;
import java.util.Vector;

import utils.StringUtils;

public class ModeleObjet {
    public String image;
    public int largeurFrame;
    public int hauteurFrame;
    public int[] sequence0;
    public int[] sequence22;
    public int[] sequence45;
    public int[] sequence67;
    public Vector2[] points;
    public int densite;
    public int friction;
    public int rebond;
    public String intelligence;
    public boolean rotation;

    public ModeleObjet(String pSource) {
        Properties p = ObjetsFactory.charger(pSource);
        this.image = p.getProperty("image");
        this.largeurFrame = Integer.parseInt(p.getProperty("largeur"));
        this.hauteurFrame = Integer.parseInt(p.getProperty("hauteur"));
        this.sequence0 = ModeleObjet.getSequence(p, "sequence.0");
        this.sequence22 = ModeleObjet.getSequence(p, "sequence.22");
        this.sequence45 = ModeleObjet.getSequence(p, "sequence.45");
        this.sequence67 = ModeleObjet.getSequence(p, "sequence.67");
        Vector<Vector2> tmpPoints = new Vector<>();
        int i = 1;
        boolean continuer = true;
        while (continuer) {
            String cle = "point." + StringUtils.remplissageGaucheNumero(i);
            String valeur = p.getProperty(cle);
            if (valeur == null) {
                continuer = false;
            } else {
                // Each point is written as x,y; a value without a comma makes indexOf return -1
                // and substring throw.
                int index = valeur.indexOf(',');
                String x = valeur.substring(0, index);
                String y = valeur.substring(index + 1);
                tmpPoints.addElement(new Vector2(Integer.parseInt(x), Integer.parseInt(y)));
            }
            i++;
        }
        this.points = new Vector2[tmpPoints.size()];
        for (i = 0; i < tmpPoints.size(); i++) {
            points[i] = tmpPoints.elementAt(i);
            // After shifting into the physics scale, each coordinate moves half a unit further
            // from zero, so 3,-2 becomes shifted 3 plus half and shifted -2 minus half; zero
            // counts as positive.
            points[i].shiftLeft();
            if (points[i].x < 0) {
                points[i].x -= MathUtils.SHIFT_KOEF_HALF;
            } else {
                points[i].x += MathUtils.SHIFT_KOEF_HALF;
            }
            if (points[i].y < 0) {
                points[i].y -= MathUtils.SHIFT_KOEF_HALF;
            } else {
                points[i].y += MathUtils.SHIFT_KOEF_HALF;
            }
        }
        this.densite = Integer.parseInt(p.getProperty("densite"));
        this.friction = Integer.parseInt(p.getProperty("friction"));
        this.rebond = Integer.parseInt(p.getProperty("rebond"));
        this.intelligence = p.getProperty("intelligence");
        this.rotation = p.getProperty("rotation").equals("true");
    }

    /**
     * Splits the property through StringUtils.chaineVersVector and parses each entry as an int
     * frame index, keeping their order.
     */
    static int[] getSequence(Properties pProperties, String pCle) {
        Vector<String> tmp = StringUtils.chaineVersVector(pProperties.getProperty(pCle));
        int size = tmp.size();
        int sequence[] = new int[size];
        for (int i = 0; i < size; i++) {
            sequence[i] = Integer.parseInt(tmp.elementAt(i));
        }
        return sequence;
    }
}

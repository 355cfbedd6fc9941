/*
 * Holds one script line as a type and two values; toString joins them as type|valeur1|valeur2.
 */
package metier;

public class LigneScript {
    public String type;
    public String valeur1;
    public String valeur2;

    public String toString() {
        StringBuffer sb = new StringBuffer(type);
        sb.append('|');
        sb.append(valeur1);
        sb.append('|');
        sb.append(valeur2);
        return sb.toString();
    }
}

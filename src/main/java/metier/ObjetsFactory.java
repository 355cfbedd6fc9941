/*
 * Returns built-in object descriptions as java.util.Properties, looked up by a resource-style name
 * such as "/dia.o". charger compares the name with a fixed list and calls the matching private
 * builder. The builder creates a new Properties and fills it with string values: hauteur and
 * largeur, an image path, friction, rebond and densite, a rotation flag, the keys sequence.0,
 * sequence.22, sequence.45 and sequence.67, and numbered point.NNN pairs written as "a,b". A few
 * entries also carry intelligence or a bare sequence key. Nothing is cached or shared between
 * calls, so a caller may change a returned table without affecting later lookups; an unknown name
 * yields null.
 */
package metier;

import java.util.Properties;

/**
 * Has no fields and only static methods, so an instance would hold no state. Every builder is
 * private, so outside code reaches the data only through charger.
 */
public final class ObjetsFactory {
	/**
	 * Four points at first values ±25 and second values -2 to 3, a 50 by 5 rectangle, although
	 * hauteur and largeur are both 1. Same points and image as br1, which differs only in densite
	 * (2 here 0) and rotation (true here false).
	 */
	private static Properties br01() {
		Properties prop = new Properties();
		prop.put("hauteur", "1");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/br.png");
		prop.put("friction", "10");
		prop.put("sequence.45", "0");
		prop.put("sequence.0", "0");
		prop.put("point.004", "25,-2");
		prop.put("point.003", "25,3");
		prop.put("point.002", "-25,3");
		prop.put("sequence.67", "0");
		prop.put("point.001", "-25,-2");
		prop.put("densite", "0");
		prop.put("largeur", "1");
		prop.put("rotation", "false");
		return prop;
	}

	/**
	 * Four points whose first values run -16 to 17, a span of 33 that equals largeur; second
	 * values span 5 against a hauteur of 6. friction 0 and densite 8.
	 */
	private static Properties wag2() {
		Properties prop = new Properties();
		prop.put("hauteur", "6");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/wag2.png");
		prop.put("friction", "0");
		prop.put("sequence.45", "0");
		prop.put("sequence.0", "0");
		prop.put("point.004", "-16,-3");
		prop.put("point.003", "17,-3");
		prop.put("point.002", "17,2");
		prop.put("sequence.67", "0");
		prop.put("point.001", "-16,2");
		prop.put("densite", "8");
		prop.put("largeur", "33");
		prop.put("rotation", "false");
		return prop;
	}

	/**
	 * Puts its keys in a different order from most builders; a Properties is a hash table, so the
	 * order of put calls has no effect on lookups. Points form a 60 by 6 rectangle (±30, ±3) while
	 * hauteur and largeur stay 1.
	 */
	private static Properties bar() {
		Properties prop = new Properties();
		prop.put("point.001", "-30,-3");
		prop.put("point.002", "-30,3");
		prop.put("point.003", "30,3");
		prop.put("point.004", "30,-3");
		prop.put("image", "/br.png");
		prop.put("hauteur", "1");
		prop.put("largeur", "1");
		prop.put("sequence.0", "0");
		prop.put("sequence.22", "0");
		prop.put("sequence.45", "0");
		prop.put("sequence.67", "0");
		prop.put("friction", "8");
		prop.put("rebond", "0");
		prop.put("densite", "0");
		prop.put("rotation", "false");
		return prop;
	}

	/**
	 * Four points on the axes at distance 10, a diamond spanning 20 each way inside a 22 by 22
	 * hauteur and largeur. The four sequence keys hold 0, 1, 2 and 3 in turn, and rebond is 5.
	 */
	private static Properties dia() {
		Properties prop = new Properties();
		prop.put("point.001", "0,-10");
		prop.put("point.002", "-10,0");
		prop.put("point.003", "0,10");
		prop.put("point.004", "10,0");
		prop.put("image", "/dia.png");
		prop.put("hauteur", "22");
		prop.put("largeur", "22");
		prop.put("sequence.0", "0");
		prop.put("sequence.22", "1");
		prop.put("sequence.45", "2");
		prop.put("sequence.67", "3");
		prop.put("friction", "8");
		prop.put("rebond", "5");
		prop.put("densite", "1");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * The widest edge runs from -26 to 27 at second value 12, a span of 53 that matches largeur.
	 * The points span only 7 in the second value (5 to 12) against a hauteur of 26.
	 */
	private static Properties at2() {
		Properties prop = new Properties();
		prop.put("hauteur", "26");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/at2.png");
		prop.put("friction", "0");
		prop.put("sequence.45", "0");
		prop.put("sequence.0", "0");
		prop.put("point.004", "-19,5");
		prop.put("point.003", "19,5");
		prop.put("point.002", "27,12");
		prop.put("sequence.67", "0");
		prop.put("point.001", "-26,12");
		prop.put("densite", "0");
		prop.put("largeur", "53");
		prop.put("rotation", "false");
		return prop;
	}

	/**
	 * Ten points with first values -49 to 49, a span of 98 that equals largeur. Adds intelligence
	 * "dirigeable". Identical to zep except for the image path.
	 */
	private static Properties zep2() {
		Properties prop = new Properties();
		prop.put("sequence.22", "0");
		prop.put("point.009", "49,-8");
		prop.put("point.008", "31,-20");
		prop.put("point.007", "12,-25");
		prop.put("point.006", "-12,-25");
		prop.put("point.005", "-35,-20");
		prop.put("point.004", "-49,-8");
		prop.put("point.003", "-49,-1");
		prop.put("point.002", "-10,26");
		prop.put("point.001", "10,26");
		prop.put("point.010", "49,-1");
		prop.put("friction", "10");
		prop.put("hauteur", "55");
		prop.put("sequence.67", "0");
		prop.put("image", "/zep2.png");
		prop.put("rebond", "0");
		prop.put("rotation", "false");
		prop.put("sequence.45", "0");
		prop.put("densite", "10");
		prop.put("largeur", "98");
		prop.put("sequence.0", "0");
		// intelligence appears only here, in zep and in sou, so a reader of this table should
		// treat the key as optional.
		prop.put("intelligence", "dirigeable");
		return prop;
	}

	/**
	 * Five points, first values -16 to 24 and second values -6 to 7, inside a 47 by 13 frame of
	 * largeur and hauteur. The sequence keys hold 0 to 3 and rotation is true.
	 */
	private static Properties mor() {
		Properties prop = new Properties();
		prop.put("hauteur", "13");
		prop.put("rebond", "0");
		prop.put("sequence.22", "1");
		prop.put("image", "/mor.png");
		prop.put("friction", "8");
		prop.put("sequence.45", "2");
		prop.put("sequence.0", "0");
		prop.put("point.005", "-16,-2");
		prop.put("point.004", "2,-6");
		prop.put("point.003", "24,2");
		prop.put("point.002", "24,7");
		prop.put("sequence.67", "3");
		prop.put("point.001", "-9,7");
		prop.put("densite", "5");
		prop.put("largeur", "47");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * Six points; first values -26 to 26 give the 52 of largeur, while the second values span 0 to
	 * 18 against a hauteur of 40.
	 */
	private static Properties wag1() {
		Properties prop = new Properties();
		prop.put("hauteur", "40");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/wag1.png");
		prop.put("friction", "0");
		prop.put("sequence.45", "0");
		prop.put("point.006", "-20,0");
		// A comma-separated list of 15 values: 0 three times, then 1, 2 and 3 four times each. The
		// other sequence keys here stay at the single value 0.
		prop.put("sequence.0", "0,0,0,1,1,1,1,2,2,2,2,3,3,3,3");
		prop.put("point.005", "-26,5");
		prop.put("point.004", "-26,18");
		prop.put("point.003", "26,18");
		prop.put("point.002", "15,1");
		prop.put("sequence.67", "0");
		prop.put("point.001", "-1,0");
		prop.put("densite", "6");
		prop.put("largeur", "52");
		prop.put("rotation", "false");
		return prop;
	}

	/**
	 * Has the most points in the file, point.001 to point.022, lying near a radius of 36 around
	 * the origin, for example (36,0) and (0,36). hauteur and largeur are 72, twice that radius.
	 * rebond 6 is the highest rebond in the file.
	 */
	private static Properties bas() {
		Properties prop = new Properties();
		prop.put("point.009", "4,-36");
		prop.put("sequence.22", "1");
		prop.put("point.008", "12,-34");
		prop.put("point.007", "21,-30");
		prop.put("point.006", "30,-21");
		prop.put("point.005", "35,-12");
		prop.put("point.004", "36,0");
		prop.put("point.003", "35,12");
		prop.put("point.002", "30,21");
		prop.put("point.001", "21,30");
		prop.put("friction", "6");
		prop.put("hauteur", "72");
		prop.put("sequence.67", "3");
		prop.put("point.019", "0,36");
		prop.put("point.018", "-11,35");
		prop.put("point.017", "-21,30");
		prop.put("point.016", "-30,21");
		prop.put("point.015", "-35,11");
		prop.put("point.014", "-36,0");
		prop.put("point.013", "-35,-11");
		prop.put("image", "/bas.png");
		prop.put("point.012", "-30,-21");
		prop.put("point.011", "-21,-30");
		prop.put("rebond", "6");
		prop.put("point.010", "-9,-36");
		prop.put("rotation", "true");
		prop.put("sequence.45", "2");
		prop.put("densite", "1");
		prop.put("largeur", "72");
		prop.put("point.022", "17,32");
		prop.put("point.021", "14,33");
		prop.put("point.020", "12,35");
		prop.put("sequence.0", "0");
		return prop;
	}

	/**
	 * Four points forming a rectangle with first values -16 to 17, a span of 33 equal to largeur,
	 * and second values 2 to 7. friction 10 with densite 0 and rotation false.
	 */
	private static Properties tap() {
		Properties prop = new Properties();
		prop.put("hauteur", "14");
		prop.put("rebond", "0");
		prop.put("sequence.22", "1");
		prop.put("image", "/tap.png");
		prop.put("friction", "10");
		prop.put("sequence.45", "2");
		prop.put("sequence.0", "0");
		prop.put("point.004", "-16,2");
		prop.put("point.003", "17,2");
		prop.put("point.002", "17,7");
		prop.put("sequence.67", "3");
		prop.put("point.001", "-16,7");
		prop.put("densite", "0");
		prop.put("largeur", "33");
		prop.put("rotation", "false");
		return prop;
	}

	/**
	 * Spells out java.util.Properties, the same type as the import. Points span -22 to 20 by -2 to
	 * 3; densite 5 and rotation true.
	 */
	private static Properties br4() {
		java.util.Properties prop = new java.util.Properties();
		prop.put("hauteur", "1");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/br.png");
		prop.put("friction", "10");
		prop.put("sequence.45", "0");
		prop.put("sequence.0", "0");
		prop.put("point.004", "20,-2");
		prop.put("point.003", "20,3");
		prop.put("point.002", "-22,3");
		prop.put("sequence.67", "0");
		prop.put("point.001", "-22,-2");
		prop.put("densite", "5");
		prop.put("largeur", "1");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * Reuses the /at1.png image and the same points as at1; only densite (1 here, 0 there) and
	 * rotation (true here, false there) differ.
	 */
	private static Properties at3() {
		Properties prop = new Properties();
		prop.put("hauteur", "33");
		prop.put("rebond", "0");
		prop.put("sequence.22", "1");
		prop.put("image", "/at1.png");
		prop.put("friction", "10");
		prop.put("sequence.45", "2");
		prop.put("sequence.0", "0");
		prop.put("point.004", "-17,2");
		prop.put("point.003", "17,2");
		prop.put("point.002", "17,5");
		prop.put("sequence.67", "3");
		prop.put("point.001", "-17,5");
		prop.put("densite", "1");
		prop.put("largeur", "38");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * Four points whose first values span 16 and second values span 29, matching largeur 16 and
	 * hauteur 29 exactly. The end at second value -14 (±8) is wider than the end at 15 (±6).
	 */
	private static Properties sha1() {
		Properties prop = new Properties();
		prop.put("hauteur", "29");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/sha1.png");
		prop.put("friction", "8");
		prop.put("sequence.45", "0");
		prop.put("sequence.0", "0");
		prop.put("point.004", "-8,-14");
		prop.put("point.003", "-6,15");
		prop.put("point.002", "6,15");
		prop.put("sequence.67", "0");
		prop.put("point.001", "8,-14");
		prop.put("densite", "0");
		prop.put("largeur", "16");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * A 28 by 30 rectangle of points (±14, ±15) set inside largeur 38 and hauteur 40. Sequence
	 * keys run 0 to 3.
	 */
	private static Properties o9() {
		Properties prop = new Properties();
		prop.put("hauteur", "40");
		prop.put("rebond", "0");
		prop.put("sequence.22", "1");
		prop.put("image", "/o9.png");
		prop.put("friction", "0");
		prop.put("sequence.45", "2");
		prop.put("sequence.0", "0");
		prop.put("point.004", "-14,15");
		prop.put("point.003", "14,15");
		prop.put("point.002", "14,-15");
		prop.put("sequence.67", "3");
		prop.put("point.001", "-14,-15");
		prop.put("densite", "1");
		prop.put("largeur", "38");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * Six points spanning -20 to 20 and -15 to 16, giving exactly the largeur of 40 and the
	 * hauteur of 31.
	 */
	private static Properties sha2() {
		Properties prop = new Properties();
		prop.put("hauteur", "31");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/sha2.png");
		prop.put("friction", "8");
		prop.put("sequence.45", "0");
		prop.put("point.006", "-16,-15");
		prop.put("sequence.0", "0");
		prop.put("point.005", "-20,-11");
		prop.put("point.004", "-18,0");
		prop.put("point.003", "-2,16");
		prop.put("point.002", "20,16");
		prop.put("sequence.67", "0");
		prop.put("point.001", "-12,-15");
		prop.put("densite", "0");
		prop.put("largeur", "40");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * A 25 by 25 square of points (-12 to 13 both ways) within a 35 by 35 hauteur and largeur.
	 * densite 9, among the larger densite values here.
	 */
	private static Properties boi() {
		Properties prop = new Properties();
		prop.put("hauteur", "35");
		prop.put("rebond", "0");
		prop.put("sequence.22", "1");
		prop.put("image", "/boi.png");
		prop.put("friction", "0");
		prop.put("sequence.45", "2");
		prop.put("sequence.0", "0");
		prop.put("point.004", "-12,13");
		prop.put("point.003", "-12,-12");
		prop.put("point.002", "13,-12");
		prop.put("sequence.67", "3");
		prop.put("point.001", "13,13");
		prop.put("densite", "9");
		prop.put("largeur", "35");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * Sixteen points forming a ring about 8 from the origin, values -7 to 8 both ways, with
	 * hauteur and largeur 15. ten2 is nearly the same but drops point.016.
	 */
	private static Properties ten() {
		Properties prop = new Properties();
		prop.put("point.009", "-7,2");
		prop.put("sequence.22", "1");
		prop.put("point.008", "-6,5");
		prop.put("point.007", "-4,7");
		prop.put("point.006", "-1,8");
		prop.put("point.005", "2,8");
		prop.put("point.004", "5,7");
		prop.put("point.003", "7,5");
		prop.put("point.002", "8,2");
		prop.put("point.001", "8,-1");
		prop.put("friction", "1");
		prop.put("hauteur", "15");
		prop.put("sequence.67", "3");
		prop.put("point.016", "7,-4");
		prop.put("point.015", "5,-6");
		prop.put("point.014", "2,-7");
		prop.put("point.013", "-1,-7");
		prop.put("image", "/ten.png");
		prop.put("point.012", "-4,-6");
		prop.put("point.011", "-6,-4");
		prop.put("rebond", "2");
		prop.put("point.010", "-7,-1");
		prop.put("rotation", "true");
		prop.put("sequence.45", "2");
		prop.put("densite", "1");
		prop.put("largeur", "15");
		prop.put("sequence.0", "0");
		return prop;
	}

	/**
	 * Ten points spanning 18 by 25 (-9 to 9, -12 to 13) against largeur 26 and hauteur 27.
	 * friction 5 and densite 2.
	 */
	private static Properties poi() {
		Properties prop = new Properties();
		prop.put("point.009", "3,13");
		prop.put("sequence.22", "1");
		prop.put("point.008", "7,11");
		prop.put("point.007", "9,8");
		prop.put("point.006", "9,0");
		prop.put("point.005", "5,-10");
		prop.put("point.004", "0,-12");
		prop.put("point.003", "-9,2");
		prop.put("point.002", "-9,8");
		prop.put("point.001", "-7,11");
		prop.put("friction", "5");
		prop.put("hauteur", "27");
		prop.put("sequence.67", "3");
		prop.put("image", "/poi.png");
		prop.put("rebond", "0");
		prop.put("point.010", "-3,13");
		prop.put("rotation", "true");
		prop.put("sequence.45", "2");
		prop.put("densite", "2");
		prop.put("largeur", "26");
		prop.put("sequence.0", "0");
		return prop;
	}

	/**
	 * A rectangle with first values ±50 and second values -3 to 12. sequence.22, sequence.45 and
	 * sequence.67 hold 152, 104 and 56 rather than the 0 to 3 seen in most entries.
	 */
	private static Properties br5() {
		Properties prop = new Properties();
		prop.put("hauteur", "1");
		prop.put("rebond", "0");
		prop.put("sequence.22", "152");
		prop.put("image", "/br.png");
		prop.put("friction", "10");
		prop.put("sequence.45", "104");
		prop.put("sequence.0", "0");
		prop.put("point.004", "-50,-3");
		prop.put("point.003", "-50,12");
		prop.put("point.002", "50,12");
		prop.put("sequence.67", "56");
		prop.put("point.001", "50,-3");
		prop.put("densite", "4");
		prop.put("largeur", "1");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * A rectangle of points at ±16 by 2 to 14, inside largeur 39 and hauteur 32. friction 7
	 * appears only here.
	 */
	private static Properties at4() {
		Properties prop = new Properties();
		prop.put("hauteur", "32");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/at4.png");
		prop.put("friction", "7");
		prop.put("sequence.45", "0");
		prop.put("sequence.0", "0");
		prop.put("point.004", "-16,2");
		prop.put("point.003", "16,2");
		prop.put("point.002", "16,14");
		prop.put("sequence.67", "0");
		prop.put("point.001", "-16,14");
		prop.put("densite", "8");
		prop.put("largeur", "39");
		prop.put("rotation", "false");
		return prop;
	}

	/**
	 * Same ten points, sizes, friction, densite and intelligence as zep2; only the image path
	 * differs.
	 */
	private static Properties zep() {
		Properties prop = new Properties();
		prop.put("point.009", "49,-8");
		prop.put("point.008", "31,-20");
		prop.put("point.007", "12,-25");
		prop.put("point.006", "-12,-25");
		prop.put("point.005", "-35,-20");
		prop.put("point.004", "-49,-8");
		prop.put("point.003", "-49,-1");
		prop.put("point.002", "-10,26");
		prop.put("point.001", "10,26");
		prop.put("point.010", "49,-1");
		prop.put("friction", "10");
		prop.put("hauteur", "55");
		prop.put("sequence.67", "0");
		prop.put("intelligence", "dirigeable");
		prop.put("image", "/zep.png");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("rotation", "false");
		prop.put("sequence.45", "0");
		prop.put("densite", "10");
		prop.put("largeur", "98");
		prop.put("sequence.0", "0");
		return prop;
	}

	/**
	 * A narrow rectangle of points, -3 to 2 by -8 to 8, inside a 16 by 16 frame. Identical to mai3
	 * except for the image path.
	 */
	private static Properties mai2() {
		Properties prop = new Properties();
		prop.put("hauteur", "16");
		prop.put("rebond", "0");
		prop.put("sequence.22", "1");
		prop.put("image", "/mai2.png");
		prop.put("friction", "10");
		prop.put("sequence.45", "2");
		prop.put("sequence.0", "0");
		prop.put("point.004", "-3,-8");
		prop.put("point.003", "2,-8");
		prop.put("point.002", "2,8");
		prop.put("sequence.67", "3");
		prop.put("point.001", "-3,8");
		prop.put("densite", "1");
		prop.put("largeur", "16");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * Six points spanning -8 to 7 and -12 to 13 inside a 27 by 27 hauteur and largeur. densite 3
	 * and rotation true.
	 */
	private static Properties poiv() {
		Properties prop = new Properties();
		prop.put("sequence.22", "1");
		prop.put("point.006", "-4,-12");
		prop.put("point.005", "3,-12");
		prop.put("point.004", "5,-9");
		prop.put("point.003", "7,13");
		prop.put("point.002", "-8,13");
		prop.put("point.001", "-6,-9");
		prop.put("friction", "8");
		prop.put("hauteur", "27");
		prop.put("sequence.67", "3");
		prop.put("image", "/poiv.png");
		prop.put("rebond", "0");
		prop.put("rotation", "true");
		prop.put("sequence.45", "2");
		prop.put("densite", "3");
		prop.put("largeur", "27");
		prop.put("sequence.0", "0");
		return prop;
	}

	/**
	 * Only three points, forming a one-unit triangle near (31,40), far from the origin, whereas
	 * most entries centre their points on it. hauteur 80, largeur 60, friction 0 and densite 0.
	 */
	private static Properties feu() {
		Properties prop = new Properties();
		prop.put("hauteur", "80");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/feu.png");
		prop.put("friction", "0");
		prop.put("sequence.45", "0");
		// Eight values, each of 0 to 3 twice, in order; the other sequence keys hold 0.
		prop.put("sequence.0", "0,0,1,1,2,2,3,3");
		prop.put("point.003", "32,39");
		prop.put("point.002", "32,40");
		prop.put("sequence.67", "0");
		prop.put("point.001", "31,40");
		prop.put("densite", "0");
		prop.put("largeur", "60");
		prop.put("rotation", "false");
		return prop;
	}

	/**
	 * The image path is /cor3.png although charger reaches this builder by the name "/cor.o". Four
	 * points span -6 to 7 by -3 to 8.
	 */
	private static Properties cor() {
		Properties prop = new Properties();
		prop.put("hauteur", "20");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/cor3.png");
		prop.put("friction", "10");
		prop.put("sequence.45", "0");
		prop.put("sequence.0", "0");
		prop.put("point.004", "-1,-2");
		prop.put("point.003", "5,-3");
		prop.put("point.002", "7,8");
		prop.put("sequence.67", "0");
		prop.put("point.001", "-6,8");
		prop.put("densite", "1");
		prop.put("largeur", "15");
		prop.put("rotation", "false");
		return prop;
	}

	/**
	 * A 20 by 2 rectangle (±10, ±1) with densite 0. br20 lists the same four corners in the
	 * opposite winding order and sets densite 4.
	 */
	private static Properties br0() {
		Properties prop = new Properties();
		prop.put("hauteur", "1");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/br.png");
		prop.put("friction", "10");
		prop.put("sequence.45", "0");
		prop.put("sequence.0", "0");
		prop.put("point.004", "-10,-1");
		prop.put("point.003", "-10,1");
		prop.put("point.002", "10,1");
		prop.put("sequence.67", "0");
		prop.put("point.001", "10,-1");
		prop.put("densite", "0");
		prop.put("largeur", "1");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * Four points forming a thin strip, first values ±14 and second values 9 to 11, off the origin
	 * on the second axis. largeur 32 and hauteur 23.
	 */
	private static Properties tas() {
		Properties prop = new Properties();
		prop.put("hauteur", "23");
		prop.put("rebond", "0");
		prop.put("sequence.22", "1");
		prop.put("image", "/tas.png");
		prop.put("friction", "10");
		prop.put("sequence.45", "2");
		prop.put("sequence.0", "0");
		prop.put("point.004", "-14,11");
		prop.put("point.003", "14,11");
		prop.put("point.002", "14,9");
		prop.put("sequence.67", "3");
		prop.put("point.001", "-14,9");
		prop.put("densite", "0");
		prop.put("largeur", "32");
		prop.put("rotation", "false");
		return prop;
	}

	/**
	 * Ten points spanning -12 to 12 and -12 to 13 inside a 28 by 28 frame. rebond 3 with friction
	 * 0.
	 */
	private static Properties pom() {
		Properties prop = new Properties();
		prop.put("point.009", "-6,13");
		prop.put("sequence.22", "1");
		prop.put("point.008", "6,13");
		prop.put("point.007", "10,9");
		prop.put("point.006", "12,3");
		prop.put("point.005", "12,-2");
		prop.put("point.004", "8,-9");
		prop.put("point.003", "-6,-12");
		prop.put("point.002", "-9,-9");
		prop.put("point.001", "-12,-4");
		prop.put("friction", "0");
		prop.put("hauteur", "28");
		prop.put("sequence.67", "3");
		prop.put("image", "/pom.png");
		prop.put("rebond", "3");
		prop.put("point.010", "-12,3");
		prop.put("rotation", "true");
		prop.put("sequence.45", "2");
		prop.put("densite", "2");
		prop.put("largeur", "28");
		prop.put("sequence.0", "0");
		return prop;
	}

	/**
	 * Eight points, -8 to 6 by -8 to 8, inside an 18 by 18 frame. rebond 1 and friction 0.
	 */
	private static Properties can() {
		Properties prop = new Properties();
		prop.put("sequence.22", "1");
		prop.put("point.008", "-5,8");
		prop.put("point.007", "3,8");
		prop.put("point.006", "6,6");
		prop.put("point.005", "6,-5");
		prop.put("point.004", "3,-8");
		prop.put("point.003", "-3,-8");
		prop.put("point.002", "-8,-3");
		prop.put("point.001", "-8,4");
		prop.put("friction", "0");
		prop.put("hauteur", "18");
		prop.put("sequence.67", "3");
		prop.put("image", "/can.png");
		prop.put("rebond", "1");
		prop.put("rotation", "true");
		prop.put("sequence.45", "2");
		prop.put("densite", "1");
		prop.put("largeur", "18");
		prop.put("sequence.0", "0");
		return prop;
	}

	/**
	 * Same points and image as br01, with densite 2 instead of 0 and rotation true instead of
	 * false.
	 */
	private static Properties br1() {
		Properties prop = new Properties();
		prop.put("hauteur", "1");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/br.png");
		prop.put("friction", "10");
		prop.put("sequence.45", "0");
		prop.put("sequence.0", "0");
		prop.put("point.004", "25,-2");
		prop.put("point.003", "25,3");
		prop.put("point.002", "-25,3");
		prop.put("sequence.67", "0");
		prop.put("point.001", "-25,-2");
		prop.put("densite", "2");
		prop.put("largeur", "1");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * Five points: a 60 by 6 rectangle (±30, ±3) whose left side is pinched to (-30,0) between
	 * (-27,-3) and (-27,3). The sequence keys 22, 45 and 67 hold 255, 36 and 36.
	 */
	private static Properties br80() {
		Properties prop = new Properties();
		prop.put("hauteur", "1");
		prop.put("rebond", "0");
		prop.put("sequence.22", "255");
		prop.put("image", "/br.png");
		prop.put("friction", "10");
		prop.put("sequence.45", "36");
		prop.put("sequence.0", "0");
		prop.put("point.005", "-30,0");
		prop.put("point.004", "-27,3");
		prop.put("point.003", "30,3");
		prop.put("point.002", "30,-3");
		prop.put("sequence.67", "36");
		prop.put("point.001", "-27,-3");
		prop.put("densite", "5");
		prop.put("largeur", "1");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * A rectangle of ±46 by ±3, giving exactly the largeur of 92 and the hauteur of 6.
	 */
	private static Properties planche2() {
		Properties prop = new Properties();
		prop.put("hauteur", "6");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/planche2.png");
		prop.put("friction", "8");
		prop.put("sequence.45", "0");
		prop.put("sequence.0", "0");
		prop.put("point.004", "-46,-3");
		prop.put("point.003", "-46,3");
		prop.put("point.002", "46,3");
		prop.put("sequence.67", "0");
		prop.put("point.001", "46,-3");
		prop.put("densite", "1");
		prop.put("largeur", "92");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * Points span -23 to 24 and ±3, exactly the largeur 47 and hauteur 6. planche3bis repeats this
	 * entry with densite 0 instead of 3.
	 */
	private static Properties planche3() {
		Properties prop = new Properties();
		prop.put("hauteur", "6");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/planche3.png");
		prop.put("friction", "8");
		prop.put("sequence.45", "0");
		prop.put("sequence.0", "0");
		prop.put("point.004", "-23,-3");
		prop.put("point.003", "-23,3");
		prop.put("point.002", "24,3");
		prop.put("sequence.67", "0");
		prop.put("point.001", "24,-3");
		prop.put("densite", "3");
		prop.put("largeur", "47");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * Pair of at3: same /at1.png image and points, but densite 0 and rotation false.
	 */
	private static Properties at1() {
		Properties prop = new Properties();
		prop.put("hauteur", "33");
		prop.put("rebond", "0");
		prop.put("sequence.22", "1");
		prop.put("image", "/at1.png");
		prop.put("friction", "10");
		prop.put("sequence.45", "2");
		prop.put("sequence.0", "0");
		prop.put("point.004", "-17,2");
		prop.put("point.003", "17,2");
		prop.put("point.002", "17,5");
		prop.put("sequence.67", "3");
		prop.put("point.001", "-17,5");
		prop.put("densite", "0");
		prop.put("largeur", "38");
		prop.put("rotation", "false");
		return prop;
	}

	/**
	 * Eight points tracing a shape with cut corners, ±5 by ±8, inside a 16 by 16 frame. mai2 and
	 * mai3 use four points instead.
	 */
	private static Properties mai() {
		Properties prop = new Properties();
		prop.put("sequence.22", "1");
		prop.put("point.008", "-3,-8");
		prop.put("point.007", "3,-8");
		prop.put("point.006", "5,-6");
		prop.put("point.005", "5,6");
		prop.put("point.004", "3,8");
		prop.put("point.003", "-3,8");
		prop.put("point.002", "-5,6");
		prop.put("point.001", "-5,-6");
		prop.put("friction", "10");
		prop.put("hauteur", "16");
		prop.put("sequence.67", "3");
		prop.put("image", "/mai.png");
		prop.put("rebond", "0");
		prop.put("rotation", "true");
		prop.put("sequence.45", "2");
		prop.put("densite", "1");
		prop.put("largeur", "16");
		prop.put("sequence.0", "0");
		return prop;
	}

	/**
	 * Five points with first values -16 to 17, a span of 33 equal to largeur; second values -7 to
	 * 5. densite 10 with friction 0.
	 */
	private static Properties wag3() {
		Properties prop = new Properties();
		prop.put("hauteur", "14");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/wag3.png");
		prop.put("friction", "0");
		prop.put("sequence.45", "0");
		prop.put("sequence.0", "0");
		prop.put("point.005", "-13,-7");
		prop.put("point.004", "13,-7");
		prop.put("point.003", "17,-3");
		prop.put("point.002", "17,5");
		prop.put("sequence.67", "0");
		prop.put("point.001", "-16,5");
		prop.put("densite", "10");
		prop.put("largeur", "33");
		prop.put("rotation", "false");
		return prop;
	}

	/**
	 * Four points with first values 9 to 24, all positive, so the points sit off to one side of
	 * the origin. largeur 47 and hauteur 36.
	 */
	private static Properties sc() {
		Properties prop = new Properties();
		prop.put("hauteur", "36");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/sc.png");
		prop.put("friction", "0");
		prop.put("sequence.45", "0");
		prop.put("sequence.0", "0");
		prop.put("point.004", "9,4");
		prop.put("point.003", "18,-18");
		prop.put("point.002", "24,14");
		prop.put("sequence.67", "0");
		prop.put("point.001", "9,14");
		prop.put("densite", "0");
		prop.put("largeur", "47");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * Six points spanning -8 to 7 and -11 to 12 inside a 27 by 27 frame. densite 9.
	 */
	private static Properties sel() {
		Properties prop = new Properties();
		prop.put("sequence.22", "1");
		prop.put("point.006", "-6,-8");
		prop.put("point.005", "-4,-11");
		prop.put("point.004", "3,-11");
		prop.put("point.003", "5,-8");
		prop.put("point.002", "7,12");
		prop.put("point.001", "-8,12");
		prop.put("friction", "8");
		prop.put("hauteur", "27");
		prop.put("sequence.67", "3");
		prop.put("image", "/sel.png");
		prop.put("rebond", "0");
		prop.put("rotation", "true");
		prop.put("sequence.45", "2");
		prop.put("densite", "9");
		prop.put("largeur", "27");
		prop.put("sequence.0", "0");
		return prop;
	}

	/**
	 * A small 8 by 4 rectangle (±4, ±2) with sequence keys 0 to 3 and the shared /br.png image.
	 */
	private static Properties brfil() {
		Properties prop = new Properties();
		prop.put("hauteur", "1");
		prop.put("rebond", "0");
		prop.put("sequence.22", "1");
		prop.put("image", "/br.png");
		prop.put("friction", "10");
		prop.put("sequence.45", "2");
		prop.put("sequence.0", "0");
		prop.put("point.004", "4,-2");
		prop.put("point.003", "4,2");
		prop.put("point.002", "-4,2");
		prop.put("sequence.67", "3");
		prop.put("point.001", "-4,-2");
		prop.put("densite", "1");
		prop.put("largeur", "1");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * Six points forming a tall narrow shape, ±3 by -12 to 12. sequence.22, sequence.45 and
	 * sequence.67 all hold 100, and friction is 3.
	 */
	private static Properties brdom() {
		Properties prop = new Properties();
		prop.put("hauteur", "1");
		prop.put("rebond", "0");
		prop.put("sequence.22", "100");
		prop.put("image", "/br.png");
		prop.put("friction", "3");
		prop.put("sequence.45", "100");
		prop.put("sequence.0", "0");
		prop.put("sequence.67", "100");
		prop.put("point.006", "-3,-12");
		prop.put("point.005", "3,-12");
		prop.put("point.004", "3,11");
		prop.put("point.003", "1,12");
		prop.put("point.002", "-2,12");
		prop.put("point.001", "-3,11");
		prop.put("densite", "1");
		prop.put("largeur", "1");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * Copy of planche3 with densite set to 0; every other value matches.
	 */
	private static Properties planche3bis() {
		Properties prop = new Properties();
		prop.put("hauteur", "6");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/planche3.png");
		prop.put("friction", "8");
		prop.put("sequence.45", "0");
		prop.put("sequence.0", "0");
		prop.put("point.004", "-23,-3");
		prop.put("point.003", "-23,3");
		prop.put("point.002", "24,3");
		prop.put("sequence.67", "0");
		prop.put("point.001", "24,-3");
		prop.put("densite", "0");
		prop.put("largeur", "47");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * Four points forming a one-unit-high strip from -31 to 20 at second values 3 to 4. largeur 63
	 * and hauteur 8.
	 */
	private static Properties toa() {
		Properties prop = new Properties();
		prop.put("hauteur", "8");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/toa.png");
		prop.put("friction", "0");
		prop.put("sequence.45", "0");
		prop.put("sequence.0", "0");
		prop.put("point.004", "-31,3");
		prop.put("point.003", "-31,4");
		prop.put("point.002", "20,4");
		prop.put("sequence.67", "0");
		prop.put("point.001", "20,3");
		prop.put("densite", "0");
		prop.put("largeur", "63");
		prop.put("rotation", "false");
		return prop;
	}

	/**
	 * Four small points, -3 to 3 by -5 to 5, inside an 8 by 11 frame. densite 1 and friction 10.
	 */
	private static Properties jam() {
		Properties prop = new Properties();
		prop.put("point.001", "1,-5");
		prop.put("point.002", "3,0");
		prop.put("point.003", "0,5");
		prop.put("point.004", "-3,3");
		prop.put("image", "/jam.png");
		prop.put("hauteur", "11");
		prop.put("largeur", "8");
		prop.put("sequence.0", "0");
		prop.put("sequence.22", "0");
		prop.put("sequence.45", "0");
		prop.put("sequence.67", "0");
		prop.put("friction", "10");
		prop.put("rebond", "0");
		prop.put("densite", "1");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * Four points spanning -6 to 4 and ±24; hauteur 50 is close to that 48 span, while largeur is
	 * 47. densite 7.
	 */
	private static Properties pil() {
		Properties prop = new Properties();
		prop.put("sequence.22", "1");
		prop.put("point.004", "2,-24");
		prop.put("point.003", "4,24");
		prop.put("point.002", "-6,24");
		prop.put("point.001", "-4,-24");
		prop.put("friction", "8");
		prop.put("hauteur", "50");
		prop.put("sequence.67", "3");
		prop.put("image", "/pil.png");
		prop.put("rebond", "0");
		prop.put("rotation", "true");
		prop.put("sequence.45", "2");
		prop.put("densite", "7");
		prop.put("largeur", "47");
		prop.put("sequence.0", "0");
		return prop;
	}

	/**
	 * Only three points, (16,-1), (16,1) and (-15,1), a triangle rather than the four-corner
	 * rectangles of the other /br.png entries.
	 */
	private static Properties bar2() {
		Properties prop = new Properties();
		prop.put("hauteur", "1");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/br.png");
		prop.put("friction", "8");
		prop.put("sequence.45", "0");
		prop.put("sequence.0", "0");
		prop.put("point.003", "-15,1");
		prop.put("point.002", "16,1");
		prop.put("sequence.67", "0");
		prop.put("point.001", "16,-1");
		prop.put("densite", "0");
		prop.put("largeur", "1");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * Eight points forming an octagon of ±9 inside a 20 by 20 frame. rebond 1 and friction 1.
	 */
	private static Properties i3() {
		Properties prop = new Properties();
		prop.put("sequence.22", "0");
		prop.put("point.008", "9,4");
		prop.put("point.007", "9,-4");
		prop.put("point.006", "4,-9");
		prop.put("point.005", "-4,-9");
		prop.put("point.004", "-9,-4");
		prop.put("point.003", "-9,4");
		prop.put("point.002", "-4,9");
		prop.put("point.001", "4,9");
		prop.put("friction", "1");
		prop.put("hauteur", "20");
		prop.put("sequence.67", "0");
		// A bare sequence key with eight values, four 0s then four 1s, set alongside the suffixed
		// keys; only i3, ha and grille define it.
		prop.put("sequence", "0,0,0,0,1,1,1,1");
		prop.put("image", "/i3.png");
		prop.put("rebond", "1");
		prop.put("rotation", "true");
		prop.put("sequence.45", "0");
		prop.put("densite", "1");
		prop.put("largeur", "20");
		prop.put("sequence.0", "0");
		return prop;
	}

	/**
	 * A square of points, -12 to 13 by -12 to 14, inside the same 35 by 35 frame as boi. densite
	 * 2.
	 */
	private static Properties cub() {
		Properties prop = new Properties();
		prop.put("hauteur", "35");
		prop.put("rebond", "0");
		prop.put("sequence.22", "1");
		prop.put("image", "/cub.png");
		prop.put("friction", "0");
		prop.put("sequence.45", "2");
		prop.put("sequence.0", "0");
		prop.put("point.004", "-12,-12");
		prop.put("point.003", "13,-12");
		prop.put("point.002", "13,14");
		prop.put("sequence.67", "3");
		prop.put("point.001", "-12,14");
		prop.put("densite", "2");
		prop.put("largeur", "35");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * A rectangle of ±7 by -7 to 8, giving exactly the largeur of 14 and the hauteur of 15.
	 */
	private static Properties bou() {
		Properties prop = new Properties();
		prop.put("hauteur", "15");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/bou.png");
		prop.put("friction", "8");
		prop.put("sequence.45", "0");
		prop.put("sequence.0", "0");
		prop.put("point.004", "-7,-7");
		prop.put("point.003", "-7,8");
		prop.put("point.002", "7,8");
		prop.put("sequence.67", "0");
		prop.put("point.001", "7,-7");
		prop.put("densite", "0");
		prop.put("largeur", "14");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * A rectangle of ±60 by ±3, exactly the largeur of 120 and the hauteur of 6. br6 uses the same
	 * four corners.
	 */
	private static Properties planche() {
		Properties prop = new Properties();
		prop.put("hauteur", "6");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/planche.png");
		prop.put("friction", "8");
		prop.put("sequence.45", "0");
		prop.put("sequence.0", "0");
		prop.put("point.004", "-60,3");
		prop.put("point.003", "60,3");
		prop.put("point.002", "60,-3");
		prop.put("sequence.67", "0");
		prop.put("point.001", "-60,-3");
		prop.put("densite", "3");
		prop.put("largeur", "120");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * Identical to mai2 except for the image path.
	 */
	private static Properties mai3() {
		Properties prop = new Properties();
		prop.put("hauteur", "16");
		prop.put("rebond", "0");
		prop.put("sequence.22", "1");
		prop.put("image", "/mai3.png");
		prop.put("friction", "10");
		prop.put("sequence.45", "2");
		prop.put("sequence.0", "0");
		prop.put("point.004", "-3,-8");
		prop.put("point.003", "2,-8");
		prop.put("point.002", "2,8");
		prop.put("sequence.67", "3");
		prop.put("point.001", "-3,8");
		prop.put("densite", "1");
		prop.put("largeur", "16");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * Eight points forming an octagon of ±4, exactly the 8 by 8 frame. friction 0 and densite 1.
	 */
	private static Properties bar3() {
		Properties prop = new Properties();
		prop.put("sequence.22", "0");
		prop.put("point.008", "-4,-2");
		prop.put("point.007", "-2,-4");
		prop.put("point.006", "2,-4");
		prop.put("point.005", "4,-2");
		prop.put("point.004", "4,2");
		prop.put("point.003", "2,4");
		prop.put("point.002", "-2,4");
		prop.put("point.001", "-4,2");
		prop.put("friction", "0");
		prop.put("hauteur", "8");
		prop.put("sequence.67", "0");
		prop.put("image", "/bar3.png");
		prop.put("rebond", "0");
		prop.put("rotation", "true");
		prop.put("sequence.45", "0");
		prop.put("densite", "1");
		prop.put("largeur", "8");
		prop.put("sequence.0", "0");
		return prop;
	}

	/**
	 * Four points with first values ±16, the largeur of 32, and second values -3 to 5 against a
	 * hauteur of 9. rotation false.
	 */
	private static Properties barb() {
		Properties prop = new Properties();
		prop.put("hauteur", "9");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/barb.png");
		prop.put("friction", "10");
		prop.put("sequence.45", "0");
		prop.put("sequence.0", "0");
		prop.put("point.004", "-16,5");
		prop.put("point.003", "16,5");
		prop.put("point.002", "16,-3");
		prop.put("sequence.67", "0");
		prop.put("point.001", "-16,-2");
		prop.put("densite", "0");
		prop.put("largeur", "32");
		prop.put("rotation", "false");
		return prop;
	}

	/**
	 * A rectangle of ±64 by -9 to 7, a 128 by 16 span against largeur 124 and hauteur 18. The
	 * three non-zero sequence keys all hold 178.
	 */
	private static Properties gouttiere() {
		Properties prop = new Properties();
		prop.put("hauteur", "18");
		prop.put("rebond", "0");
		prop.put("sequence.22", "178");
		prop.put("image", "/gouttiere.png");
		prop.put("friction", "10");
		prop.put("sequence.45", "178");
		prop.put("sequence.0", "0");
		prop.put("point.004", "64,-9");
		prop.put("point.003", "64,7");
		prop.put("point.002", "-64,7");
		prop.put("sequence.67", "178");
		prop.put("point.001", "-64,-9");
		prop.put("densite", "4");
		prop.put("largeur", "124");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * Three points spanning -12 to 13 and -48 to 48, giving exactly the largeur of 25 and the
	 * hauteur of 96.
	 */
	private static Properties ecl() {
		Properties prop = new Properties();
		prop.put("hauteur", "96");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/ecl.png");
		prop.put("friction", "10");
		prop.put("sequence.45", "0");
		// Four values, 0 twice then 1 twice; the other sequence keys hold 0.
		prop.put("sequence.0", "0,0,1,1");
		prop.put("point.003", "13,-17");
		prop.put("point.002", "-12,48");
		prop.put("sequence.67", "0");
		prop.put("point.001", "-1,-48");
		prop.put("densite", "0");
		prop.put("largeur", "25");
		prop.put("rotation", "false");
		return prop;
	}

	/**
	 * Same four corners as planche (±60, ±3) with the /br.png image and hauteur and largeur of 1.
	 * Only sequence.22 is non-zero, at 240.
	 */
	private static Properties br6() {
		Properties prop = new Properties();
		prop.put("hauteur", "1");
		prop.put("rebond", "0");
		prop.put("sequence.22", "240");
		prop.put("image", "/br.png");
		prop.put("friction", "10");
		prop.put("sequence.45", "0");
		prop.put("sequence.0", "0");
		prop.put("point.004", "-60,-3");
		prop.put("point.003", "-60,3");
		prop.put("point.002", "60,3");
		prop.put("sequence.67", "0");
		prop.put("point.001", "60,-3");
		prop.put("densite", "1");
		prop.put("largeur", "1");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * The corners of br0 listed in the opposite winding order, with densite 4 instead of 0.
	 */
	private static Properties br20() {
		Properties prop = new Properties();
		prop.put("hauteur", "1");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/br.png");
		prop.put("friction", "10");
		prop.put("sequence.45", "0");
		prop.put("sequence.0", "0");
		prop.put("point.004", "10,-1");
		prop.put("point.003", "10,1");
		prop.put("point.002", "-10,1");
		prop.put("sequence.67", "0");
		prop.put("point.001", "-10,-1");
		prop.put("densite", "4");
		prop.put("largeur", "1");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * Eight points within ±7 both ways inside a 16 by 15 frame. friction 10 and densite 1.
	 */
	private static Properties bai() {
		Properties prop = new Properties();
		prop.put("sequence.22", "1");
		prop.put("point.008", "-7,-5");
		prop.put("point.007", "-7,3");
		prop.put("point.006", "-4,6");
		prop.put("point.005", "1,7");
		prop.put("point.004", "6,3");
		prop.put("point.003", "7,-5");
		prop.put("point.002", "4,-7");
		prop.put("point.001", "-5,-7");
		prop.put("friction", "10");
		prop.put("hauteur", "15");
		prop.put("sequence.67", "3");
		prop.put("image", "/bai.png");
		prop.put("rebond", "0");
		prop.put("rotation", "true");
		prop.put("sequence.45", "2");
		prop.put("densite", "1");
		prop.put("largeur", "16");
		prop.put("sequence.0", "0");
		return prop;
	}

	/**
	 * Seven points spanning -5 to 6 and -5 to 5 inside a 13 by 12 frame. Sequence keys all hold 0.
	 */
	private static Properties tet() {
		Properties prop = new Properties();
		prop.put("sequence.22", "0");
		prop.put("point.007", "-4,3");
		prop.put("point.006", "-2,5");
		prop.put("point.005", "2,5");
		prop.put("point.004", "4,4");
		prop.put("point.003", "6,0");
		prop.put("point.002", "6,-4");
		prop.put("point.001", "-5,-5");
		prop.put("friction", "10");
		prop.put("hauteur", "12");
		prop.put("sequence.67", "0");
		prop.put("image", "/tet.png");
		prop.put("rebond", "0");
		prop.put("rotation", "true");
		prop.put("sequence.45", "0");
		prop.put("densite", "1");
		prop.put("largeur", "13");
		prop.put("sequence.0", "0");
		return prop;
	}

	/**
	 * A rectangle of ±2 by ±4, exactly the largeur of 4 and the hauteur of 8. friction, densite
	 * and rebond are all 0.
	 */
	private static Properties mec() {
		Properties prop = new Properties();
		prop.put("hauteur", "8");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/mec.png");
		prop.put("friction", "0");
		prop.put("sequence.45", "0");
		prop.put("sequence.0", "0");
		prop.put("point.004", "-2,-4");
		prop.put("point.003", "2,-4");
		prop.put("point.002", "2,4");
		prop.put("sequence.67", "0");
		prop.put("point.001", "-2,4");
		prop.put("densite", "0");
		prop.put("largeur", "4");
		prop.put("rotation", "false");
		return prop;
	}

	/**
	 * Four points whose first values run -64 to 65 and second values ±8, exactly the largeur of
	 * 129 and hauteur of 16; the two long sides are offset from each other. sequence.45 and
	 * sequence.67 hold 128.
	 */
	private static Properties etagere() {
		Properties prop = new Properties();
		prop.put("hauteur", "16");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/etagere.png");
		prop.put("friction", "10");
		prop.put("sequence.45", "128");
		prop.put("sequence.0", "0");
		prop.put("point.004", "50,-8");
		prop.put("point.003", "65,8");
		prop.put("point.002", "-50,8");
		prop.put("sequence.67", "128");
		prop.put("point.001", "-64,-8");
		prop.put("densite", "1");
		prop.put("largeur", "129");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * Eight points spanning -8 to 7 and -8 to 10 inside a 21 by 21 frame. rebond 1 and densite 2.
	 */
	private static Properties kiw() {
		Properties prop = new Properties();
		prop.put("sequence.22", "1");
		prop.put("point.008", "-6,10");
		prop.put("point.007", "5,10");
		prop.put("point.006", "7,7");
		prop.put("point.005", "7,-3");
		prop.put("point.004", "3,-8");
		prop.put("point.003", "-6,-8");
		prop.put("point.002", "-8,-5");
		prop.put("point.001", "-8,7");
		prop.put("friction", "8");
		prop.put("hauteur", "21");
		prop.put("sequence.67", "3");
		prop.put("image", "/kiw.png");
		prop.put("rebond", "1");
		prop.put("rotation", "true");
		prop.put("sequence.45", "2");
		prop.put("densite", "2");
		prop.put("largeur", "21");
		prop.put("sequence.0", "0");
		return prop;
	}

	/**
	 * Five points spanning -15 to 13 and -6 to 7 inside a 32 by 30 frame. densite 3.
	 */
	private static Properties epo() {
		Properties prop = new Properties();
		prop.put("hauteur", "30");
		prop.put("rebond", "0");
		prop.put("sequence.22", "1");
		prop.put("image", "/epo.png");
		prop.put("friction", "8");
		prop.put("sequence.45", "2");
		prop.put("sequence.0", "0");
		prop.put("point.005", "-15,-6");
		prop.put("point.004", "-15,7");
		prop.put("point.003", "13,7");
		prop.put("point.002", "13,1");
		prop.put("sequence.67", "3");
		prop.put("point.001", "12,-6");
		prop.put("densite", "3");
		prop.put("largeur", "32");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * A rectangle of -4 to 5 by -6 to 7 inside a 15 by 15 frame. friction 5 and densite 1.
	 */
	private static Properties suc() {
		Properties prop = new Properties();
		prop.put("hauteur", "15");
		prop.put("rebond", "0");
		prop.put("sequence.22", "1");
		prop.put("image", "/suc.png");
		prop.put("friction", "5");
		prop.put("sequence.45", "2");
		prop.put("sequence.0", "0");
		prop.put("point.004", "5,7");
		prop.put("point.003", "5,-6");
		prop.put("point.002", "-4,-6");
		prop.put("sequence.67", "3");
		prop.put("point.001", "-4,7");
		prop.put("densite", "1");
		prop.put("largeur", "15");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * The image path is /roug.png, not one named after the entry. A square of ±5, exactly the 10
	 * by 10 frame.
	 */
	private static Properties bout() {
		Properties prop = new Properties();
		prop.put("hauteur", "10");
		prop.put("rebond", "0");
		prop.put("sequence.22", "1");
		prop.put("image", "/roug.png");
		prop.put("friction", "10");
		prop.put("sequence.45", "2");
		prop.put("sequence.0", "0");
		prop.put("point.004", "-5,5");
		prop.put("point.003", "5,5");
		prop.put("point.002", "5,-5");
		prop.put("sequence.67", "3");
		prop.put("point.001", "-5,-5");
		prop.put("densite", "0");
		prop.put("largeur", "10");
		prop.put("rotation", "false");
		return prop;
	}

	/**
	 * Each of the four sequence keys holds the list "0,1,2", and intelligence is set to "souris".
	 * Four points span -15 to 14 and -3 to 5.
	 */
	private static Properties sou() {
		Properties prop = new Properties();
		prop.put("hauteur", "11");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0,1,2");
		prop.put("image", "/sou.png");
		prop.put("friction", "2");
		prop.put("sequence.45", "0,1,2");
		prop.put("sequence.0", "0,1,2");
		prop.put("point.004", "8,5");
		prop.put("point.003", "-15,5");
		prop.put("point.002", "-15,-3");
		prop.put("sequence.67", "0,1,2");
		prop.put("point.001", "14,-3");
		prop.put("densite", "4");
		prop.put("largeur", "32");
		prop.put("intelligence", "souris");
		prop.put("rotation", "false");
		return prop;
	}

	/**
	 * Repeats ten's points but without point.016 (7,-4), so the ring has 15 points. sequence.0
	 * holds three 0s then three 1s, the other sequence keys 0, and rotation is false.
	 */
	private static Properties ten2() {
		Properties prop = new Properties();
		prop.put("point.009", "-7,2");
		prop.put("sequence.22", "0");
		prop.put("point.008", "-6,5");
		prop.put("point.007", "-4,7");
		prop.put("point.006", "-1,8");
		prop.put("point.005", "2,8");
		prop.put("point.004", "5,7");
		prop.put("point.003", "7,5");
		prop.put("point.002", "8,2");
		prop.put("point.001", "8,-1");
		prop.put("friction", "1");
		prop.put("hauteur", "15");
		prop.put("sequence.67", "0");
		prop.put("point.015", "5,-6");
		prop.put("point.014", "2,-7");
		prop.put("point.013", "-1,-7");
		prop.put("image", "/ten2.png");
		prop.put("point.012", "-4,-6");
		prop.put("point.011", "-6,-4");
		prop.put("rebond", "2");
		prop.put("point.010", "-7,-1");
		prop.put("rotation", "false");
		prop.put("sequence.45", "0");
		prop.put("densite", "1");
		prop.put("largeur", "15");
		prop.put("sequence.0", "0,0,0,1,1,1");
		return prop;
	}

	/**
	 * Eight points on an octagon of radius 7, put in ascending key order, inside a 15 by 15 frame.
	 * densite 8.
	 */
	private static Properties o4() {
		Properties prop = new Properties();
		prop.put("point.001", "-7,0");
		prop.put("point.002", "-5,-5");
		prop.put("point.003", "0,-7");
		prop.put("point.004", "5,-5");
		prop.put("point.005", "7,0");
		prop.put("point.006", "5,5");
		prop.put("point.007", "0,7");
		prop.put("point.008", "-5,5");
		prop.put("image", "/o4.png");
		prop.put("hauteur", "15");
		prop.put("largeur", "15");
		prop.put("sequence.0", "0");
		prop.put("sequence.22", "1");
		prop.put("sequence.45", "2");
		prop.put("sequence.67", "3");
		prop.put("friction", "8");
		prop.put("rebond", "0");
		prop.put("densite", "8");
		prop.put("rotation", "true");
		return prop;
	}

	/**
	 * Eight points spanning -29 to 29 and ±9 against largeur 60 and hauteur 20. Like i3 it adds a
	 * bare sequence key of four 0s then four 1s.
	 */
	private static Properties ha() {
		Properties prop = new Properties();
		prop.put("sequence.22", "0");
		prop.put("point.008", "11,9");
		prop.put("point.007", "-11,9");
		prop.put("point.006", "-20,4");
		prop.put("point.005", "-28,-4");
		prop.put("point.004", "-29,-9");
		prop.put("point.003", "29,-9");
		prop.put("point.002", "28,-4");
		prop.put("point.001", "20,4");
		prop.put("friction", "1");
		prop.put("hauteur", "20");
		prop.put("sequence.67", "0");
		prop.put("sequence", "0,0,0,0,1,1,1,1");
		prop.put("image", "/ha.png");
		prop.put("rebond", "1");
		prop.put("rotation", "true");
		prop.put("sequence.45", "0");
		prop.put("densite", "1");
		prop.put("largeur", "60");
		prop.put("sequence.0", "0");
		return prop;
	}

	/**
	 * Three points forming a one-unit triangle near (-20,17), off the origin. The bare sequence
	 * key holds the single value 0, and densite is 0.
	 */
	private static Properties grille() {
		Properties prop = new Properties();
		prop.put("sequence.22", "0");
		prop.put("point.003", "-21,17");
		prop.put("point.002", "-20,17");
		prop.put("point.001", "-20,16");
		prop.put("friction", "1");
		prop.put("hauteur", "34");
		prop.put("sequence.67", "0");
		prop.put("sequence", "0");
		prop.put("image", "/grille.png");
		prop.put("rebond", "1");
		prop.put("rotation", "true");
		prop.put("sequence.45", "0");
		prop.put("densite", "0");
		prop.put("largeur", "47");
		prop.put("sequence.0", "0");
		return prop;
	}

	/**
	 * Maps a name to a newly built Properties by exact, case-sensitive String.equals, so the
	 * leading slash and the ".o" suffix must match; "/dia.o" returns dia() but "dia.o" or "/DIA.o"
	 * returns null. A null name throws NullPointerException from the first equals call.
	 */
	public static Properties charger(String pNomFichier) {
			
		// The chained conditionals are tried top to bottom and stop at the first match, so a name
		// near the end costs up to 69 comparisons. A new entry needs its own builder and a clause
		// before the final null, which is what any name outside the list returns.
		return 

	pNomFichier.equals("/br01.o")?br01():
		pNomFichier.equals("/wag2.o")?wag2():
		pNomFichier.equals("/bar.o")?bar():
		pNomFichier.equals("/dia.o")?dia():
		pNomFichier.equals("/at2.o")?at2():
		pNomFichier.equals("/zep2.o")?zep2():
		pNomFichier.equals("/mor.o")?mor():
		pNomFichier.equals("/wag1.o")?wag1():
		pNomFichier.equals("/bas.o")?bas():
		pNomFichier.equals("/tap.o")?tap():
		pNomFichier.equals("/br4.o")?br4():
		pNomFichier.equals("/at3.o")?at3():
		pNomFichier.equals("/sha1.o")?sha1():
		pNomFichier.equals("/o9.o")?o9():
		pNomFichier.equals("/sha2.o")?sha2():
		pNomFichier.equals("/boi.o")?boi():
		pNomFichier.equals("/ten.o")?ten():
		pNomFichier.equals("/poi.o")?poi():
		pNomFichier.equals("/br5.o")?br5():
		pNomFichier.equals("/at4.o")?at4():
		pNomFichier.equals("/zep.o")?zep():
		pNomFichier.equals("/mai2.o")?mai2():
		pNomFichier.equals("/poiv.o")?poiv():
		pNomFichier.equals("/feu.o")?feu():
		pNomFichier.equals("/cor.o")?cor():
		pNomFichier.equals("/br0.o")?br0():
		pNomFichier.equals("/tas.o")?tas():
		pNomFichier.equals("/pom.o")?pom():
		pNomFichier.equals("/can.o")?can():
		pNomFichier.equals("/br1.o")?br1():
		pNomFichier.equals("/br80.o")?br80():
		pNomFichier.equals("/planche2.o")?planche2():
		pNomFichier.equals("/planche3.o")?planche3():
		pNomFichier.equals("/at1.o")?at1():
		pNomFichier.equals("/mai.o")?mai():
		pNomFichier.equals("/wag3.o")?wag3():
		pNomFichier.equals("/sc.o")?sc():
		pNomFichier.equals("/sel.o")?sel():
		pNomFichier.equals("/brfil.o")?brfil():
		pNomFichier.equals("/brdom.o")?brdom():
		pNomFichier.equals("/planche3bis.o")?planche3bis():
		pNomFichier.equals("/toa.o")?toa():
		pNomFichier.equals("/jam.o")?jam():
		pNomFichier.equals("/pil.o")?pil():
		pNomFichier.equals("/bar2.o")?bar2():
		pNomFichier.equals("/i3.o")?i3():
		pNomFichier.equals("/cub.o")?cub():
		pNomFichier.equals("/bou.o")?bou():
		pNomFichier.equals("/planche.o")?planche():
		pNomFichier.equals("/mai3.o")?mai3():
		pNomFichier.equals("/bar3.o")?bar3():
		pNomFichier.equals("/barb.o")?barb():
		pNomFichier.equals("/gouttiere.o")?gouttiere():
		pNomFichier.equals("/ecl.o")?ecl():
		pNomFichier.equals("/br6.o")?br6():
		pNomFichier.equals("/br20.o")?br20():
		pNomFichier.equals("/bai.o")?bai():
		pNomFichier.equals("/tet.o")?tet():
		pNomFichier.equals("/mec.o")?mec():
		pNomFichier.equals("/etagere.o")?etagere():
		pNomFichier.equals("/kiw.o")?kiw():
		pNomFichier.equals("/epo.o")?epo():
		pNomFichier.equals("/suc.o")?suc():
		pNomFichier.equals("/bout.o")?bout():
		pNomFichier.equals("/sou.o")?sou():
		pNomFichier.equals("/ten2.o")?ten2():
		pNomFichier.equals("/o4.o")?o4():
		pNomFichier.equals("/ha.o")?ha():
		pNomFichier.equals("/grille.o")?grille():null;
	}

	
}

/*
 * Builds the settings for a named effect entirely in code. charger compares a resource-style name
 * such as "/boum.e" against a fixed list and calls the matching private builder. Each builder
 * creates a new Properties holding four String values: "image", a resource path; "hauteur" and
 * "largeur", whole numbers stored as text; and "sequence", a comma-separated list of indices.
 * Nothing is cached or shared, so each call returns a separate object that a caller may change
 * freely. A name not in the list yields null rather than an exception.
 */
package metier;

import java.util.Properties;

public final class EffetsFactory {
	/**
	 * The 24 entries repeat each index from 0 to 7 three times in a row. veng lists the same
	 * indices in reverse order, with the same 21 and 45 sizes but its own image.
	 */
	private static Properties vend() {
		// Values are put as Strings on purpose. Properties.getProperty returns null for any
		// non-String value, so storing an Integer under "hauteur" or "largeur" would make a
		// getProperty lookup miss it.
		Properties props = new Properties();
		props.put("image", "/vend.png");
		props.put("hauteur", "21");
		props.put("largeur", "45");
		props.put("sequence", "0,0,0,1,1,1,2,2,2,3,3,3,4,4,4,5,5,5,6,6,6,7,7,7");
		return props;
	}

	/**
	 * The request "/ifle2.e" reads "/fle2.png", not "/ifle2.png". The image name therefore cannot
	 * be derived from the request name by swapping the extension; ifle3, ifle4, ifle5, ven and
	 * rou2 differ the same way.
	 */
	private static Properties ifle2() {
		Properties props = new Properties();
		props.put("image", "/fle2.png");
		props.put("hauteur", "40");
		props.put("largeur", "80");
		// The single index "0" gives a one-entry list, the form also used by rid, i1, i2, roug,
		// vert and the nap builders.
		props.put("sequence", "0");
		return props;
	}

	private static Properties e2() {
		Properties props = new Properties();
		props.put("image", "/e2.png");
		props.put("hauteur", "32");
		props.put("largeur", "15");
		props.put("sequence", "0,0,1,1,2,2");
		return props;
	}

	/**
	 * The seven indices 0 to 6 appear once each, unlike most builders here, which hold each index
	 * for two or three entries.
	 */
	private static Properties boum() {
		Properties props = new Properties();
		props.put("image", "/boum.png");
		props.put("hauteur", "32");
		props.put("largeur", "32");
		props.put("sequence", "0,1,2,3,4,5,6");
		return props;
	}

	private static Properties ifle3() {
		Properties props = new Properties();
		props.put("image", "/fle3.png");
		props.put("hauteur", "40");
		props.put("largeur", "80");
		props.put("sequence", "0");
		return props;
	}

	private static Properties rid() {
		Properties props = new Properties();
		props.put("image", "/rid.png");
		props.put("hauteur", "192");
		props.put("largeur", "32");
		props.put("sequence", "0");
		return props;
	}

	/**
	 * dou and gout share the 60 by 50 sizes and the sequence "0,0,1,1" and differ only in image
	 * path, so editing one leaves the other unchanged.
	 */
	private static Properties dou() {
		Properties props = new Properties();
		props.put("image", "/dou.png");
		props.put("hauteur", "60");
		props.put("largeur", "50");
		props.put("sequence", "0,0,1,1");
		return props;
	}

	private static Properties i1() {
		Properties props = new Properties();
		props.put("image", "/i1.png");
		props.put("hauteur", "17");
		props.put("largeur", "17");
		props.put("sequence", "0");
		return props;
	}

	private static Properties eau() {
		Properties props = new Properties();
		props.put("image", "/eau.png");
		props.put("hauteur", "72");
		props.put("largeur", "16");
		props.put("sequence", "0,1,2");
		return props;
	}

	private static Properties pre3() {
		Properties props = new Properties();
		props.put("image", "/pre3.png");
		props.put("hauteur", "30");
		props.put("largeur", "48");
		props.put("sequence", "0,0,1,1,2,2");
		return props;
	}

	/**
	 * The twelve entries climb 0, 1, 2 and then step back to 1, each held for three positions, so
	 * the list ends on index 1 rather than on its lowest or highest index.
	 */
	private static Properties air2() {
		Properties props = new Properties();
		props.put("image", "/air2.png");
		props.put("hauteur", "50");
		props.put("largeur", "150");
		props.put("sequence", "0,0,0,1,1,1,2,2,2,1,1,1");
		return props;
	}

	private static Properties gout() {
		Properties props = new Properties();
		props.put("image", "/gout.png");
		props.put("hauteur", "60");
		props.put("largeur", "50");
		props.put("sequence", "0,0,1,1");
		return props;
	}

	/**
	 * Reuses "/rou.png" and the 30 by 30 sizes of rou, differing only in the sequence "0" instead
	 * of rou's "0,0,1,1,2,2,3,3".
	 */
	private static Properties rou2() {
		Properties props = new Properties();
		props.put("image", "/rou.png");
		props.put("hauteur", "30");
		props.put("largeur", "30");
		props.put("sequence", "0");
		return props;
	}

	private static Properties i3() {
		Properties props = new Properties();
		props.put("image", "/i3.png");
		props.put("hauteur", "20");
		props.put("largeur", "20");
		props.put("sequence", "0,0,0,0,1,1,1,1");
		return props;
	}

	private static Properties air1() {
		Properties props = new Properties();
		props.put("image", "/air1.png");
		props.put("hauteur", "50");
		props.put("largeur", "50");
		props.put("sequence", "0,0,1,1,2,2,3,3,4,4,5,5");
		return props;
	}

	private static Properties ifle4() {
		Properties props = new Properties();
		props.put("image", "/fle4.png");
		props.put("hauteur", "10");
		props.put("largeur", "11");
		props.put("sequence", "0");
		return props;
	}

	private static Properties pre() {
		Properties props = new Properties();
		props.put("image", "/pre.png");
		props.put("hauteur", "48");
		props.put("largeur", "16");
		props.put("sequence", "0,0,1,1,2,2");
		return props;
	}

	/**
	 * The reverse of ven's sequence, indices 4 down to 0 with three entries each, using the same
	 * 28 and 35 sizes but reading "/venb.png".
	 */
	private static Properties venb() {
		Properties props = new Properties();
		props.put("image", "/venb.png");
		props.put("hauteur", "28");
		props.put("largeur", "35");
		props.put("sequence", "4,4,4,3,3,3,2,2,2,1,1,1,0,0,0");
		return props;
	}

	private static Properties i2() {
		Properties props = new Properties();
		props.put("image", "/i2.png");
		props.put("hauteur", "17");
		props.put("largeur", "17");
		props.put("sequence", "0");
		return props;
	}

	private static Properties nap3() {
		Properties props = new Properties();
		props.put("image", "/nap3.png");
		props.put("hauteur", "80");
		props.put("largeur", "16");
		props.put("sequence", "0");
		return props;
	}

	private static Properties fum() {
		Properties props = new Properties();
		props.put("image", "/fum.png");
		props.put("hauteur", "16");
		props.put("largeur", "35");
		props.put("sequence", "0,0,1,1,2,2,3,3,4,4,5,5,6,6");
		return props;
	}

	private static Properties roug() {
		Properties props = new Properties();
		props.put("image", "/roug.png");
		props.put("hauteur", "10");
		props.put("largeur", "10");
		props.put("sequence", "0");
		return props;
	}

	private static Properties ifle5() {
		Properties props = new Properties();
		props.put("image", "/fle5.png");
		props.put("hauteur", "10");
		props.put("largeur", "11");
		props.put("sequence", "0");
		return props;
	}

	private static Properties pre2() {
		Properties props = new Properties();
		props.put("image", "/pre2.png");
		props.put("hauteur", "30");
		props.put("largeur", "48");
		props.put("sequence", "0,0,1,1,2,2");
		return props;
	}

	private static Properties fla() {
		Properties props = new Properties();
		props.put("image", "/fla.png");
		props.put("hauteur", "20");
		props.put("largeur", "16");
		props.put("sequence", "0,0,1,1,2,2,3,3");
		return props;
	}

	private static Properties veng() {
		Properties props = new Properties();
		props.put("image", "/veng.png");
		props.put("hauteur", "21");
		props.put("largeur", "45");
		props.put("sequence", "7,7,7,6,6,6,5,5,5,4,4,4,3,3,3,2,2,2,1,1,1,0,0,0");
		return props;
	}

	/**
	 * Counts down from index 3 to 0, two entries per index, eight entries in all.
	 */
	private static Properties gou() {
		Properties props = new Properties();
		props.put("image", "/gou.png");
		props.put("hauteur", "40");
		props.put("largeur", "32");
		props.put("sequence", "3,3,2,2,1,1,0,0");
		return props;
	}

	private static Properties vert() {
		Properties props = new Properties();
		props.put("image", "/vert.png");
		props.put("hauteur", "10");
		props.put("largeur", "10");
		props.put("sequence", "0");
		return props;
	}

	/**
	 * Reads "/venh.png", so "/ven.e" is the only request here whose image name adds a letter to
	 * the request stem.
	 */
	private static Properties ven() {
		Properties props = new Properties();
		props.put("image", "/venh.png");
		props.put("hauteur", "28");
		props.put("largeur", "35");
		props.put("sequence", "0,0,0,1,1,1,2,2,2,3,3,3,4,4,4");
		return props;
	}

	private static Properties dra() {
		Properties props = new Properties();
		props.put("image", "/dra.png");
		props.put("hauteur", "30");
		props.put("largeur", "12");
		props.put("sequence", "0,0,1,1,2,2");
		return props;
	}

	private static Properties nap2() {
		Properties props = new Properties();
		props.put("image", "/nap2.png");
		props.put("hauteur", "80");
		props.put("largeur", "32");
		props.put("sequence", "0");
		return props;
	}

	private static Properties rou() {
		Properties props = new Properties();
		props.put("image", "/rou.png");
		props.put("hauteur", "30");
		props.put("largeur", "30");
		props.put("sequence", "0,0,1,1,2,2,3,3");
		return props;
	}

	private static Properties nap1() {
		Properties props = new Properties();
		props.put("image", "/nap1.png");
		props.put("hauteur", "80");
		props.put("largeur", "22");
		props.put("sequence", "0");
		return props;
	}

	/**
	 * Matches with exact, case-sensitive String.equals, so the leading "/" and the ".e" suffix are
	 * required: "/boum.e" returns the boum settings, while "boum.e" or "/Boum.e" returns null. A
	 * null argument throws NullPointerException at the first comparison, because equals is called
	 * on it. No name appears twice, so the first match is the only match; to add an effect, write
	 * a builder and add one branch.
	 */
	public static Properties charger(String pNomFichier) {
		// Stays null when no branch matches, which is how an unknown name reaches the caller.
		Properties props = null;

		if (pNomFichier.equals("/vend.e")) {
			props = vend();
		} else if (pNomFichier.equals("/ifle2.e")) {
			props = ifle2();
		} else if (pNomFichier.equals("/e2.e")) {
			props = e2();
		} else if (pNomFichier.equals("/boum.e")) {
			props = boum();
		} else if (pNomFichier.equals("/ifle3.e")) {
			props = ifle3();
		} else if (pNomFichier.equals("/rid.e")) {
			props = rid();
		} else if (pNomFichier.equals("/dou.e")) {
			props = dou();
		} else if (pNomFichier.equals("/i1.e")) {
			props = i1();
		} else if (pNomFichier.equals("/eau.e")) {
			props = eau();
		} else if (pNomFichier.equals("/pre3.e")) {
			props = pre3();
		} else if (pNomFichier.equals("/air2.e")) {
			props = air2();
		} else if (pNomFichier.equals("/gout.e")) {
			props = gout();
		} else if (pNomFichier.equals("/rou2.e")) {
			props = rou2();
		} else if (pNomFichier.equals("/i3.e")) {
			props = i3();
		} else if (pNomFichier.equals("/air1.e")) {
			props = air1();
		} else if (pNomFichier.equals("/ifle4.e")) {
			props = ifle4();
		} else if (pNomFichier.equals("/pre.e")) {
			props = pre();
		} else if (pNomFichier.equals("/venb.e")) {
			props = venb();
		} else if (pNomFichier.equals("/i2.e")) {
			props = i2();
		} else if (pNomFichier.equals("/nap3.e")) {
			props = nap3();
		} else if (pNomFichier.equals("/fum.e")) {
			props = fum();
		} else if (pNomFichier.equals("/roug.e")) {
			props = roug();
		} else if (pNomFichier.equals("/ifle5.e")) {
			props = ifle5();
		} else if (pNomFichier.equals("/pre2.e")) {
			props = pre2();
		} else if (pNomFichier.equals("/fla.e")) {
			props = fla();
		} else if (pNomFichier.equals("/veng.e")) {
			props = veng();
		} else if (pNomFichier.equals("/gou.e")) {
			props = gou();
		} else if (pNomFichier.equals("/vert.e")) {
			props = vert();
		} else if (pNomFichier.equals("/ven.e")) {
			props = ven();
		} else if (pNomFichier.equals("/dra.e")) {
			props = dra();
		} else if (pNomFichier.equals("/nap2.e")) {
			props = nap2();
		} else if (pNomFichier.equals("/rou.e")) {
			props = rou();
		} else if (pNomFichier.equals("/nap1.e")) {
			props = nap1();
		}

		return props;
	}
}

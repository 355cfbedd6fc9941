package metier;

import java.util.Properties;

public final class ObjetsFactory {
	private static Properties thinBeam01() {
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

	private static Properties wagon2() {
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

	private static Properties diamond() {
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

	private static Properties arrow2() {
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

	private static Properties zeppelin2() {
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
		prop.put("intelligence", "dirigeable");
		return prop;
	}

	private static Properties mortar() {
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

	private static Properties wagon1() {
		Properties prop = new Properties();
		prop.put("hauteur", "40");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/wag1.png");
		prop.put("friction", "0");
		prop.put("sequence.45", "0");
		prop.put("point.006", "-20,0");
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

	private static Properties base() {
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

	private static Properties thinBeam4() {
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

	private static Properties arrow3() {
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

	private static Properties shard1() {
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

	private static Properties ring9() {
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

	private static Properties shard2() {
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

	private static Properties buoy() {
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

	private static Properties tennis() {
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

	private static Properties fish() {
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

	private static Properties thinBeam5() {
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

	private static Properties arrow4() {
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

	private static Properties zeppelin() {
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

	private static Properties chainLink2() {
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

	private static Properties fire() {
		Properties prop = new Properties();
		prop.put("hauteur", "80");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/feu.png");
		prop.put("friction", "0");
		prop.put("sequence.45", "0");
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

	private static Properties coral() {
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

	private static Properties thinBeam0() {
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

	private static Properties heap() {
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

	private static Properties apple() {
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

	private static Properties thinBeam1() {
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

	private static Properties thinBeam80() {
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

	private static Properties arrow1() {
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

	private static Properties chainLink() {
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

	private static Properties wagon3() {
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

	private static Properties scale() {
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

	private static Properties salt() {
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

	private static Properties towel() {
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

	private static Properties pillar() {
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

	private static Properties icon3() {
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

	private static Properties cube() {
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

	private static Properties bouncer() {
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

	private static Properties chainLink3() {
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

	private static Properties eclipse() {
		Properties prop = new Properties();
		prop.put("hauteur", "96");
		prop.put("rebond", "0");
		prop.put("sequence.22", "0");
		prop.put("image", "/ecl.png");
		prop.put("friction", "10");
		prop.put("sequence.45", "0");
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

	private static Properties thinBeam6() {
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

	private static Properties thinBeam20() {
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

	private static Properties bait() {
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

	private static Properties head() {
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

	private static Properties mechanic() {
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

	private static Properties kiwi() {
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

	private static Properties epoxy() {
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

	private static Properties sucker() {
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

	private static Properties saucer() {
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

	private static Properties tennis2() {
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

	private static Properties ring4() {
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

	private static Properties hatch() {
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

	public static Properties charger(String name) {
			
		return 

	name.equals("/br01.o")?thinBeam01():
		name.equals("/wag2.o")?wagon2():
		name.equals("/bar.o")?bar():
		name.equals("/dia.o")?diamond():
		name.equals("/at2.o")?arrow2():
		name.equals("/zep2.o")?zeppelin2():
		name.equals("/mor.o")?mortar():
		name.equals("/wag1.o")?wagon1():
		name.equals("/bas.o")?base():
		name.equals("/tap.o")?tap():
		name.equals("/br4.o")?thinBeam4():
		name.equals("/at3.o")?arrow3():
		name.equals("/sha1.o")?shard1():
		name.equals("/o9.o")?ring9():
		name.equals("/sha2.o")?shard2():
		name.equals("/boi.o")?buoy():
		name.equals("/ten.o")?tennis():
		name.equals("/poi.o")?fish():
		name.equals("/br5.o")?thinBeam5():
		name.equals("/at4.o")?arrow4():
		name.equals("/zep.o")?zeppelin():
		name.equals("/mai2.o")?chainLink2():
		name.equals("/poiv.o")?poiv():
		name.equals("/feu.o")?fire():
		name.equals("/cor.o")?coral():
		name.equals("/br0.o")?thinBeam0():
		name.equals("/tas.o")?heap():
		name.equals("/pom.o")?apple():
		name.equals("/can.o")?can():
		name.equals("/br1.o")?thinBeam1():
		name.equals("/br80.o")?thinBeam80():
		name.equals("/planche2.o")?planche2():
		name.equals("/planche3.o")?planche3():
		name.equals("/at1.o")?arrow1():
		name.equals("/mai.o")?chainLink():
		name.equals("/wag3.o")?wagon3():
		name.equals("/sc.o")?scale():
		name.equals("/sel.o")?salt():
		name.equals("/brfil.o")?brfil():
		name.equals("/brdom.o")?brdom():
		name.equals("/planche3bis.o")?planche3bis():
		name.equals("/toa.o")?towel():
		name.equals("/jam.o")?jam():
		name.equals("/pil.o")?pillar():
		name.equals("/bar2.o")?bar2():
		name.equals("/i3.o")?icon3():
		name.equals("/cub.o")?cube():
		name.equals("/bou.o")?bouncer():
		name.equals("/planche.o")?planche():
		name.equals("/mai3.o")?chainLink3():
		name.equals("/bar3.o")?bar3():
		name.equals("/barb.o")?barb():
		name.equals("/gouttiere.o")?gouttiere():
		name.equals("/ecl.o")?eclipse():
		name.equals("/br6.o")?thinBeam6():
		name.equals("/br20.o")?thinBeam20():
		name.equals("/bai.o")?bait():
		name.equals("/tet.o")?head():
		name.equals("/mec.o")?mechanic():
		name.equals("/etagere.o")?etagere():
		name.equals("/kiw.o")?kiwi():
		name.equals("/epo.o")?epoxy():
		name.equals("/suc.o")?sucker():
		name.equals("/bout.o")?bout():
		name.equals("/sou.o")?saucer():
		name.equals("/ten2.o")?tennis2():
		name.equals("/o4.o")?ring4():
		name.equals("/ha.o")?hatch():
		name.equals("/grille.o")?grille():null;
	}

	
}

package metier;

import com.zenvalin.dymix.Vector2;

import consts.Ressources;

import j2me.Image;

import java.util.Properties;

public final class Factory {
	/** ordonnée des pistes posées au sol (le sol commence à y = 304) */
	private static final int Y_PISTE = 298;

	private static final int EFFET = 0;
	private static final int INTERRUPTEUR = 1;
	private static final int AIRE = 2;

	/**
	 * Un niveau : la carte de sa pièce, un départ en l'air et la piste au sol.
	 */
	private static Niveau niveau(String pMap, int pXInit, int pYInit, int pOrientation, int pXPiste, long pTempsOr) {
		Niveau niveau = new Niveau();
		niveau.map = Map.creerMap(pMap);
		niveau.xInit = pXInit;
		niveau.yInit = pYInit;
		niveau.orientation = pOrientation;
		niveau.tempsOr = pTempsOr;
		niveau.tempsArgent = pTempsOr * 3 / 2;
		niveau.tempsBronze = pTempsOr * 2;
		niveau.objets = new Objet[] {Objet.creerObjet("/at1.o", pXPiste, Y_PISTE, "piste", true, 0, 0, false, 0, 0, false)};
		niveau.indiceAtt = 0;
		// le panneau se place au-dessus de la piste à chaque mise à jour
		niveau.effets = new Effet[] {creerEffet("/ifle2.e", AIRE, "aire", 0, 0)};
		niveau.bordures = new Bordure[0];
		niveau.jointures = new Couple[0];
		return niveau;
	}

	/**
	 * Le tutorial : le départ et la piste, un objet à treuiller, la barre qui ferme la piste
	 * et l'interrupteur vert qui l'ouvre.
	 */
	private static Niveau gre4() {
		Niveau niveau = niveau("gre2", 50, 150, 2, 560, 30000);

		Objet barre = Objet.creerObjet("/br01.o", 560, 247, "barre", true, 0, 0, false, 0, 0, false);
		barre.collisions.addElement(new Couple("helico", "texte3"));
		niveau.objets = new Objet[] {niveau.objets[0], Objet.creerObjet("/cub.o", 200, 289, "caisse", true, 0, 0, false, 0, 0, true), barre};

		Effet depart = creerEffet("/ifle4.e", EFFET, "depart", 45, 145);
		depart.collisions.addElement(new Couple("helico", "texte1"));
		Effet fleche = creerEffet("/ifle3.e", EFFET, "fleche", 160, 220);
		fleche.collisions.addElement(new Couple("helico", "texte2"));
		Effet interrupteur = creerEffet("/i1.e", INTERRUPTEUR, "interrupteur", 330, 30);
		interrupteur.collisions.addElement(new Couple("helico", "ouverture"));
		niveau.effets = new Effet[] {niveau.effets[0], depart, fleche, interrupteur};

		// les murs de part et d'autre de la piste, fermée par la barre
		niveau.bordures = new Bordure[] {creerMur(528), creerMur(586)};

		ajouterScript(niveau, "texte1", "depart", new String[][] {{"texte", "TUTO1"}, {"presence", "false"}});
		ajouterScript(niveau, "texte2", "fleche", new String[][] {{"texte", "TUTO2"}, {"presence", "false"}});
		ajouterScript(niveau, "texte3", "barre", new String[][] {{"texte", "TUTO3"}});
		ajouterScript(niveau, "ouverture", "barre", new String[][] {{"presence", "false"}, {"texte", "TUTO4"}});
		return niveau;
	}

	private static Bordure creerMur(int pX) {
		Bordure mur = new Bordure(pX, 250, false);
		mur.points.addElement(new Vector2(0, 0));
		mur.points.addElement(new Vector2(6, 0));
		mur.points.addElement(new Vector2(6, 54));
		mur.points.addElement(new Vector2(0, 54));
		return mur;
	}

	private static Effet creerEffet(String pSource, int pGenre, String pNom, int pX, int pY) {
		Properties props = EffetsFactory.charger(pSource);
		Image image = Ressources.getImage(props.getProperty("image"));
		int largeur = Integer.parseInt(props.getProperty("largeur"));
		int hauteur = Integer.parseInt(props.getProperty("hauteur"));
		int[] sequence = ModeleObjet.getSequence(props, "sequence");

		Effet effet;
		if (pGenre == INTERRUPTEUR) {
			effet = new Interrupteur(image, largeur, hauteur, sequence, pX, pY);
		} else if (pGenre == AIRE) {
			effet = new AireAtterrissage(image, largeur, hauteur, sequence, pX, pY);
		} else {
			effet = new Effet(image, largeur, hauteur, sequence, pX, pY);
		}
		effet.nom = pNom;
		return effet;
	}

	private static void ajouterScript(Niveau pNiveau, String pNom, String pCible, String[][] pLignes) {
		Script script = new Script();
		script.nom = pNom;
		script.cible = pCible;
		for (int i = 0; i < pLignes.length; i++) {
			LigneScript ligne = new LigneScript();
			ligne.type = pLignes[i][0];
			ligne.valeur1 = pLignes[i][1];
			script.lignes.addElement(ligne);
		}
		pNiveau.scripts.put(pNom, script);
	}

	public static Niveau charger(String pNomFichier) {
		return
		pNomFichier.equals("/cui1.hyp") ? niveau("cui", 60, 120, 2, 560, 15000) :
		pNomFichier.equals("/cui2.hyp") ? niveau("cui", 580, 100, 0, 90, 16000) :
		pNomFichier.equals("/cui3.hyp") ? niveau("cui", 320, 60, 2, 600, 14000) :
		pNomFichier.equals("/cui4.hyp") ? niveau("cui", 60, 60, 2, 330, 13000) :
		pNomFichier.equals("/sdb1.hyp") ? niveau("sdb", 60, 120, 2, 580, 16000) :
		pNomFichier.equals("/sdb2.hyp") ? niveau("sdb", 600, 80, 0, 60, 17000) :
		pNomFichier.equals("/sdb3.hyp") ? niveau("sdb", 320, 100, 2, 500, 14000) :
		pNomFichier.equals("/sdb4.hyp") ? niveau("sdb", 100, 60, 2, 400, 15000) :
		pNomFichier.equals("/jar1.hyp") ? niveau("jar", 60, 120, 2, 560, 16000) :
		pNomFichier.equals("/jar2.hyp") ? niveau("jar2", 580, 120, 0, 100, 16000) :
		pNomFichier.equals("/jar3.hyp") ? niveau("jar3", 60, 80, 2, 600, 17000) :
		pNomFichier.equals("/jar4.hyp") ? niveau("jar", 320, 60, 2, 80, 15000) :
		pNomFichier.equals("/sej1.hyp") ? niveau("sej", 60, 120, 2, 580, 16000) :
		pNomFichier.equals("/sej2.hyp") ? niveau("sej", 580, 100, 0, 120, 16000) :
		pNomFichier.equals("/sej3.hyp") ? niveau("sej", 320, 60, 2, 560, 14000) :
		pNomFichier.equals("/sej4.hyp") ? niveau("sej", 60, 60, 2, 420, 15000) :
		pNomFichier.equals("/cha1.hyp") ? niveau("cha", 60, 120, 2, 560, 16000) :
		pNomFichier.equals("/cha2.hyp") ? niveau("cha2", 600, 100, 0, 80, 17000) :
		pNomFichier.equals("/cha3.hyp") ? niveau("cha", 320, 60, 2, 600, 14000) :
		pNomFichier.equals("/cha4.hyp") ? niveau("cha2", 80, 80, 2, 360, 15000) :
		pNomFichier.equals("/gre1.hyp") ? niveau("gre", 60, 120, 2, 580, 16000) :
		pNomFichier.equals("/gre2.hyp") ? niveau("gre2", 580, 100, 0, 60, 17000) :
		pNomFichier.equals("/gre5.hyp") ? niveau("gre", 320, 60, 2, 520, 15000) :
		pNomFichier.equals("/gre4.hyp") ? gre4() : null;
	}
}

package metier;

import com.zenvalin.dymix.Vector2;

import consts.Ressources;

import j2me.Image;

import java.util.Properties;

/**
 * Builds every level in code. charger maps a level file name to one of the methods below.
 */
public final class Factory {
	/** ordonnée des pistes posées au sol (le sol commence à y = 304) */
	private static final int Y_PISTE = 298;

	/**
	 * Kinds for creerEffet. Any value other than INTERRUPTEUR or AIRE gives a plain Effet.
	 */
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
		// Silver allows 1.5 times the gold time and bronze twice it, so 16000 gives 24000 and
		// 32000. The division is integer, so 16001 gives 24001 for silver.
		niveau.tempsArgent = pTempsOr * 3 / 2;
		niveau.tempsBronze = pTempsOr * 2;
		// The piste is always objets[0]. Levels that change the piste overwrite that slot, and
		// ajouter keeps it first.
		niveau.objets = new Objet[] {Objet.creerObjet("/at1.o", pXPiste, Y_PISTE, "piste", true, 0, 0, false, 0, 0, false)};
		niveau.indiceAtt = 0;
		// le panneau se place au-dessus de la piste à chaque mise à jour
		niveau.effets = new Effet[] {creerEffet("/ifle2.e", AIRE, "aire", 0, 0)};
		// Never null: levels without bordures or jointures keep these empty arrays.
		niveau.bordures = new Bordure[0];
		niveau.jointures = new Couple[0];
		return niveau;
	}

	/** Un objet du niveau, sans force ni angle, mortel ou non */
	private static Objet objet(String pSource, int pX, int pY, String pNom, boolean pMortel) {
		return Objet.creerObjet(pSource, pX, pY, pNom, true, 0, 0, pMortel, 0, 0, false);
	}

	/** Ajoute des objets au niveau, après la piste */
	private static void ajouter(Niveau pNiveau, Objet... pObjets) {
		// Each call copies into a fresh array. Existing entries stay first and keep their order.
		Objet[] objets = new Objet[pNiveau.objets.length + pObjets.length];
		System.arraycopy(pNiveau.objets, 0, objets, 0, pNiveau.objets.length);
		System.arraycopy(pObjets, 0, objets, pNiveau.objets.length, pObjets.length);
		pNiveau.objets = objets;
	}

	/** Ajoute des effets au niveau, après le panneau de la piste */
	private static void ajouter(Niveau pNiveau, Effet... pEffets) {
		Effet[] effets = new Effet[pNiveau.effets.length + pEffets.length];
		System.arraycopy(pNiveau.effets, 0, effets, 0, pNiveau.effets.length);
		System.arraycopy(pEffets, 0, effets, pNiveau.effets.length, pEffets.length);
		pNiveau.effets = effets;
	}

	/** Deux poteaux de part et d'autre de la piste, fermés en haut par la porte */
	private static void porte(Niveau pNiveau, int pXPiste) {
		// The poteaux stand 28 pixels to each side of the piste, with the porte between them at y
		// 253. The scripts of sdb1, sej2, sej4 and cha1 target it by the name porte.
		ajouter(pNiveau, Objet.creerObjet("/planche3bis.o", pXPiste - 28, 280, "poteau", true, 0, 0, false, 90, 0, false),
				Objet.creerObjet("/planche3bis.o", pXPiste + 28, 280, "poteau", true, 0, 0, false, 90, 0, false),
				objet("/br01.o", pXPiste, 253, "porte", false));
	}

	/**
	 * Le repère du départ, sous l'hélicoptère : il affiche le texte du niveau, joue les scripts donnés
	 * dès les premières images, puis disparaît.
	 */
	private static void depart(Niveau pNiveau, String pTexte, String... pScripts) {
		// The marker faces the way of the start orientation and sits 5 pixels up and left of the
		// start point.
		Effet depart = creerEffet(pNiveau.orientation == OrientProxy.GAUCHE ? "/ifle4.e" : "/ifle5.e", EFFET, "depart", pNiveau.xInit - 5, pNiveau.yInit - 5);
		// The first pair runs the depart script added below. Each extra script name fires on the
		// same contact with the helico.
		depart.collisions.addElement(new Couple("helico", "depart"));
		for (int i = 0; i < pScripts.length; i++) {
			depart.collisions.addElement(new Couple("helico", pScripts[i]));
		}
		ajouter(pNiveau, depart);
		// Without a text, the marker only disappears.
		ajouterScript(pNiveau, "depart", "depart", pTexte == null ? new String[][] {{"presence", "false"}}
				: new String[][] {{"texte", pTexte}, {"presence", "false"}});
	}

	/** Le dirigeable du niveau, réveillé au départ, qui dérive de pForceX sous sa vitesse maximale */
	private static void dirigeable(Niveau pNiveau, String pSource, int pX, int pY, int pForceX) {
		// The envol script targets this object by the name dirigeable, and the departure marker
		// runs envol.
		ajouter(pNiveau, Objet.creerObjet(pSource, pX, pY, "dirigeable", true, pForceX, 0, false, 0, 300, false));
		depart(pNiveau, null, "envol");
		ajouterScript(pNiveau, "envol", "dirigeable", new String[][] {{"reveil", ""}});
	}

	/**
	 * Atterrissage : des fruits, un pot de confiture et un verre brisé au sol, sous le chemin de la piste.
	 */
	private static Niveau cui1() {
		Niveau niveau = niveau("cui", 60, 120, OrientProxy.GAUCHE, 560, 16000);
		ajouter(niveau, objet("/pom.o", 180, 290, "pomme", false), objet("/kiw.o", 215, 293, "kiwi", false),
				objet("/sha1.o", 330, 288, "verre", true), objet("/jam.o", 420, 298, "confiture", false));
		return niveau;
	}

	/**
	 * Marie va au bain : les bulles du bain-marie soulèvent l'hélicoptère ; le mortier et son pilon
	 * sur l'étagère, accrochée au mur par deux pitons.
	 */
	private static Niveau cui2() {
		Niveau niveau = niveau("cui", 580, 100, OrientProxy.DROITE, 90, 18000);
		ajouter(niveau, objet("/etagere.o", 470, 210, "etagere", false), objet("/mor.o", 440, 194, "mortier", false),
				objet("/pil.o", 500, 177, "pilon", false));
		// Negative y pushes up: the bubbles lift by 6 and the drop falls by 3.
		ajouter(niveau, creerVent("/pre2.e", "bulles1", 262, 274, 0, -6), creerVent("/pre3.e", "bulles2", 310, 274, 0, -6),
				creerVent("/pre2.e", "bulles3", 286, 244, 0, -6), creerVent("/pre3.e", "bulles4", 286, 214, 0, -6),
				creerVent("/gou.e", "goutte", 380, 60, 0, 3));
		// These are two small fixed points 60 pixels to either side of the etagere at x 470. The
		// jointures use "0" and "1" for the positions of these two bordures, so keep both in step.
		niveau.bordures = new Bordure[] {creerBordure(410, 190, 2, 2, false), creerBordure(530, 190, 2, 2, false)};
		niveau.jointures = new Couple[] {new Couple("0", "etagere"), new Couple("1", "etagere")};
		depart(niveau, "CUI2");
		return niveau;
	}

	/**
	 * Gare à la hotte : le vent de la hotte rabat l'hélicoptère vers la plaque brûlante, sous le feu ;
	 * la piste glisse.
	 */
	private static Niveau cui3() {
		Niveau niveau = niveau("cui", 60, 150, OrientProxy.GAUCHE, 600, 18000);
		// This replaces the piste in slot 0 rather than adding one, so it stays first.
		niveau.objets[0] = objet("/at2.o", 600, 291, "piste", false);
		ajouter(niveau, objet("/feu.o", 320, 263, "feu", false), objet("/poiv.o", 470, 290, "poivre", false),
				objet("/sel.o", 500, 291, "sel", false));
		// Five hotte winds 28 pixels apart, from y 20 to 132, each push down by 8.
		ajouter(niveau, creerVent("/venb.e", "hotte1", 285, 20, 0, 8), creerVent("/venb.e", "hotte2", 285, 48, 0, 8),
				creerVent("/venb.e", "hotte3", 285, 76, 0, 8), creerVent("/venb.e", "hotte4", 285, 104, 0, 8),
				creerVent("/venb.e", "hotte5", 285, 132, 0, 8), creerEffet("/rou.e", EFFET, "ventilateur", 288, 0),
				creerEffet("/fum.e", EFFET, "fumee", 302, 200));
		// A deadly strip, 60 wide and 6 high, runs from y 298 down to the ground at 304.
		niveau.bordures = new Bordure[] {creerBordure(290, 298, 60, 6, true)};
		depart(niveau, "CUI3");
		return niveau;
	}

	/**
	 * Miam vapeur : quatre jets de vapeur, deux de chaque côté de la piste, repoussent l'hélicoptère.
	 */
	private static Niveau cui4() {
		Niveau niveau = niveau("cui", 60, 60, OrientProxy.GAUCHE, 330, 16000);
		ajouter(niveau, objet("/can.o", 180, 295, "canette", false));
		// The jets push up by 12, at x 250 and 290 left of the piste at 330, and at 354 and 394
		// right of it.
		ajouter(niveau, creerVent("/pre.e", "vapeur1", 250, 254, 0, -12), creerVent("/pre.e", "vapeur2", 290, 254, 0, -12),
				creerVent("/pre.e", "vapeur3", 354, 254, 0, -12), creerVent("/pre.e", "vapeur4", 394, 254, 0, -12));
		depart(niveau, "CUI4");
		return niveau;
	}

	/**
	 * La traîtrise du rideau de douche : l'interrupteur vert ouvre la douche, qui se referme après un moment
	 * si le verrou n'est pas touché à temps.
	 */
	private static Niveau sdb1() {
		Niveau niveau = niveau("sdb", 60, 120, OrientProxy.GAUCHE, 580, 27000);
		porte(niveau, 580);
		ajouter(niveau, objet("/toa.o", 300, 200, "serviette", false));
		Effet interrupteur = creerEffet("/i1.e", INTERRUPTEUR, "interrupteur", 242, 52);
		// One touch runs ouvrir, traitrise and allumer together. traitrise waits a delai of 160
		// before putting the porte back.
		interrupteur.collisions.addElement(new Couple("helico", "ouvrir"));
		interrupteur.collisions.addElement(new Couple("helico", "traitrise"));
		interrupteur.collisions.addElement(new Couple("helico", "allumer"));
		Effet verrou = creerEffet("/i3.e", INTERRUPTEUR, "verrou", 410, 50);
		verrou.collisions.addElement(new Couple("helico", "bloquer"));
		ajouter(niveau, interrupteur, verrou, creerVent("/dou.e", "douche", 555, 130, 0, 2), creerEffet("/rid.e", EFFET, "rideau", 500, 60),
				creerEffet("/roug.e", EFFET, "rouge", 520, 236), creerEffet("/vert.e", EFFET, "vert", 630, 236));
		ajouterScript(niveau, "ouvrir", "porte", new String[][] {{"presence", "false"}}).eternel = true;
		Script traitrise = ajouterScript(niveau, "traitrise", "porte", new String[][] {{"presence", "true"}});
		traitrise.eternel = true;
		traitrise.delai = traitrise.delaiOrigine = 160;
		ajouterScript(niveau, "allumer", "interrupteur", new String[][] {{"image", "/i2.png"}});
		// scriptsuppr names traitrise, so renaming that script means changing this line too.
		ajouterScript(niveau, "bloquer", "verrou", new String[][] {{"scriptsuppr", "traitrise"}});
		return niveau;
	}

	/**
	 * Turbulences infernales : des vents de tous côtés ; l'interrupteur arrête le grand courant d'air.
	 */
	private static Niveau sdb2() {
		Niveau niveau = niveau("sdb", 600, 80, OrientProxy.DROITE, 60, 38000);
		ajouter(niveau, creerVent("/air2.e", "courant", 200, 110, 5, 0), creerVent("/air1.e", "tourbillon", 400, 50, 0, 6),
				creerVent("/ven.e", "aspiration", 130, 180, 0, -6), creerVent("/vend.e", "souffle", 470, 150, 5, 0));
		Effet interrupteur = creerEffet("/i2.e", INTERRUPTEUR, "interrupteur", 320, 12);
		interrupteur.collisions.addElement(new Couple("helico", "calme"));
		interrupteur.collisions.addElement(new Couple("helico", "declic"));
		ajouter(niveau, interrupteur);
		// Only courant's force drops to 0, 0. The other winds keep their force.
		ajouterScript(niveau, "calme", "courant", new String[][] {{"force", "0", "0"}});
		ajouterScript(niveau, "declic", "interrupteur", new String[][] {{"image", "/i1.png"}});
		return niveau;
	}

	/**
	 * Coin-coin dans le bain : le robinet coule dans la baignoire, où nagent le canard et le poisson.
	 */
	private static Niveau sdb3() {
		Niveau niveau = niveau("sdb", 320, 100, OrientProxy.GAUCHE, 500, 15000);
		ajouter(niveau, objet("/tap.o", 150, 140, "robinet", false), objet("/boi.o", 110, 290, "canard", false),
				objet("/poi.o", 170, 290, "poisson", false), objet("/bou.o", 210, 296, "bonde", false));
		ajouter(niveau, creerVent("/eau.e", "eau", 142, 148, 0, 4), creerEffet("/nap1.e", EFFET, "bain1", 90, 224),
				creerEffet("/nap2.e", EFFET, "bain2", 112, 224), creerEffet("/nap3.e", EFFET, "bain3", 144, 224),
				creerEffet("/nap2.e", EFFET, "bain4", 160, 224));
		depart(niveau, "SDB3");
		return niveau;
	}

	/**
	 * Un carreau dans la salle de bain : la boule et le cochonnet au sol, le carrelage brisé près de la piste.
	 */
	private static Niveau sdb4() {
		Niveau niveau = niveau("sdb", 100, 60, OrientProxy.GAUCHE, 400, 16000);
		ajouter(niveau, objet("/o4.o", 220, 296, "boule", false), objet("/bout.o", 290, 298, "cochonnet", false),
				objet("/sha2.o", 480, 288, "carrelage", true));
		return niveau;
	}

	/**
	 * Dans la gouttière : la gouttière pend sous le toit, accrochée par deux pitons, et goutte.
	 */
	private static Niveau jar1() {
		Niveau niveau = niveau("jar", 60, 120, OrientProxy.GAUCHE, 560, 17000);
		ajouter(niveau, objet("/gouttiere.o", 320, 90, "gouttiere", false), objet("/bai.o", 150, 296, "baies", false),
				objet("/grille.o", 420, 286, "grille", false), objet("/planche2.o", 460, 300, "planche", false));
		ajouter(niveau, creerVent("/gout.e", "gouttes", 280, 100, 0, 3), creerVent("/gou.e", "goutte", 350, 100, 0, 3));
		niveau.bordures = new Bordure[] {creerBordure(270, 70, 2, 2, false), creerBordure(370, 70, 2, 2, false)};
		niveau.jointures = new Couple[] {new Couple("0", "gouttiere"), new Couple("1", "gouttiere")};
		return niveau;
	}

	/**
	 * Temps de chien : la foudre tombe du ciel au milieu du jardin, sous la pluie.
	 */
	private static Niveau jar2() {
		Niveau niveau = niveau("jar2", 580, 120, OrientProxy.DROITE, 100, 17000);
		ajouter(niveau, objet("/ecl.o", 330, 48, "foudre", true));
		ajouter(niveau, creerEffet("/boum.e", EFFET, "tonnerre", 314, 0), creerVent("/eau.e", "pluie1", 450, 100, 0, 4),
				creerVent("/eau.e", "pluie2", 220, 100, 0, 4), creerVent("/gou.e", "averse", 300, 180, 0, 3),
				creerEffet("/dra.e", EFFET, "drapeau", 30, 250));
		return niveau;
	}

	/**
	 * Ennemi'stral : le mistral souffle contre l'hélicoptère et emporte la balle de tennis.
	 */
	private static Niveau jar3() {
		Niveau niveau = niveau("jar3", 60, 80, OrientProxy.GAUCHE, 600, 13000);
		ajouter(niveau, Objet.creerObjet("/ten.o", 425, 296, "balle", true, 0, 0, false, 0, 0, true),
				objet("/bas.o", 250, 267, "ballon", false), objet("/br1.o", 500, 300, "baton", false), objet("/br4.o", 545, 300, "branche", false));
		ajouter(niveau, creerVent("/air2.e", "mistral1", 150, 90, -3, 0), creerVent("/air2.e", "mistral2", 360, 120, -3, 0),
				creerVent("/veng.e", "rafale", 520, 160, -4, 0), creerVent("/air1.e", "tourbillon", 400, 254, -3, 0));
		return niveau;
	}

	/**
	 * Au secours ! : le dirigeable dérive dans le jardin ; des barbelés près de la piste.
	 */
	private static Niveau jar4() {
		Niveau niveau = niveau("jar", 320, 60, OrientProxy.GAUCHE, 80, 16000);
		dirigeable(niveau, "/zep.o", 200, 160, 15);
		ajouter(niveau, objet("/barb.o", 160, 298, "barbeles", true), objet("/br5.o", 400, 291, "poutre", false),
				objet("/planche.o", 540, 300, "planche", false));
		return niveau;
	}

	/**
	 * Attention devant : le dirigeable arrive en face ; le diamant et le corail sur l'étagère de verre.
	 */
	private static Niveau sej1() {
		Niveau niveau = niveau("sej", 60, 120, OrientProxy.GAUCHE, 580, 17000);
		dirigeable(niveau, "/zep2.o", 430, 80, -15);
		ajouter(niveau, objet("/bar.o", 300, 250, "etagere", false), objet("/dia.o", 290, 236, "diamant", false),
				objet("/cor.o", 315, 238, "corail", false));
		return niveau;
	}

	/**
	 * Deux sucres svp : un sucre dans la tasse fait attendre l'autre ; les deux ouvrent la piste.
	 */
	private static Niveau sej2() {
		Niveau niveau = niveau("sej", 580, 100, OrientProxy.DROITE, 90, 79000);
		porte(niveau, 90);
		Objet tasse = objet("/tas.o", 330, 292, "tasse", false);
		tasse.collisions.addElement(new Couple("sucre1", "un1"));
		tasse.collisions.addElement(new Couple("sucre2", "un2"));
		ajouter(niveau, tasse, objet("/suc.o", 470, 296, "sucre1", false), objet("/suc.o", 490, 296, "sucre2", false));
		ajouterScript(niveau, "un1", "tasse", new String[][] {{"script", "sucre2", "deux"}});
		ajouterScript(niveau, "un2", "tasse", new String[][] {{"script", "sucre1", "deux"}});
		ajouterScript(niveau, "deux", "porte", new String[][] {{"presence", "false"}});
		depart(niveau, "SEJ2");
		return niveau;
	}

	/**
	 * Piste suspendue : la piste est posée sur une planche pendue à deux crochets par deux chaînes.
	 */
	private static Niveau sej3() {
		Niveau niveau = niveau("sej", 320, 60, OrientProxy.GAUCHE, 480, 21000);
		niveau.objets[0] = objet("/at3.o", 480, 149, "piste", false);
		ajouter(niveau, objet("/planche.o", 480, 158, "planche", false));
		for (int i = 0; i < 2; i++) {
			// The chains hang at x 425 and 535, 55 pixels to either side of the planche at 480.
			// Their links sit 16 apart at y 110, 126 and 142.
			int x = 425 + 110 * i;
			ajouter(niveau, objet("/br0.o", x, 100, "crochet" + i, false), objet("/mai.o", x, 110, "lien" + i + "1", false),
					objet("/mai2.o", x, 126, "lien" + i + "2", false), objet("/mai3.o", x, 142, "lien" + i + "3", false));
		}
		// "lien" + i + "1" builds lien01 for the first chain and lien11 for the second. These
		// jointures spell the built names out, so both must change together. The last pair ties
		// the piste to the planche.
		niveau.jointures = new Couple[] {new Couple("crochet0", "lien01"), new Couple("lien01", "lien02"), new Couple("lien02", "lien03"),
				new Couple("lien03", "planche"), new Couple("crochet1", "lien11"), new Couple("lien11", "lien12"),
				new Couple("lien12", "lien13"), new Couple("lien13", "planche"), new Couple("piste", "planche")};
		return niveau;
	}

	/**
	 * Les bougies sont vos amies ?! : chaque mèche touchée allume sa bougie un instant plus tard et prépare
	 * la suivante ; la troisième ouvre la piste. Les flammes brûlent.
	 */
	private static Niveau sej4() {
		Niveau niveau = niveau("sej", 60, 60, OrientProxy.GAUCHE, 420, 63000);
		porte(niveau, 420);
		for (int i = 1; i <= 3; i++) {
			// Candles stand at x 150, 230 and 310, and each flame sits 8 pixels left of its
			// candle.
			int x = 70 + 80 * i;
			Objet meche = objet("/mec.o", x, 250, "meche" + i, false);
			// Only the first meche reacts at the start. armer2 and armer3 prepare the next meche
			// once the previous one is touched.
			if (i == 1) {
				meche.collisions.addElement(new Couple("helico", "allumer1"));
				meche.collisions.addElement(new Couple("helico", "armer2"));
			}
			Effet flamme = creerEffet("/fla.e", EFFET, "flamme" + i, x - 8, 226);
			flamme.present = false;
			flamme.collisions.addElement(new Couple("helico", "brulure"));
			ajouter(niveau, objet("/pil.o", x, 279, "bougie" + i, false), meche);
			ajouter(niveau, flamme);
			Script allumer = ajouterScript(niveau, "allumer" + i, "flamme" + i, new String[][] {{"presence", "true"}});
			// Each flame appears after a delai of 40 once its allumer script runs.
			allumer.delai = allumer.delaiOrigine = 40;
		}
		// The scripts chain by name, so renaming allumer2, allumer3, armer3 or ouvrir means
		// changing these lines as well.
		ajouterScript(niveau, "armer2", "meche2", new String[][] {{"script", "helico", "allumer2"}, {"script", "helico", "armer3"}});
		ajouterScript(niveau, "armer3", "meche3", new String[][] {{"script", "helico", "allumer3"}, {"script", "helico", "ouvrir"}});
		ajouterScript(niveau, "ouvrir", "porte", new String[][] {{"presence", "false"}});
		// All three flames carry the same (helico, brulure) pair, so this one script serves them
		// all.
		ajouterScript(niveau, "brulure", "flamme1", new String[][] {{"gameover", ""}});
		depart(niveau, "SEJ4");
		return niveau;
	}

	/**
	 * Dominos surprise : la chevillette pendue fait tomber le premier domino ; le dernier pousse le bouton
	 * qui fait glisser la porte de la piste.
	 */
	private static Niveau cha1() {
		Niveau niveau = niveau("cha", 60, 120, OrientProxy.GAUCHE, 560, 21000);
		porte(niveau, 560);
		Objet chevillette = objet("/brfil.o", 150, 110, "chevillette", false);
		chevillette.collisions.addElement(new Couple("helico", "tirer"));
		ajouter(niveau, chevillette);
		for (int i = 1; i <= 6; i++) {
			// The dominos stand 22 apart, from x 200 to 310. The bouton's pair names domino6, so
			// it must match the last index of this loop.
			ajouter(niveau, objet("/brdom.o", 178 + 22 * i, 291, "domino" + i, false));
		}
		Objet bouton = objet("/i3.o", 335, 294, "bouton", false);
		bouton.collisions.addElement(new Couple("domino6", "glisser"));
		ajouter(niveau, bouton);
		niveau.bordures = new Bordure[] {creerBordure(148, 100, 4, 4, false)};
		niveau.jointures = new Couple[] {new Couple("chevillette", "0")};
		// tirer wakes domino1 and pushes it by 60 along x.
		ajouterScript(niveau, "tirer", "domino1", new String[][] {{"reveil", ""}, {"uneforce", "60", "0"}});
		ajouterScript(niveau, "glisser", "porte", new String[][] {{"translation", "60", "0"}});
		depart(niveau, "CHA1");
		return niveau;
	}

	/**
	 * Train d'enfer : la piste roule sur le plateau du train, entre le wagon et le fourgon ; le train fait l'aller
	 * et retour entre les butoirs, l'interrupteur l'arrête.
	 */
	private static Niveau cha2() {
		Niveau niveau = niveau("cha2", 600, 100, OrientProxy.DROITE, 220, 34000);
		niveau.objets[0] = objet("/at4.o", 221, 283, "piste", false);
		Objet locomotive = Objet.creerObjet("/wag1.o", 300, 285, "locomotive", true, 60, 0, false, 0, 600, false);
		// The locomotive turns back at butoir2 and the fourgon at butoir1. Both scripts are marked
		// eternel.
		locomotive.collisions.addElement(new Couple("butoir2", "retour"));
		Objet fourgon = objet("/wag3.o", 186, 298, "fourgon", false);
		fourgon.collisions.addElement(new Couple("butoir1", "aller"));
		ajouter(niveau, locomotive, objet("/wag3.o", 256, 298, "wagon", false), objet("/wag2.o", 221, 301, "plateau", false), fourgon,
				objet("/bou.o", 20, 296, "butoir1", false), objet("/bou.o", 620, 296, "butoir2", false));
		// The jointures link locomotive, wagon, plateau and fourgon into one train. The piste in
		// slot 0 sits at the plateau's x of 221.
		niveau.jointures = new Couple[] {new Couple("locomotive", "wagon"), new Couple("wagon", "plateau"), new Couple("plateau", "fourgon")};
		Effet interrupteur = creerEffet("/i2.e", INTERRUPTEUR, "interrupteur", 312, 30);
		interrupteur.collisions.addElement(new Couple("helico", "arret"));
		interrupteur.collisions.addElement(new Couple("helico", "declic"));
		ajouter(niveau, interrupteur);
		ajouterScript(niveau, "aller", "locomotive", new String[][] {{"force", "60", "0"}}).eternel = true;
		ajouterScript(niveau, "retour", "locomotive", new String[][] {{"force", "-60", "0"}}).eternel = true;
		ajouterScript(niveau, "arret", "locomotive", new String[][] {{"force", "0", "0"}, {"sommeil", ""}});
		ajouterScript(niveau, "declic", "interrupteur", new String[][] {{"image", "/i1.png"}});
		ajouterScript(niveau, "demarrer", "locomotive", new String[][] {{"reveil", ""}});
		// The departure marker runs demarrer, which wakes the locomotive.
		depart(niveau, "CHA2", "demarrer");
		return niveau;
	}

	/**
	 * Splatch la souris : la souris court d'un butoir à l'autre ; l'hélicoptère qui la touche l'écrase.
	 */
	private static Niveau cha3() {
		Niveau niveau = niveau("cha", 320, 60, OrientProxy.GAUCHE, 600, 16000);
		Objet souris = Objet.creerObjet("/sou.o", 300, 298, "souris", true, 20, 0, false, 0, 1000, false);
		souris.collisions.addElement(new Couple("butoir1", "droite"));
		souris.collisions.addElement(new Couple("butoir2", "gauche"));
		// The mouse turns at each butoir. splatch changes its image and sets its force to 0.
		souris.collisions.addElement(new Couple("helico", "splatch"));
		ajouter(niveau, souris, objet("/bou.o", 100, 296, "butoir1", false), objet("/bou.o", 560, 296, "butoir2", false),
				objet("/ten2.o", 450, 296, "balle", false));
		ajouterScript(niveau, "droite", "souris", new String[][] {{"force", "20", "0"}}).eternel = true;
		ajouterScript(niveau, "gauche", "souris", new String[][] {{"force", "-20", "0"}}).eternel = true;
		ajouterScript(niveau, "splatch", "souris", new String[][] {{"image", "/sou2.png"}, {"force", "0", "0"}});
		depart(niveau, "CHA3");
		return niveau;
	}

	/**
	 * Teddy a besoin d'aide : sa tête est sur l'armoire ; rapportée à Teddy, le niveau est gagné.
	 */
	private static Niveau cha4() {
		Niveau niveau = niveau("cha2", 80, 80, OrientProxy.GAUCHE, 360, 16000);
		Objet teddy = objet("/o9.o", 180, 288, "teddy", false);
		// merci, and with it the victoire, runs only when the tete touches teddy.
		teddy.collisions.addElement(new Couple("tete", "merci"));
		ajouter(niveau, teddy, objet("/planche3bis.o", 520, 150, "armoire", false), objet("/tet.o", 520, 141, "tete", false),
				objet("/bar3.o", 260, 299, "bille", false));
		ajouter(niveau, creerEffet("/ifle3.e", EFFET, "fleche", 480, 90));
		ajouterScript(niveau, "merci", "teddy", new String[][] {{"victoire", ""}});
		depart(niveau, "CHA4");
		return niveau;
	}

	/**
	 * Une jambe ! : une jambe pend du plafond au bout de sa chaîne ; le bric-à-brac du grenier au sol.
	 */
	private static Niveau gre1() {
		Niveau niveau = niveau("gre", 60, 120, OrientProxy.GAUCHE, 580, 17000);
		ajouter(niveau, objet("/mai3.o", 320, 12, "jambe1", false), objet("/mai3.o", 320, 28, "jambe2", false),
				objet("/mai3.o", 320, 44, "jambe3", false), objet("/jam.o", 320, 58, "pied", false),
				objet("/planche.o", 150, 300, "planche", false), objet("/planche3.o", 420, 300, "planchette", false),
				objet("/br80.o", 470, 300, "latte", false), objet("/br20.o", 210, 302, "baguette", false),
				objet("/br0.o", 250, 200, "tasseau", false), objet("/ha.o", 330, 294, "trappe", false),
				objet("/cub.o", 530, 289, "caisse", false));
		ajouter(niveau, creerEffet("/e2.e", EFFET, "etincelles", 100, 10));
		// One 40-wide strip at the ceiling holds jambe1. The links hang 16 apart, from y 12 to 44,
		// down to the pied at 58.
		niveau.bordures = new Bordure[] {creerBordure(300, 0, 40, 3, false)};
		niveau.jointures = new Couple[] {new Couple("jambe1", "0"), new Couple("jambe1", "jambe2"), new Couple("jambe2", "jambe3"),
				new Couple("jambe3", "pied")};
		return niveau;
	}

	/**
	 * Huit bras ! : huit maillons pendent du plafond en deux bras ; la roue et la balance au sol.
	 */
	private static Niveau gre2() {
		Niveau niveau = niveau("gre2", 580, 100, OrientProxy.DROITE, 60, 17000);
		ajouter(niveau, objet("/sc.o", 300, 286, "balance", false), objet("/br6.o", 430, 300, "poutre", false));
		ajouter(niveau, creerEffet("/rou2.e", EFFET, "roue", 180, 274));
		// Sized for the eight links that the loop below fills, one jointure each.
		niveau.jointures = new Couple[8];
		for (int i = 0; i < 8; i++) {
			// Links 0 to 3 form the arm at x 260 and links 4 to 7 the arm at x 380. Within each
			// arm, y runs 12, 28, 44, 60.
			int x = i < 4 ? 260 : 380;
			ajouter(niveau, objet(i % 2 == 0 ? "/mai.o" : "/mai2.o", x, 12 + 16 * (i % 4), "bras" + i, false));
			// The first link of each arm (i = 0 and 4) hangs from "0", and each other link from
			// the one above it.
			niveau.jointures[i] = i % 4 == 0 ? new Couple("bras" + i, "0") : new Couple("bras" + (i - 1), "bras" + i);
		}
		niveau.bordures = new Bordure[] {creerBordure(200, 0, 240, 3, false)};
		return niveau;
	}

	/**
	 * Trois yeux ! : la bougie allumée brûle qui la touche ; l'interrupteur ouvre la trappe au-dessus d'elle,
	 * et l'éponge mouillée tombe et l'éteint. Trois yeux regardent depuis l'étagère.
	 */
	private static Niveau gre5() {
		Niveau niveau = niveau("gre", 320, 60, OrientProxy.GAUCHE, 520, 15000);
		// The meche is deadly from the start. eteindre turns mortel off once the eponge touches
		// it.
		Objet meche = objet("/mec.o", 400, 250, "meche", true);
		meche.collisions.addElement(new Couple("eponge", "eteindre"));
		ajouter(niveau, objet("/pil.o", 400, 279, "bougie", false), meche, objet("/planche3bis.o", 400, 170, "trappe", false),
				objet("/epo.o", 400, 159, "eponge", false), objet("/bar2.o", 120, 120, "etagere", false),
				objet("/o4.o", 104, 111, "oeil1", false), objet("/o4.o", 120, 111, "oeil2", false), objet("/o4.o", 136, 111, "oeil3", false));
		Effet interrupteur = creerEffet("/i3.e", INTERRUPTEUR, "interrupteur", 240, 30);
		interrupteur.collisions.addElement(new Couple("helico", "ouvrir"));
		interrupteur.collisions.addElement(new Couple("helico", "lacher"));
		ajouter(niveau, interrupteur);
		ajouterScript(niveau, "ouvrir", "trappe", new String[][] {{"presence", "false"}});
		ajouterScript(niveau, "lacher", "eponge", new String[][] {{"reveil", ""}});
		ajouterScript(niveau, "allumer", "meche", new String[][] {{"effetSpecial", "/fla.png", "16,20"}});
		ajouterScript(niveau, "eteindre", "meche", new String[][] {{"effetSpecialOff", ""}, {"mortel", "false"}});
		// The departure marker runs allumer, so the flame shows from the start.
		depart(niveau, "GRE5", "allumer");
		return niveau;
	}

	/**
	 * Le tutorial : le départ et la piste, un objet à treuiller, la barre qui ferme la piste
	 * et l'interrupteur vert qui l'ouvre.
	 */
	private static Niveau gre4() {
		Niveau niveau = niveau("gre2", 50, 150, OrientProxy.GAUCHE, 560, 30000);

		Objet barre = Objet.creerObjet("/br01.o", 560, 247, "barre", true, 0, 0, false, 0, 0, false);
		barre.collisions.addElement(new Couple("helico", "texte3"));
		// objets and effets are rebuilt whole, keeping only slot 0 of each: the piste and its
		// landing panel.
		niveau.objets = new Objet[] {niveau.objets[0], Objet.creerObjet("/cub.o", 200, 289, "caisse", true, 0, 0, false, 0, 0, true), barre};

		// Built by hand rather than through depart. 45, 145 is the start point 50, 150 shifted by
		// 5, as depart would place it, but contact runs texte1.
		Effet depart = creerEffet("/ifle4.e", EFFET, "depart", 45, 145);
		depart.collisions.addElement(new Couple("helico", "texte1"));
		Effet fleche = creerEffet("/ifle3.e", EFFET, "fleche", 160, 220);
		fleche.collisions.addElement(new Couple("helico", "texte2"));
		Effet interrupteur = creerEffet("/i1.e", INTERRUPTEUR, "interrupteur", 330, 30);
		interrupteur.collisions.addElement(new Couple("helico", "ouverture"));
		niveau.effets = new Effet[] {niveau.effets[0], depart, fleche, interrupteur};

		// les murs de part et d'autre de la piste, fermée par la barre
		niveau.bordures = new Bordure[] {creerBordure(528, 250, 6, 54, false), creerBordure(586, 250, 6, 54, false)};

		ajouterScript(niveau, "texte1", "depart", new String[][] {{"texte", "TUTO1"}, {"presence", "false"}});
		ajouterScript(niveau, "texte2", "fleche", new String[][] {{"texte", "TUTO2"}, {"presence", "false"}});
		ajouterScript(niveau, "texte3", "barre", new String[][] {{"texte", "TUTO3"}});
		ajouterScript(niveau, "ouverture", "barre", new String[][] {{"presence", "false"}, {"texte", "TUTO4"}});
		return niveau;
	}

	/** Un rectangle fixe du niveau */
	private static Bordure creerBordure(int pX, int pY, int pLargeur, int pHauteur, boolean pMortel) {
		// Corners are listed in order around the rectangle, relative to (pX, pY).
		Bordure bordure = new Bordure(pX, pY, pMortel);
		bordure.points.addElement(new Vector2(0, 0));
		bordure.points.addElement(new Vector2(pLargeur, 0));
		bordure.points.addElement(new Vector2(pLargeur, pHauteur));
		bordure.points.addElement(new Vector2(0, pHauteur));
		return bordure;
	}

	private static Effet creerEffet(String pSource, int pGenre, String pNom, int pX, int pY) {
		Properties props = EffetsFactory.charger(pSource);
		Image image = Ressources.getImage(props.getProperty("image"));
		// parseInt throws NumberFormatException when largeur or hauteur is missing from the file.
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

	/** Un effet qui pousse ce qui le traverse, de (pForceX, pForceY) pixels */
	private static Effet creerVent(String pSource, String pNom, int pX, int pY, int pForceX, int pForceY) {
		Effet vent = creerEffet(pSource, EFFET, pNom, pX, pY);
		// Callers give whole pixels. The vector goes through shiftLeft before it is stored.
		vent.force = new Vector2(pForceX, pForceY).shiftLeft();
		return vent;
	}

	private static Script ajouterScript(Niveau pNiveau, String pNom, String pCible, String[][] pLignes) {
		Script script = new Script();
		script.nom = pNom;
		script.cible = pCible;
		// Every row needs a type and a first value, even an empty one as in {"reveil", ""}. A
		// shorter row throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < pLignes.length; i++) {
			LigneScript ligne = new LigneScript();
			ligne.type = pLignes[i][0];
			ligne.valeur1 = pLignes[i][1];
			// translation, uneforce, force, script et effetSpecial lisent une seconde valeur
			if (pLignes[i].length > 2) {
				ligne.valeur2 = pLignes[i][2];
			}
			script.lignes.addElement(ligne);
		}
		// Stored under its name in the level, and returned so callers can set eternel or delai.
		pNiveau.scripts.put(pNom, script);
		return script;
	}

	/**
	 * Only the exact names listed, slash included, give a level, and any other name gives null. A
	 * null name throws NullPointerException.
	 */
	public static Niveau charger(String pNomFichier) {
		return
		pNomFichier.equals("/cui1.hyp") ? cui1() :
		pNomFichier.equals("/cui2.hyp") ? cui2() :
		pNomFichier.equals("/cui3.hyp") ? cui3() :
		pNomFichier.equals("/cui4.hyp") ? cui4() :
		pNomFichier.equals("/sdb1.hyp") ? sdb1() :
		pNomFichier.equals("/sdb2.hyp") ? sdb2() :
		pNomFichier.equals("/sdb3.hyp") ? sdb3() :
		pNomFichier.equals("/sdb4.hyp") ? sdb4() :
		pNomFichier.equals("/jar1.hyp") ? jar1() :
		pNomFichier.equals("/jar2.hyp") ? jar2() :
		pNomFichier.equals("/jar3.hyp") ? jar3() :
		pNomFichier.equals("/jar4.hyp") ? jar4() :
		pNomFichier.equals("/sej1.hyp") ? sej1() :
		pNomFichier.equals("/sej2.hyp") ? sej2() :
		pNomFichier.equals("/sej3.hyp") ? sej3() :
		pNomFichier.equals("/sej4.hyp") ? sej4() :
		pNomFichier.equals("/cha1.hyp") ? cha1() :
		pNomFichier.equals("/cha2.hyp") ? cha2() :
		pNomFichier.equals("/cha3.hyp") ? cha3() :
		pNomFichier.equals("/cha4.hyp") ? cha4() :
		pNomFichier.equals("/gre1.hyp") ? gre1() :
		pNomFichier.equals("/gre2.hyp") ? gre2() :
		pNomFichier.equals("/gre5.hyp") ? gre5() :
		pNomFichier.equals("/gre4.hyp") ? gre4() : null;
	}
}

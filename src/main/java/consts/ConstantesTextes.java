/*
 * Translated texts for menus, level titles, tutorial bubbles and hints, each held as a String
 * array with one slot per language. Index 0 is French and index 1 English, and later slots carry
 * other languages in some arrays. Nothing here picks the language, so callers index the arrays
 * themselves. They must stay within each array's length, or an ArrayIndexOutOfBoundsException is
 * thrown. The room-name arrays are gathered by ConstantesTechniques.LISTE_PIECES, and its order,
 * not the order of declaration here, sets which room a room index means.
 */
package consts;

public class ConstantesTextes {
	// Textes maps + medailles
	public static final String[] NOMS_LANGUES = { "Fran\ufffdais", "English"};
	/**
	 * The trailing comma inside the initializer is legal Java and adds no element, so the array
	 * still has four entries.
	 */
	public static final String[] CHARGEMENT = {"Chargement...", "Loading...", "Loading...", "Loading...",  };
	/**
	 * No code links this to the boolean flag ConstantesTechniques.DEMO despite the shared name;
	 * this array holds only the label text.
	 */
	public static final String[] DEMO = {"Version d\ufffdmo", "Demo Version", "Demoversion", "Demo versione" };
	/**
	 * Level titles are named by room plus a number from 1 to 4; nothing in this class ties a title
	 * number to a level file path.
	 */
	public static final String[] CUISINE_1 = { "Atterrissage", "Landing", "Landung", "Atterraggio"};
	/**
	 * Room name read through ConstantesTechniques.LISTE_PIECES at index CHAMBRE, which is 4.
	 */
	public static final String[] CHAMBRE = {"Chambre", "Room", "Zimmer", "Camera" };
	/**
	 * Room name at LISTE_PIECES index CUISINE, which is 0; the room constants are scattered
	 * through this file, so their declaration order carries no meaning.
	 */
	public static final String[] CUISINE = {"Cuisine", "Kitchen", "K\ufffdche", "Cocina" };
	public static final String[] SALON_3 = {"Piste suspendue", "Suspended airstrip", "H\ufffdngend", "Traccia sospesa"};
	public static final String[] INSTRUCTIONS = {"Instructions", "Instructions", "Anweisungen", "Instruzion"};
	public static final String[] SALON_4 = { "Les bougies sont vos amies ?!", "Candles are your pals, isn't it ?!", "Kerzen sind Ihre Freunde ?!", "Le candele sono le tue amiche ?!"};
	/**
	 * Room name at LISTE_PIECES index SALLEDEBAIN, which is 1.
	 */
	public static final String[] SALLEDEBAIN = {"Salle de Bain", "Bathroom", "BadeZimmer", "Bagno"};
	/**
	 * SALON_1 to SALON_4 are the dining-room level titles, declared out of order like the other
	 * level titles.
	 */
	public static final String[] SALON_1 = {"Attention devant", "Fatal collision", "Aufgepasst!", "Attenzione davanti"};
	public static final String[] SALON_2 = {"Deux sucres svp", "Two sugars please", "Zwei W\ufffdrfelzuckern bitte", "Due zuccheri per favore"};
	public static final String[] CUISINE_2 = {"Gare \ufffd la hotte", "Watch out for vent", "Passen Sie auf die Dunstabzugshaube auf.", "Guardarsi dalla cappa"};
	public static final String[] CUISINE_3 = {"Marie va au bain", "Bain-Marie", "Marie geht zum BadenZimmer.", "Maria si bagna"};
	public static final String[] CUISINE_4 = {"Miam vapeur", "Yum steam", "Miam Dampf", "Vendetta !"};
	/**
	 * Room name at LISTE_PIECES index SALON, which is 3.
	 */
	public static final String[] SALON = {"Salon", "Dining room", "Wohnzimmer", "Salone" };
	/**
	 * Room name at LISTE_PIECES index JARDIN, which is 2.
	 */
	public static final String[] JARDIN = {"Jardin", "Garden", "Garten", "Giardino" };
	/**
	 * INSTRUCTION_1 to INSTRUCTION_4 form a numbered set declared apart from each other; a line
	 * break inside an initializer only continues the same four-slot array.
	 */
	public static final String[] INSTRUCTION_1 = {"Balladez votre h\ufffdlicopt\ufffdre \ufffd travers la maison. R\ufffdsolvez les \ufffdnigmes et atterrissez sur la piste.", "Move around your helicopter through the house. Solve enigmas and land on airstrip.",
		 "Gehen Sie mit Ihrem Helikopter durch das Haus spazieren.", "Voli con il tuo elicottero nella casa. Risolvi gli enigme e atterrati sul tracciato."};
	/**
	 * Lock text for the attic alone; the French entry asks for at least three medals in the
	 * earlier rooms. No medal count is checked in this class.
	 */
	public static final String[] GRENIER_INACCESSIBLE = {"Obtenez au moins trois m\ufffddailles dans les pi\ufffdces pr\ufffdc\ufffddentes pour d\ufffdbloquer cette pi\ufffdce !", "Try to be faster to get a medal and unlock this room.", 
		"Try to be faster to get a gold medal and unlock this room.", "Ottenete la medaglia di oro in tutte le altre parte per sbloccare questa parte."};

	public static final String[] INSTRUCTION_2 = {"Essayez d'aller le plus vite possible pour obtenir une m\ufffddaille et d\ufffdbloquer les pi\ufffdces suivantes.", "Try to be faster to get a medal and unlock the next rooms.",
		"Versuchen Sie so schnell wie m\ufffdglich zu gehen, um eine Medaille zu bekommen und geben Sie die n\ufffdchste Ra\ufffdme frei. ", "Prova ad andare pi\ufffd rapidamente possibile per ottenere una medaglia e sbloccare le parti seguenti."};
	
	// Textes generaux
	public static final String[] QUITTER = {"Quitter", "Exit", "Beenden", "Uscita" };
	public static final String[] MEILLEUR_TEMPS ={"Meilleur Temps", "Best time", "Beste Zeiten", "Migliore Tempo"};
	public static final String[] PIECES = {"Jouer", "Play", "Spielen", "Giocare"};
	public static final String[] GRAPHISMES = {"Graphismes", "Graphics", "Graphik", "Grafica"};
	/**
	 * Bathroom level titles sit under the general-texts heading, so grouping in this file is
	 * loose; look constants up by name rather than by section.
	 */
	public static final String[] SALLEDEBAIN_4 = { "La traitrise du rideau de douche", "Shower curtain's treachery", "Der Verrat des Duschvorhangs", "Il tradimento della tenda di doccia" };
	public static final String[] SALLEDEBAIN_2 = { "Turbulences infernales", "Hellish turbulences", "H\ufffdllische Turbulenzen", "Turbolenze infernale"};
	public static final String[] VIBREUR = {"Vibreur", "Vibrator", "Vibrationsalarm", "vibratore"};
	public static final String[] SALLEDEBAIN_3 = { "Un carreau dans la salle de bain", "Petanque strike in the bathroom", "Anschlag im BadeZimmer", "Un quadrato nel bagno"};
	/**
	 * Pairs with MUSIQUE_DESACTIVEE: the two arrays give the on and off wording for the same
	 * setting, four slots each.
	 */
	public static final String[] MUSIQUE_ACTIVEE = {"Musique activ\ufffde", "Music ON", "Music ON", "Musica attivata"};
	/**
	 * One message split over several source lines; slots 1 and 2 hold identical English text.
	 */
	public static final String[] REDEMARRER = { "Votre t\ufffdl\ufffdphone manque de m\ufffdmoire. Veuillez red\ufffdmarrer le jeu pour jouer les autres niveaux. Appuyez sur une touche pour continuer.",
		"Your phone does not have enought memory. Please reboot the game to play other levels. Push a key to continue.", 
		"Your phone does not have enought memory. Please reboot the game to play other levels. Push a key to continue.", 
		"Il tuo telefono non ha memoria sufficientemente. Ricomincia di nuovo per giocare con i nuovi livelli. Pressa qualsiasi chiave per continuare."};

	public static final String[] DEV = {"D\ufffdveloppement", "Development", "Entwicklung", "Sviluppo"};
	/**
	 * LANGUE and HUD end with " : ", so they read as a label followed by a value shown after it.
	 */
	public static final String[] LANGUE = {"Langue : ", "Language : ", "Language : ", "Linguaggio : "};
	/**
	 * Same text in all four slots, as in DESIGN and OK, so the language index does not change what
	 * is returned.
	 */
	public static final String[] HUD = {"HUD : ", "HUD : ", "HUD : ", "HUD : "};
	
	public static final String[] MEDAILLE_SUIVANTE = {"M\ufffddaille suivante", "Next medal", "N\ufffdchste medaille.", "Prossima medaglia"};
	/**
	 * Room name at LISTE_PIECES index GRENIER, which is 5.
	 */
	public static final String[] GRENIER = {"Grenier", "Attic", "Dachboden", "Soffitta"};
	/**
	 * GRENIER_1 to GRENIER_4 give four attic titles, while PIECE_GRENIER lists three attic level
	 * files.
	 */
	public static final String[] GRENIER_4 = {"Un dieu !", "One God !", "Ein Gott !", "Un dio !"};
	public static final String[] MUSIQUE = {"Musique", "Music", "Musik", "Musica"};
	public static final String[] GRENIER_1 = {"Une jambe !", "One Leg !", "Ein Bein", "Una gamba !"};
	public static final String[] SALLEDEBAIN_1 = { "Coin-coin dans le bain", "Quack-quack in the bath", "Quak-quak im BadeZimmer", "Qua qua nel bagno"};
	public static final String[] GRENIER_2 = {"Huit bras !", "Eight arms !", "Acht Arme !", "Otto braccia !"};
	public static final String[] GRENIER_3 = {"Trois yeux !", "Three eyes !", "Drei Augen", "Tre occhi !"};
	/**
	 * Lock text for the other rooms, while the attic uses GRENIER_INACCESSIBLE; the French entry
	 * names the bronze medal as the minimum.
	 */
	public static final String[] PIECE_INACCESSIBLE = { "Obtenez au moins la m\ufffddaille de bronze dans les pi\ufffdces pr\ufffdc\ufffddentes pour d\ufffdbloquer cette pi\ufffdce !", "Try to be faster to get a medal and unlock this room.", "Try to be faster to get a medal and unlock this room.", "Ottenete la medaglia di bronza, al meno, nelle altre parte per sbloccare quest'ultima."};
	public static final String[] OPTIONS = { "Options", "Options", "Optionnen", "Opzioni"};
	public static final String[] CHAMBRE_2 = {"Dominos surprise", "Dominos surprise", "Dominos \ufffdberraschung.", "Domino sorpresa"};
	public static final String[] CHAMBRE_3 = {"Teddy a besoin d'aide", "Teddy needs help", "Teddy braucht Hilfe", "Teddy ha bisogno d'aiuto"};
	public static final String[] CHAMBRE_4 = {"Splatch la souris", "Splatch the mouse", "Splatch Die Maus.", "Schizzo il topo"};
	public static final String[] JARDIN_4 = {"Au secours !", "Help !", "Hilfe!", "All'aiuto !"};
	public static final String[] CHAMBRE_1 = {"Train d'enfer", "Train trip", "H\ufffdllenzug.", "Un ritmo d'inferno"};
	/**
	 * Garden level titles JARDIN_1 to JARDIN_4 are scattered through the file like the other
	 * rooms' titles.
	 */
	public static final String[] JARDIN_1 = {"Dans la goutti\ufffdre", "In the gutter", "In die Regenrinne.", "Nella grondaia"};
	public static final String[] TUTO = {"Tutoriel", "Tutorial", "Tutorial", "Introduttivo"};
	public static final String[] JARDIN_3 = {"Ennemi'stral", "Furious wind", "Feindlicher Wind.", "Schiav'ento"};
	public static final String[] JARDIN_2 = {"Temps de chien", "Lousy weather", "Hundewetter", "Tempo orribile"};
	public static final String[] NOUVEAU_RECORD = {"Nouveau Record", "New Record", "Neuer Rekord", "Nuovo Record"};
	public static final String[] MUSIQUE_DESACTIVEE ={"Musique d\ufffdsactiv\ufffde", "Music OFF", "Music OFF", "Musica disattivata"};
	public static final String[] RECOMMENCER = {"Recommencer", "Restart", "wiederstarten", "Ricominciare "};
	public static final String[] DESIGN = {"Game & level design", "Game & level design", "Game & level design", "Game & level design"};
	/**
	 * OUI and NON give answer labels; CONFIRM_TUTO below is worded as a yes/no question.
	 */
	public static final String[] OUI = {"Oui", "Yes", "Ja", "Si"};
	public static final String[] NON = {"Non", "No", "Nein", "No"};
	public static final String[] OK = {"OK", "OK", "OK", "OK"};
	public static final String[] TXT_DEMO = {"Indisponible en version d\ufffdmo.", "Unavailable in demo version.", "Nicht verf\ufffdgtbar mit der Demo Version.", "Non disponibile nella versione demo."};
	/**
	 * Slots 2 and 3 are empty strings, unlike the other arrays in this class, whose slots all hold
	 * text.
	 */
	public static final String[] GETFULLVERSION ={"T\ufffdl\ufffdcharger la version compl\ufffdte", "Get the full version", "", ""};
	// Textes du tutorial en bulles
	public static final String[] HUD_MANCHE={"Manche \ufffd balai", "Joystick", "Manche \ufffd balai", "Manche \ufffd balai"};
	public static final String[] HUD_LEVIERS={"Leviers", "Control sticks", "Leviers", "Leviers"};
	public static final String[] HUD_FLECHES ={"Fl\ufffdches", "Arrows", "Fleches", "Fleches" };
	public static final String[] HUD_PAD_PHYSIQUE={"Pad", "D-Pad", "Fleches", "Fleches"};
	public static final String[] CONFIRM_TUTO={"Il est fortement conseill\ufffd de faire le tutorial avant de jouer. Voulez-vous le d\ufffdmarrer maintenant ?", "It's highly recommended to play the tutorial first. Do you want to start it now ?", "Il est fortement conseill\ufffd de faire le tutorial avant de jouer. Voulez-vous le d\ufffdmarrer maintenant ?", "Il est fortement conseill\ufffd de faire le tutorial avant de jouer. Voulez-vous le d\ufffdmarrer maintenant ?"};
	/**
	 * TUTO1 to TUTO4 are the ordered tutorial steps: controls, then the chain, then the switch,
	 * then landing. The tutorial level file is ConstantesTechniques.NIVEAU_TUTO.
	 */
	public static final String[] TUTO1={ "Pilote habilement ton h\ufffdlicopt\ufffdre gr\ufffdce aux commandes tactiles, en bas de l'\ufffdcran. Choisis dans le Menu Options celles que tu pr\ufffdf\ufffdres. Le but du jeu consiste \ufffd atterrir le plus rapidement sur la piste d\ufffdsign\ufffde par la fl\ufffdche verte.",
		"Pilot your helicopter using tactile commands. Choose your prefered commands in the Option Menu. You have to find and land on airstrip identified by a green arrow as fast as possible.",
		"texte tuto 1", "texte tuto 1"};
	public static final String[] TUTO2= {"Utilise le bouton gauche pour sortir et abaisser le treuil. Le dernier maillon adh\ufffdre aux objets afin de les d\ufffdplacer. Le bouton droit permet de remonter et ranger le treuil.",
		"Use green left button to release and extend the chain. It will glue objects to let you move them. Use red right button to store the chain.",
		"texte tuto 2", "texte tuto 2"};
	public static final String[] TUTO3={"Touche l'interrupteur vert pour d\ufffdclencher le m\ufffdcanisme mais gare aux cons\ufffdquences !", 
		"Touch the green switch to start the mecanism, but beware of consequences !", "texte tuto 3", "texte tuto 3"};
	public static final String[] TUTO4={"Il ne te reste plus qu'\ufffd atterrir sur la piste. L'h\ufffdlicopt\ufffdre doit tenir enti\ufffdrement dans la zone verte, il est donc pr\ufffdf\ufffdrable de se positionner de face.", 
		"Let's land on airstrip. Your helicopter must stand entirely in the green area.", "texte tuto 4", "texte tuto 4"};
	public static final String[] INSTRUCTION_3 = {"Vous pouvez changer les contr\ufffdles dans le Menu Options.", "You can change the controls in the Option Menu.",
		"Vous pouvez changer les contr\ufffdles dans le Menu Options.", "Vous pouvez changer les contr\ufffdles dans le Menu Options."};
	public static final String[] INSTRUCTION_4 = {"La version compl\ufffdte du jeu sera bient\ufffdt disponible sur l'Android Market.", "The full version of the game will be available soon on Android Market.",
		"La version compl\ufffdte du jeu sera bient\ufffdt disponible sur l'Android Market.", "La version compl\ufffdte du jeu sera bient\ufffdt disponible sur l'Android Market."};

	
	/**
	 * Per-level hints named after level file basenames in ConstantesTechniques, so CUI2 goes with
	 * "/cui2.hyp" and SEJ2 with "/sej2.hyp". Only the levels listed here have a hint.
	 */
	public static final String[] CUI2 ={"Conserve foi en la casserole.", "Keep trust in the pan.", "texte cui2", "texte cui2"};
	public static final String[] CUI3 ={"Affronte la hotte, triomphe du toaster et dompte la piste.", "Fight the ventilator, triumph over the toaster and break in the racetrack.",  "texte cui3","texte cui3"};
	public static final String[] CUI4 ={"4 bars de pression, \ufffda envoie !", "4 bars pressure, it rocks !", "texte cui4","texte cui4"};
	public static final String[] SDB3 ={"Tous les canards aiment se baigner.", "All the ducks like to swim.", "texte sdb3", "texte sdb3"};
	public static final String[] CHA1 ={"Tire la chevillette et les dominos cherront...", "Pull the bobbin and the dominos will fall...", "texte cha1", "texte cha1"};
	public static final String[] CHA2 ={"Trouve l'interrupteur et ma\ufffdtrise la piste", "Find the switch and control the racetrack", "texte cha2", "texte cha2"};
	public static final String[] CHA3 ={"Malgr\ufffd les apparences, aucun animal n'a \ufffdt\ufffd bless\ufffd trop gravement durant le jeu", "Despite the appearance, no animals were armed too seriously during the making of this game", "texte cha2", "texte cha2"};
	public static final String[] CHA4 ={"Ram\ufffdne sa t\ufffdte \ufffd Teddy", "Bring his head back to Teddy", "texte cha4", "texte cha4"};
	public static final String[] SEJ2 ={"Vide le sucrier dans la tasse.", "Empty the sugar bowl in the cup.", "texte sej2", "texte sej2"};
	public static final String[] SEJ4 ={"Allume les 3 bougies pour \ufffdclairer le chemin mais prend garde \ufffd ne pas te bruler les ailes.", "Light the 3 candles to see through the path but be careful not to burn your wings.", "texte sej4", "texte sej4"};
	/**
	 * The only attic hint; "/gre5.hyp" is the third entry of PIECE_GRENIER.
	 */
	public static final String[] GRE5 ={"Si si ! Ceci est bien une \ufffdponge humide susceptible d'\ufffdteindre une bougie.","Oh yes ! This is a proper sopping wet sponge likely to blow out a candle.", "texte gre5", "texte gre5"};
}

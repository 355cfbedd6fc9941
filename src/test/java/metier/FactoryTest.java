/*
 * Loads every named level through Factory, the tutorial plus the six room lists, and checks each
 * one. Each load must give a fresh object with a background, gold, silver and bronze times in
 * increasing order, a landing pad and a landing effect. Each level is then initialised in a world
 * set up like a game world, to check where the helicopter and the pad start. Its scripts,
 * collision pairs and joints are cross-checked against the names of its elements. An unknown path
 * must load as null.
 */
package metier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenvalin.dymix.DynamicWorld;

import consts.ConstantesTechniques;
import consts.ConstantesTextes;
import consts.Ressources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FactoryTest
{
	@Test
	public void chaqueNiveauNommeSeChargeNeufAvecCartePisteTempsEtScriptsComplets() throws Exception
	{
		// Resources are bound to the Robolectric application before any level is loaded or any
		// image is looked up.
		Ressources.init(RuntimeEnvironment.getApplication());
		List<String> noms = new ArrayList<>(Arrays.asList(ConstantesTechniques.NIVEAU_TUTO));
		for (String[] piece : new String[][] {ConstantesTechniques.PIECE_CUISINE, ConstantesTechniques.PIECE_SALLEDEBAIN, ConstantesTechniques.PIECE_JARDIN,
				ConstantesTechniques.PIECE_SALON, ConstantesTechniques.PIECE_CHAMBRE, ConstantesTechniques.PIECE_GRENIER})
		{
			noms.addAll(Arrays.asList(piece));
		}

		for (String nom : noms)
		{
			Niveau niveau = Factory.charger(nom);
			assertNotSame(niveau, Factory.charger(nom));
			assertNotNull(nom, niveau.map.background);
			// Times must grow strictly: gold is the shortest, bronze the longest.
			assertTrue(nom, niveau.tempsOr < niveau.tempsArgent && niveau.tempsArgent < niveau.tempsBronze);
			assertTrue(nom, niveau.getAtterissage() instanceof Atterissage);
			assertTrue(nom, Arrays.stream(niveau.effets).anyMatch(effet -> effet instanceof AireAtterrissage));

			// l'helicoptere part en l'air dans la carte, au-dessus de la piste, posee au plus bas sur le sol
			DynamicWorld monde = new DynamicWorld();
			monde.init((byte) 0, -1, -1, -1);
			monde.initUniformGrid(15, 640, 320, 30, 40, 30);
			niveau.init(monde);
			int[] helico = niveau.helico.proxy.getBoundingBox();
			int[] piste = niveau.getAtterissage().getBoundingBox();
			// Boxes are fixed point, 1024 per unit, and y grows downward: the helicopter lies
			// inside the 640-wide map and its bottom is above the pad's top, and the pad's bottom,
			// shifted back to units, is at most 305.
			assertTrue(nom, helico[0] > 0 && helico[2] < 640 << 10 && helico[3] < piste[1]);
			assertTrue(nom, piste[3] >> 10 <= 305);

			// les collisions jouent des scripts du niveau ; scripts et jointures nomment ses elements
			List<String> elements = new ArrayList<>(Arrays.asList("helico"));
			List<Couple> collisions = new ArrayList<>();
			for (Objet objet : niveau.objets)
			{
				elements.add(objet.nom);
				collisions.addAll(objet.collisions);
			}
			for (Effet effet : niveau.effets)
			{
				elements.add(effet.nom);
				collisions.addAll(effet.collisions);
			}
			for (Script script : niveau.scripts.values())
			{
				assertTrue(nom + " " + script, elements.contains(script.cible));
				for (LigneScript ligne : script.lignes)
				{
					assertTrue(nom + " " + ligne, Arrays.asList(GestNiveau.TYPES).contains(ligne.type));
					if (ligne.type.equals("script"))
					{
						// A script line counts as one more pair: valeur1 must name an element and
						// valeur2 an existing script, as checked with the collisions below.
						collisions.add(new Couple(ligne.valeur1, ligne.valeur2));
					}
					// Text lines must name a ConstantesTextes field, ignoring case; image lines
					// must resolve through Ressources.
					assertTrue(nom + " " + ligne, !ligne.type.equals("texte")
							|| Arrays.stream(ConstantesTextes.class.getFields()).anyMatch(texte -> texte.getName().equalsIgnoreCase(ligne.valeur1)));
					assertTrue(nom + " " + ligne, !ligne.type.equals("image") || Ressources.getImage(ligne.valeur1) != null);
				}
			}
			for (Couple collision : collisions)
			{
				assertTrue(nom + " " + collision.element1, elements.contains(collision.element1));
				assertNotNull(nom + " " + collision.element2, niveau.scripts.get(collision.element2));
			}
			for (Couple jointure : niveau.jointures)
			{
				for (String element : new String[] {jointure.element1, jointure.element2})
				{
					// A joint end made only of digits is an index into the borders, so it must be
					// below their count; any other end must be an element name.
					assertTrue(nom + " " + element, element.matches("\\d+") ? Integer.parseInt(element) < niveau.bordures.length : elements.contains(element));
				}
			}
		}
		// An unknown path loads as null rather than throwing.
		assertNull(Factory.charger("/inconnu.hyp"));
	}
}

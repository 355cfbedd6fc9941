package metier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenvalin.dymix.DynamicWorld;

import consts.ConstantesTechniques;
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
	public void chaqueNiveauNommeSeChargeNeufAvecCartePisteEtTemps() throws Exception
	{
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
			assertTrue(nom, niveau.tempsOr < niveau.tempsArgent && niveau.tempsArgent < niveau.tempsBronze);
			assertTrue(nom, niveau.getAtterissage() instanceof Atterissage);
			assertTrue(nom, Arrays.stream(niveau.effets).anyMatch(effet -> effet instanceof AireAtterrissage));

			// l'helicoptere part en l'air dans la carte, la piste est posee au sol
			DynamicWorld monde = new DynamicWorld();
			monde.init((byte) 0, -1, -1, -1);
			monde.initUniformGrid(15, 640, 320, 30, 40, 30);
			niveau.init(monde);
			int[] helico = niveau.helico.proxy.getBoundingBox();
			int[] piste = niveau.getAtterissage().getBoundingBox();
			assertTrue(nom, helico[0] > 0 && helico[2] < 640 << 10 && helico[3] < piste[1]);
			assertEquals(nom, 304, piste[3] >> 10, 1);
		}
		assertNull(Factory.charger("/inconnu.hyp"));
	}
}

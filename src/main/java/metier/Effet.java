package metier;

import com.zenvalin.dymix.Vector2;

import j2me.Graphics;
import j2me.Image;
import j2me.Sprite;

import java.util.Stack;
import java.util.Vector;

/**
 * Effet anime du niveau : pousse l'hélicoptère et les objets sensibles qui le traversent,
 * et joue ses scripts quand l'hélicoptère le touche.
 */
public class Effet extends Sprite
{
	private static final int NB_MAX_SCRIPTS_ATTENTE = 10;
	private static final int DELAI_ATTENTE = 20;

	public String nom;
	/** empêche la mise à jour et le dessin si sa valeur est <code>false</code> */
	public boolean present;
	/** force appliquee a ce qui traverse l'effet, aucune si <code>null</code> */
	public Vector2 force;
	/** couples (declencheur, script) joues lors d'une collision avec le declencheur */
	public Vector<Couple> collisions;
	public int largeurFrame;
	public int hauteurFrame;

	private int nbScriptsAttente;
	private Couple[] collisionsAttente;
	private int[] timersAttente;

	public Effet(Image pImage, int pLargeurFrame, int pHauteurFrame, int[] pSequence, int pX, int pY)
	{
		super(pImage, pLargeurFrame, pHauteurFrame);

		largeurFrame = pLargeurFrame;
		hauteurFrame = pHauteurFrame;
		setFrameSequence(pSequence);
		setPosition(pX, pY);

		present = true;
		collisions = new Vector<>();
		collisionsAttente = new Couple[NB_MAX_SCRIPTS_ATTENTE];
		timersAttente = new int[NB_MAX_SCRIPTS_ATTENTE];
	}

	public void mettreAJour(Helico pHelico, Objet[] pObjets)
	{
		if (present)
		{
			nextFrame();

			if (collidesWith(pHelico.sprite, true))
			{
				if (force != null)
				{
					pHelico.proxy.addForce(force);
				}

				jouerScripts();
			}

			for (int i = 0; (i < pObjets.length) && (force != null); i++)
			{
				final Objet objet = pObjets[i];

				if (objet.present && objet.sensibleEffets && collidesWith(objet.sprite, true))
				{
					// le reveil remet les forces a zero : on pousse apres
					objet.wakeUp();
					objet.addForce(force);
				}
			}

			mettreAJourScriptsAttente();
		}
	}

	/**
	 * Joue les scripts declenches par l'hélicoptère ; un script eternel revient apres le delai d'attente.
	 */
	public final void jouerScripts()
	{
		final Stack<Couple> aSupprimer = new Stack<Couple>();

		for (int i = 0; i < collisions.size(); i++)
		{
			final Couple collision = collisions.elementAt(i);

			if (collision.element1.equals("helico"))
			{
				if (GestNiveau.jouerScript(collision.element2))
				{
					collisionsAttente[nbScriptsAttente] = collision;
					timersAttente[nbScriptsAttente] = DELAI_ATTENTE;
					nbScriptsAttente++;
				}

				aSupprimer.push(collision);
			}
		}

		while (!aSupprimer.isEmpty())
		{
			collisions.removeElement(aSupprimer.pop());
		}
	}

	public final void mettreAJourScriptsAttente()
	{
		// parcours a rebours : on remplace l'element rendu par le dernier
		for (int i = nbScriptsAttente - 1; i >= 0; i--)
		{
			if (timersAttente[i] == 0)
			{
				collisions.addElement(collisionsAttente[i]);
				nbScriptsAttente--;
				collisionsAttente[i] = collisionsAttente[nbScriptsAttente];
				timersAttente[i] = timersAttente[nbScriptsAttente];
			}
			else
			{
				timersAttente[i]--;
			}
		}
	}

	public void dessiner(Graphics pGraphics)
	{
		if (present)
		{
			paint(pGraphics);
		}
	}
}

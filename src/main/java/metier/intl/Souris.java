package metier.intl;

import com.zenvalin.dymix.PhysicalObject;

import java.util.Random;

import metier.Objet;

public class Souris extends Intelligence
{
	private static final int COMPTEUR_DODO = 50;
	private static final int EPSILON_VIT_VERT = 100;
	private static final int PROBA_ARRET = 200;
	private static Random random;
	
	private static final int[] ANIM_DEPLACEMENT = new int[] { 0 , 0 , 1 , 1 , 2 , 2 };
	private static final int[] ANIM_ARRET = new int[] { 3 , 3 , 4 , 4 , 5 , 5 };
	
	// Compteur pour decider si la souris redemarre
	private int compteur;

	// Constructeur
	public Souris( Objet pObjet )
	{
		super( pObjet );
		compteur = COMPTEUR_DODO;
	}

	// On appelle la methode qui gere le deplacement
	@Override
	public final void mettreAJour()
	{
		gererDeplacement();
	}

	// On gere le deplacement : si elle a des chances de s'arreter et que
	// sa vitesse est negligeable, on met le corps au repos
	private void gererDeplacement()
	{
		if ( objet.isAsleep() )
		{
			// The counter only counts down while the mouse is asleep. Every forced sleep resets it
			// to COMPTEUR_DODO, so the mouse naps 50 updates.
			compteur--;
			
			if ( compteur == 0 )
			{
				// On reveille l'objet
				objet.wakeUp();
				
				// On met a jour l'animation
				objet.sprite.setFrameSequence( ANIM_DEPLACEMENT );
			}
		}
		else if ( getNombreAleatoire( PROBA_ARRET ) == 0 && vitesseVerticaleNegligeable() )
		{
			objet.forceSleep();

			// On met a jour l'animation
			objet.sprite.setFrameSequence( ANIM_ARRET );
			
			compteur = COMPTEUR_DODO;
		}
	}

	// Calculer un nombre aleatoire entre 0 et n - 1
	public static int getNombreAleatoire( int pN )
	{
		if ( random == null )
		{
			random = new Random();
		}

		// The remainder lies strictly between -pN and pN, so its absolute value falls in 0..pN-1.
		// A pN of 0 throws ArithmeticException.
		return Math.abs( random.nextInt() % pN );
	}

	// Return true si la vitesse verticale est negligeable
	private boolean vitesseVerticaleNegligeable() { return Math.abs( objet.getLinearVelocity().y ) < EPSILON_VIT_VERT; }

	// On remet l'animation de deplacement si la souris etait endormie
	@Override
	public final void avantCollision( PhysicalObject pObject ) { if( objet.isAsleep() ) objet.sprite.setFrameSequence( ANIM_DEPLACEMENT ); }
}

package metier.intl;

import com.zenvalin.dymix.MathUtils;
import com.zenvalin.dymix.PhysicalObject;
import com.zenvalin.dymix.Vector2;

import metier.Objet;

/**
 * Pushes the object upward on every update, and pushes a second time when it has sunk more than
 * DISTANCE_MAX below its starting height.
 */
public class Dirigeable extends Intelligence
{
	private static final int DISTANCE_MAX = 10;
	private static final Vector2 POUSSEE = new Vector2( 0 , MathUtils.shiftLeft( -120 ) );
	
	private int yInit;

	// Constructeur
	public Dirigeable( Objet pObjet )
	{
		super( pObjet );
		yInit = pObjet.yInit;
	}

	// On pousse le dirigeable vers le haut, une seconde fois s'il est descendu trop bas
	@Override
	public final void mettreAJour()
	{
		objet.addForce( POUSSEE );

		// y grows downward here. With yInit 50, a y of 61 gives a double push and a y of 60 gives
		// a single one.
		if ( objet.getPosition_shiftedRight().y - yInit > DISTANCE_MAX )
		{
			objet.addForce( POUSSEE );
		}
	}
	
	@Override
	public final void avantCollision( PhysicalObject pObject ) { }
}

package metier.intl;

import com.zenvalin.dymix.PhysicalObject;

import metier.Objet;

public abstract class Intelligence
{
	// Les intelligences connues
	private static final String[] INTELLIGENCES = new String[] { "souris" , "dirigeable" };

	// Creer l'intelligence adaptee
	public static final Intelligence creerIntelligence( Objet pObjet , String pNomIntelligence )
	{
		// Any name not listed gives null, and a null name throws NullPointerException, so callers
		// must check the result.
		Intelligence intelligence = null;
		
		// The array order must match these branches: index 0 builds Souris and index 1 builds
		// Dirigeable.
		if ( pNomIntelligence.equals( INTELLIGENCES[0] ) )
		{
			intelligence = new Souris( pObjet );
		}
		else if ( pNomIntelligence.equals( INTELLIGENCES[1] ) )
		{
			intelligence = new Dirigeable( pObjet );
		}
		
		return intelligence;
	}

	protected Objet objet;
	
	// Constructeur
	protected Intelligence( Objet pObjet )
	{
		objet = pObjet;
	}
	
	// Gerer les interactions avec les autres objets
	public abstract void avantCollision( PhysicalObject pObject );
	
	// Gerer le comportement
	public abstract void mettreAJour();
}

package metier;

import com.zenvalin.dymix.CollisionProxy;
import com.zenvalin.dymix.DynamicWorld;
import com.zenvalin.dymix.PhysicalObject;
import com.zenvalin.dymix.StaticObject;
import com.zenvalin.dymix.Vector2;

import java.util.Vector;

/**
 * Mur fixe du niveau : un polygone de points relatifs a sa position.
 */
public class Bordure extends StaticObject
{
	/** points du polygone, en pixels, relatifs a (x, y) */
	public Vector<Vector2> points;

	/** définit si la bordure doit tuer l'hélicoptère lorsque ce dernier entre en collision */
	public boolean mortel;

	private final int x;
	private final int y;

	public Bordure(int pX, int pY, boolean pMortel)
	{
		super();

		x = pX;
		y = pY;
		mortel = pMortel;
		points = new Vector<>();
	}

	public final void init(DynamicWorld pMonde)
	{
		final Vector2[] polygone = new Vector2[points.size()];

		for (int i = 0; i < polygone.length; i++)
		{
			polygone[i] = new Vector2(points.elementAt(i)).shiftLeft();
		}

		try
		{
			initBody(pMonde, new CollisionProxy(polygone, false));
			spawnBody(new Vector2(x, y).shiftLeft(), 0);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void notifyAfterCollisionResponse(PhysicalObject pOther, int[][] pCollPoints1, int[][] pCollPoints2, int pNumPoints)
	{
		// l'hélicoptère meurt si cette bordure est mortelle
		if (mortel && (pOther instanceof OrientProxy))
		{
			GestNiveau.niveau.mortHelico = true;
		}
	}
}

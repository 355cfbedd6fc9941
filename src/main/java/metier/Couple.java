package metier;

/**
 * Deux noms associes : les elements d'une jointure, ou le declencheur d'une collision et son script.
 */
public class Couple
{
	public String element1;
	public String element2;

	public Couple(String pElement1, String pElement2)
	{
		element1 = pElement1;
		element2 = pElement2;
	}
}

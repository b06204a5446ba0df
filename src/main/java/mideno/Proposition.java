package mideno;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import main.Main;

/**
 * La méthode de propositon de correction
 */
public class Proposition
{
	/**
	 * Pointeur sur la méthode de propositon de correction
	 */
	Method fonction;
	
	private String nom = "";
	
	public boolean isUndefined()
	{
		// An empty name means no proposal method was given; appel then returns an empty array.
		return nom.isEmpty();
	}
	
	/**
	 * Construit une méthode de propositon de correction à partir d'un nom seulement
	 * @param nom le nom de la méthode de proposition de correction
	 */
	public Proposition(String nom)
	{
		this.nom = nom;
		
		if (!nom.isEmpty())
		{
			try 
			{
				// Unlike Correction, the method takes one String, the word to correct, and must
				// return String[].
				fonction = Main.class.getMethod(nom, new Class[] {String.class});
			} 
			catch (SecurityException e) 
			{
				System.out.println("\nErreur : La méthode \""+nom+"\" ne peut être utilisée pour la proposition de correction\n");
				System.exit(1);
			} 
			catch (NoSuchMethodException e) 
			{
				System.out.println("\nErreur : La méthode \""+nom+"\" n'existe pas, ses paramètres ne sont pas du bon type ou pas dans le bon ordre.\nLes paramètres attendus sont 1 String\n");
				System.exit(1);
			}
			if (!fonction.getReturnType().equals(String[].class))
			{
				System.out.println("\nErreur : La méthode \""+nom+"\" ne rend pas un résultat de type String[]\n");
				System.exit(1);
			}
		}
	}

	/**
	 * On appelle la méthode de proposition de correction
	 * @param m mot à corriger
	 * @return liste de propositions de corrections
	 */
	public String[] appel(String m)
	{
		String[] prop = new String[0];
		if (isUndefined()) return prop;
		try 
		{
			// The word is passed as the single argument of the proposal method.
			prop = ((String[])fonction.invoke(Application.class,m));
		} 
		catch (IllegalArgumentException e1) 
		{
			System.out.println("\nErreur : Mauvais argument passé en paramètre de la fonction de proposition de correction\n"+e1.toString());
			System.exit(1);
		} 
		catch (IllegalAccessException e1) 
		{
			System.out.println("\nErreur : Accès illegal à la fonction de proposition de correction\n");
			System.exit(1);
		} 
		catch (InvocationTargetException e1) 
		{
			System.out.println("\nErreur inconnue:");
			// Any exception thrown by the proposal method ends the whole program.
			System.out.println("\n"+e1.getCause().toString());
			System.exit(1);
		}
		return prop;
	}
}

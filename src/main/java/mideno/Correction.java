package mideno;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import main.Main;

/**
 * Méthode de correction à vérifier
 *
 */

public class Correction 
{
	/**
	 * Méthode de correction
	 */
	Method fonction;
	
	/**
	 * Construit une correction à partir du nom donné
	 * @param nom nom de la fonction de correction
	 */
	public Correction(String nom)
	{
		try 
		{
			// The method must be a public method of Main taking exactly one String[]; otherwise
			// the program stops.
			fonction = Main.class.getMethod(nom, new Class[] {String[].class});
		} 
		catch (SecurityException e) 
		{
			System.out.println("\nErreur : La méthode \""+nom+"\" ne peut être utilisée pour la correction\n");
			System.exit(1);
		} 
		catch (NoSuchMethodException e) 
		{
			System.out.println("\nErreur : La méthode \""+nom+"\" n'existe pas, ses paramètres ne sont pas du bon type ou pas dans le bon ordre.\nLes paramètres attendus sont String []\n");
			System.exit(1);
		}
		// The return type is checked once here, so the cast in appel can rely on boolean[].
		if (!fonction.getReturnType().equals(boolean[].class))
		{
			System.out.println("\nErreur : La méthode \""+nom+"\" ne rend pas un résultat de type boolean[]\n");
			System.exit(1);
		}
	}
	
	/**
	 * On appelle la méthode de correction sur un texte
	 * @param t texte sous forme de tableau de mots
	 * @return un tableau de booléen (true si bon mot, faux sinon)
	 */
	public boolean[] appel(String[] t)
	{
		boolean[] corr = new boolean[0];

		try 
		{
			// The result should have one entry per word, in the same order, because showErrors
			// indexes it with the word position.
			corr = ((boolean[])fonction.invoke(Application.class,new Object[]{t}));
		} 
		catch (IllegalArgumentException e1) 
		{
			System.out.println("\nErreur : Mauvais argument passé en paramètre de la fonction de correction\n"+e1.toString());
			System.exit(1);
		} 
		catch (IllegalAccessException e1) 
		{
			System.out.println("\nErreur : Accès illegal à la fonction de correction\n");
			System.exit(1);
		} 
		catch (InvocationTargetException e1) 
		{
			// Any exception thrown by the checked method ends the whole program after printing its
			// cause.
			System.out.println("\nErreur inconnue:");
			System.out.println("\n"+e1.getCause().toString());
			System.exit(1);
		}
		return corr;
	}
}

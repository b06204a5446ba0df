package mideno;

/**
 * La liste des corrections proposées basées sur le mot courant et la fonction de proposition de correction
 */
public class ListeCorrection
{
	
	/**
	 * Le mot courant
	 */
	private String motChoisi = "";
	
	/**
	 * Pointeur sur la fonction de proposition de correction
	 */
	private Proposition p;
	
	/**
	 * Construit une liste de correction à partir d'une méthode de proposition de correction
	 * @param p la fonction de proposition de correction
	 */
	public ListeCorrection(Proposition p)
	{
		this.p = p;
	}
	
	/**
	 * On choisit le mot courant
	 * @param m le mot courant
	 */
	public void setMot(String m)
	{
		motChoisi = m;
	}
	
	/**
	 * On appelle la fonction de propositon de correction et on rend la liste proposée
	 * @return une liste de corrections sous forme de tableau de String
	 */
	public String[] get()
	{
		// An empty word means the caret is not on a misspelt word; {""} signals that to MyPopUp,
		// which then shows nothing.
		if (motChoisi.equals(""))
		{
			return new String[] {""};
		}
		else
			return p.appel(motChoisi);
	}
}

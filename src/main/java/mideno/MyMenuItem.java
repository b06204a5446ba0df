package mideno;

import javax.swing.JMenuItem;
import javax.swing.JTextPane;

import util.ACX;

/**
 * Un sous-menu dans le popup menu de correction
 * Cela permet d'avoir esthétiquement des actions différentes et ainsi de pouvoir lissier chaque action
 */
public class MyMenuItem extends JMenuItem
{
	private static final long serialVersionUID = 4760880537346489280L;

	/**
	 * Le JTextPane sur lequel agit l'action
	 */
	JTextPane texteP;
	
	/**
	 * La liste de correction propose plusieurs mots. La i-ème action a un i-ème mot associé
	 */
	String mot = "";
	
	/**
	 * Construit une i-ème action
	 * @param textP Le JTextPane à corriger
	 * @param mot le i-ème mot proposé
	 */
	public MyMenuItem(JTextPane textP, String mot)
	{
		super(mot);
		texteP = textP;
		this.mot = mot;
	}
	
	/**
	 * On remplace le mot initial par le mot proposé
	 */
	public void execute()
	{
		String texte = texteP.getText();
	
		// Both limits come from the caret position when the item is chosen, not from when the menu
		// opened.
		int debut = ACX.debutMotSousPosition(texte, texteP.getCaretPosition());
		int fin = ACX.finMotSousPosition(texte,texteP.getCaretPosition());
		if (debut != -1 | fin != -1)
		{
			String avant = texte.substring(0, debut);
			String apres = texte.substring(fin, texte.length());
			
			// Replacing the whole text fires an insertion, so the spelling is checked again right
			// after.
			texteP.setText(avant+mot+apres);
		}
	}
}

package veldero;

import java.awt.TextField;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JButton;

import main.Main;

public class CopyButton extends JButton
{
	private static final long serialVersionUID = -1522290287638351208L;
	ChatBox chatBox = null;
	TextField from = null;
	Method fonction = null;

	/**
	 * Construit un bouton à partir d'un champ de saisie, d'une ChatBox et d'une méthode
	 *
	 * @param f le canal d'entrée des messages de l'utilisateur
	 * @param c la ChatBox où afficher les messages
	 * @param t la méthode à utiliser
	 */
	public CopyButton(TextField f, ChatBox c, Method t)
	{
		from = f;
		chatBox = c;
		fonction = t;
		this.setText(" Envoyer ");
	}

	/**
	 * On prend le message dans from, on le traduit et on affiche les deux dans la ChatBox
	 */
	public void readUserInput()
	{
		String text = from.getText();

		// The words are split before the emptiness check; text made only of non-letters still gets
		// sent.
		String[] aTraduire = getTextArray(from);

		if (!text.equals(""))
		{
			displayUserMessage(text);
			String[] traduction = new String[0];
			try
			{
				// The translation method receives the word array and must return String[] or the
				// cast fails.
				traduction = ((String[])fonction.invoke(Main.class,new Object[]{aTraduire}));
			}
			catch (IllegalArgumentException e1)
			{
				System.out.println("\nErreur : Mauvais argument passé en paramètre de la fonction de traduction\n"+e1.toString());
				System.exit(1);
			}
			catch (IllegalAccessException e1)
			{
				System.out.println("\nErreur : Accès illegal à la fonction de traduction\n");
				System.exit(1);
			}
			catch (InvocationTargetException e1)
			{
				System.out.println("\nErreur inconnue:");
				System.out.println("\n"+e1.getCause().toString());
				System.exit(1);
			}
			// Translated words are joined with single spaces, so the original punctuation is lost.
			String chaineTraduction = String.join(" ", traduction);

			displayTrad(chaineTraduction);
			resetInputField();
		}
	}

	/**
	 * Affiche le message de l'utilisateur dans la colonne de gauche en FR
	 *
	 * @param input le message de l'utilisateur
	 */
	public void displayUserMessage(String input)
	{
		chatBox.addUser(new Message(input, Language.FR));
	}

	/**
	 * Affiche la traduction dans la colonne de droite en EN
	 *
	 * @param input la traduction à afficher
	 */
	public void displayTrad(String input)
	{
		chatBox.addTrad(new Message(input, Language.EN));
	}

	/**
	 * Réinisialise la boîte de dialogue de l'utilisateur
	 */
	public void resetInputField()
	{
		from.setText("");
	}
	
	private String[] getTextArray(TextField text)
    {
        return text.getText().split("\\P{L}+");
    }
}

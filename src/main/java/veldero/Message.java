package veldero;

/**
 * Un message affiché dans la ChatBox
 */
public class Message extends ResultText
{
	/**
	 * Message is an AWT component, which is Serializable, so its id is fixed.
	 */
	private static final long serialVersionUID = 6163741528307941932L;

	/**
	 * Construit un message à partir de son texte et de sa langue
	 *
	 * @param texte le texte du message
	 * @param langue la langue du message
	 */
	public Message(String texte, Language langue)
	{
		setText(texte);
	}
}

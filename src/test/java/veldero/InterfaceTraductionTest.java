/*
 * Drives the translation window that ACX.interfaceTraduction opens on Main's traduire. The test
 * finds the input field, send button and message box by type. It sends one sentence by clicking
 * and another by pressing Enter, and checks that each sent message and its translation are added
 * in turn to the box, in two columns.
 */
package veldero;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.TextField;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import util.ACX;

/**
 * La fenêtre de traduction, lancée par ACX sur la fonction traduire de main.Main
 */
class InterfaceTraductionTest
{
	@AfterEach
	void fermer()
	{
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	/**
	 * Depth-first search that returns the first component of the given type, or null.
	 */
	static <T> T trouver(Container c, Class<T> type)
	{
		for (Component e : c.getComponents())
		{
			if (type.isInstance(e))
				return type.cast(e);
			T t = e instanceof Container ? trouver((Container) e, type) : null;
			if (t != null)
				return t;
		}
		return null;
	}

	/** Vérifie le texte et la colonne du i-ème message de la ChatBox */
	static void message(ChatBox chat, int i, String texte, int colonne)
	{
		Message m = (Message) chat.getComponent(i);
		assertEquals(texte, m.getText());
		// The column comes from the GridBagLayout constraints: 0 for what was sent and 1 for its
		// translation.
		assertEquals(colonne, ((GridBagLayout) chat.getLayout()).getConstraints(m).gridx);
	}

	@Test
	void envoiEtTraduction() throws Exception
	{
		ACX.interfaceTraduction("traduire");
		Frame frame = Arrays.stream(Frame.getFrames())
				.filter(f -> f.isShowing() && f.getTitle().equals("Traduction automatique"))
				.findFirst().get();
		TextField champ = trouver(frame, TextField.class);
		CopyButton envoyer = trouver(frame, CopyButton.class);
		ChatBox chat = trouver(frame, ChatBox.class);

		SwingUtilities.invokeAndWait(() -> {
			champ.setText("le chat dort");
			envoyer.doClick();
		});
		assertEquals(2, chat.getComponentCount());
		message(chat, 0, "le chat dort", 0);
		message(chat, 1, "the cat sleeps", 1);
		// Sending clears the field.
		assertEquals("", champ.getText());

		SwingUtilities.invokeAndWait(() -> {
			champ.setText("Bonjour");
			champ.dispatchEvent(new KeyEvent(champ, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
					KeyEvent.VK_ENTER, '\n'));
		});
		message(chat, 2, "Bonjour", 0);
		// traduire matches words in lowercase, so the capital in Bonjour doesn't stop the lookup.
		message(chat, 3, "hello", 1);

		// The field is empty after the last send, so this click adds no message and the count
		// stays at 4.
		SwingUtilities.invokeAndWait(() -> envoyer.doClick());
		assertEquals(4, chat.getComponentCount());
	}
}

/*
 * Drives the correction window that ACX.interfaceCorrection opens on Main's corriger and proposer,
 * using real Swing events. Each test opens the window, and ouvrir finds its text pane and popup,
 * writes a sentence with one misspelled word and waits for the colouring. clicDroit then fakes a
 * right-click at a caret position, and the test reads the popup items or clicks one. Frames are
 * disposed after each test, so the next frame lookup finds only the new window.
 */
package mideno;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.AttributeSet;
import javax.swing.text.StyleConstants;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import util.ACX;

/**
 * La fenêtre de correction, lancée par ACX sur les fonctions de main.Main
 */
class InterfaceCorrectionTest
{
	/**
	 * Only "masion", at indices 8 to 13, is expected to be wrong. proposer would offer "maison"
	 * because the two words differ at indices 2 and 3, which is exactly two letters.
	 */
	static final String TEXTE = "le chat masion dort";

	JTextPane text;
	MyPopUp popup;

	@AfterEach
	void fermer()
	{
		// Every frame is disposed, so a window left by one test can't be picked up by the next
		// test's search.
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	/** Trouve le JTextPane de la fenêtre ouverte par ACX, y écrit TEXTE et attend la coloration */
	void ouvrir() throws Exception
	{
		Frame frame = Arrays.stream(Frame.getFrames())
				.filter(f -> f.isShowing() && f.getTitle().equals("Correction Orthographique"))
				.findFirst().get();
		text = trouver(frame);
		// popMenu is package-visible, which lets this test in the same package read the popup that
		// the listener shows.
		for (MouseListener m : text.getMouseListeners())
			if (m instanceof PopupMenuListener)
				popup = ((PopupMenuListener) m).popMenu;
		SwingUtilities.invokeAndWait(() -> text.setText(TEXTE));
		// The empty task returns only once the tasks queued on the event thread before it have
		// run, including any queued while the text was set.
		SwingUtilities.invokeAndWait(() -> {});
	}

	static JTextPane trouver(Container c)
	{
		for (Component e : c.getComponents())
		{
			if (e instanceof JTextPane)
				return (JTextPane) e;
			JTextPane t = e instanceof Container ? trouver((Container) e) : null;
			if (t != null)
				return t;
		}
		return null;
	}

	/** Place le curseur puis fait un clic droit sur le texte, le menu se déclenchant à l'appui */
	void clicDroit(int position) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> {
			text.setCaretPosition(position);
			// Only the press carries the popup-trigger flag, so the listener, which checks both
			// press and release, shows the menu once.
			text.dispatchEvent(new MouseEvent(text, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
					InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3));
			text.dispatchEvent(new MouseEvent(text, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(),
					0, 5, 5, 1, false, MouseEvent.BUTTON3));
		});
	}

	String[] items()
	{
		// Each child of the popup is cast to MyMenuItem, so any other kind of component would
		// throw here.
		return Arrays.stream(popup.getComponents()).map(c -> ((MyMenuItem) c).getText()).toArray(String[]::new);
	}

	@Test
	void avecPropositions() throws Exception
	{
		ACX.interfaceCorrection("corriger", "proposer");
		ouvrir();
		for (int i = 0; i < TEXTE.length(); i++)
		{
			AttributeSet a = text.getStyledDocument().getCharacterElement(i).getAttributes();
			boolean rouge = StyleConstants.getForeground(a).equals(Color.RED) && StyleConstants.isUnderline(a);
			assertEquals(i >= 8 && i < 14, rouge, "position " + i);
		}
		clicDroit(10);
		assertTrue(popup.isVisible());
		assertArrayEquals(new String[] {"maison"}, items());
		// Clicking the single proposal replaces masion with maison in the text.
		SwingUtilities.invokeAndWait(() -> ((MyMenuItem) popup.getComponent(0)).doClick());
		assertEquals("le chat maison dort", text.getText());
		// Le curseur passe de « masion » à l'espace qui le suit : plus rien à proposer
		SwingUtilities.invokeAndWait(() -> text.setText(TEXTE));
		clicDroit(10);
		assertTrue(popup.isVisible());
		SwingUtilities.invokeAndWait(() -> popup.setVisible(false));
		// Index 14 is the space after masion, and with no word under the caret the popup stays
		// hidden.
		clicDroit(14);
		assertFalse(popup.isVisible());
	}

	@Test
	void sansPropositions() throws Exception
	{
		ACX.interfaceCorrection("corriger");
		ouvrir();
		// Index 4 is inside chat, a correct word, so no menu opens.
		clicDroit(4);
		assertFalse(popup.isVisible());
		clicDroit(10);
		assertTrue(popup.isVisible());
		assertArrayEquals(new String[] {"Pas de propositions"}, items());
		// Without a proposal function, a misspelled word still gets a menu, holding one disabled
		// item.
		assertFalse(popup.getComponent(0).isEnabled());
	}
}

/*
 * Shows a text pane whose typed words are checked through a reflected correction method, with
 * rejected words drawn red and underlined. Each insertion splits the whole text into letter runs,
 * passes them to Correction.appel and restyles the text later on the event thread. A caret
 * listener reads the style under the caret, so only a flagged word reaches the shared
 * ListeCorrection, which the popup queries for proposals.
 */
package mideno;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.MouseListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import util.ACX;

/**
 * Spell-checking application window
 */
public final class Application
{

	/**
	 * Built in buildContent with the same ListeCorrection as the caret listener, so the word set
	 * on caret moves is the one the menu proposes for.
	 */
	MyPopUp popMenu;

    /**
     * Application Constructor.
     */
    public Application()
    {
        
    }

    /**
     * Build the user interface and display the main (only) application screen.
     */
    public void buildAndDisplayGui(Correction fonctionCorrection,Proposition fonctionProposition)
    {
        JFrame frame = new JFrame("Correction Orthographique");
        buildContent(frame,fonctionCorrection,fonctionProposition);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(200, 200);

        frame.setVisible(true);
    }
    
    /**
     * Met à jour le mot courant de la liste de corrections selon la position du curseur
     */
    protected class EcouteCurseur implements CaretListener
    {
    	JTextPane text;
    	ListeCorrection l;
    	
		public EcouteCurseur(JTextPane text, ListeCorrection l) {
			this.text = text;
			this.l = l;
		}

		@Override
		public void caretUpdate(CaretEvent e) 
		{
        	String texteCourant = text.getText();
        	int pos = text.getCaretPosition();
        	String motCourant = ACX.motSousPosition(texteCourant,pos);

        	if (!motCourant.isEmpty())
        	{
        		AttributeSet s = text.getStyledDocument().getCharacterElement(pos).getAttributes();
        		SimpleAttributeSet incorrect = new SimpleAttributeSet();
                StyleConstants.setForeground(incorrect, Color.RED);
                StyleConstants.setUnderline(incorrect, Boolean.TRUE);

        		// Only a word carrying both the red foreground and the underline set by showErrors
        		// is offered for correction. Any other case sets an empty word, for which
        		// ListeCorrection.get returns a single empty entry and MyPopUp.show opens nothing.
        		if (s.containsAttributes(incorrect))
        			l.setMot(motCourant);
            	else 
        			l.setMot("");            		
        	}
        	else
        		l.setMot("");
    }
    
 
    }

    private void buildContent(JFrame aFrame, Correction fonctionCorrection, Proposition fonctionProposition)
    {
    	ListeCorrection l = new ListeCorrection(fonctionProposition);

    	JPanel panel = new JPanel(new BorderLayout());

        JTextPane text = new JTextPane();
        JScrollPane jsp = new JScrollPane(text);
        panel.add(jsp,BorderLayout.CENTER);
        aFrame.getContentPane().add( panel );
        text.setText( "" );

        popMenu = new MyPopUp(text, l);
        if (fonctionProposition.isUndefined())
        {
        	popMenu.setVisible(false);
        }
        else
        {
        	popMenu.setVisible(true);
        }

        MouseListener ml = new PopupMenuListener(popMenu);
        text.addMouseListener(ml);

        StyledDocument doc = text.getStyledDocument();

        DocumentListener dl = new DocumentListener()
        {
            // Deletions start no new check, so existing styles stay until the next insertion.
            @Override
            public void removeUpdate(DocumentEvent e)
            {
            	//Do nothing
            }

            @Override
            public void insertUpdate(DocumentEvent e)
            {
            	String[] t = getTextArray(text);
            	boolean[] corrige = fonctionCorrection.appel(t);
            	showErrors(doc,text.getText(),t,corrige,text);
            }

			@Override
			public void changedUpdate(DocumentEvent e) {

			}
        };
        text.getDocument().addDocumentListener(dl);

        EcouteCurseur e = new EcouteCurseur(text, l);
        text.addCaretListener(e);
       
    }

    private void showErrors (final StyledDocument doc, final String rawText, final String[] words, final boolean[] correct, final JTextPane text)
    {
        // Attribute changes go through invokeLater because a document cannot be modified while it
        // is notifying its listeners, and showErrors is called from one.
        Runnable doShowErrors = new Runnable()
        {
            @Override
            public void run()
            {
                SimpleAttributeSet incorrect = new SimpleAttributeSet();
                SimpleAttributeSet ok = new SimpleAttributeSet();
                StyleConstants.setForeground(incorrect, Color.RED);
                StyleConstants.setUnderline(incorrect, Boolean.TRUE);
                StyleConstants.setForeground(ok, Color.BLACK);
                StyleConstants.setUnderline(ok, Boolean.FALSE);

                // Carriage returns are dropped so string positions match document offsets, where a
                // line break is one character.
                String originaltext = rawText.replaceAll( "\r", "" );
                // The whole text is reset to black without underline first, clearing marks from
                // the previous check.
                doc.setCharacterAttributes( 0, originaltext.length(), ok, true );

                // Words are matched in order: textpos moves one character at a time until the next
                // word matches, then jumps past it. With "le chatt", "le" matches at 0 and "chatt"
                // at 3; if only "chatt" is rejected, characters 3 to 7 turn red.
                for ( int arraypos = 0, textpos = 0; arraypos < words.length && textpos < originaltext.length(); textpos++ )
                {
                    String nextWord = words[arraypos];
                    if ( originaltext.substring( textpos, textpos + nextWord.length() ).equals(nextWord))
                    {
                        if ( !correct[arraypos] )
                        {
                            doc.setCharacterAttributes( textpos, nextWord.length(), incorrect, false );
                        }
                        arraypos++;
                        // the next word is searched after the end of this one
                        textpos += nextWord.length() - 1;
                    }
                }
            }
        };
        SwingUtilities.invokeLater( doShowErrors );
    }

    private String[] getTextArray(JTextPane text)
    {
        // Splits on runs of non-letters, so "l'été, oui" gives ["l","été","oui"]; trailing empty
        // strings are dropped, a leading one is kept.
        return text.getText().split("\\P{L}+");
    }



}

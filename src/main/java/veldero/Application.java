/*
 * Builds a window where text typed in a field is sent, by button or Enter, to
 * CopyButton.readUserInput, which passes its words to the reflected translation method and appends
 * the input and its translation to the ChatBox. The field and button form the bottom row, below
 * the chat box in its scroll pane.
 */
package veldero;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.reflect.Method;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public final class Application
{
    /**
     * Application Constructor.
     */
    public Application()
    {

    }

    /**
     * Build the user interface and display the main (only) application screen.
     */
    public void buildAndDisplayGui(Method fonction)
    {
        JFrame frame = new JFrame("Traduction automatique");
        buildContent(frame,fonction);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(800, 600);


        frame.setVisible(true);
    }

    private void buildContent(JFrame aFrame, Method fonction)
    {
        TextField input = new TextField();
        input.setPreferredSize(new Dimension(700, 30));
        ChatBox chatBox = new ChatBox();

        // Final so the anonymous listeners below can use it; the button holds the method and makes
        // every call to it.
        final CopyButton copy = new CopyButton(input, chatBox,fonction);

        copy.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
            	copy.readUserInput();
            }
        });


        input.addKeyListener(new KeyListener()
        {
            public void keyTyped(KeyEvent e)
            {}

            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    // Enter is consumed and turned into doClick, so it takes the same path through
                    // the action listener as a mouse click.
                    e.consume();
                    copy.doClick();
                }
            }

          
			public void keyReleased(KeyEvent e)
            {}
        });

        JPanel panelInner = new JPanel(new BorderLayout());
        JPanel panelOut = new JPanel(new BorderLayout());
        panelInner.add(input, BorderLayout.WEST);
        panelInner.add(copy, BorderLayout.EAST);
        JScrollPane jsp = new JScrollPane(chatBox);
        panelOut.add(panelInner,BorderLayout.SOUTH);
        panelOut.add(jsp,BorderLayout.CENTER);
        aFrame.getContentPane().add(panelOut);

    }


}

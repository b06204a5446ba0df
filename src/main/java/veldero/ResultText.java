package veldero;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;

/**
 * Un sous-réceptacle de la ChatBox ayant des propriétés mises en forme par défaut
 */
class ResultText extends JTextArea
{
	private static final long serialVersionUID = -2104426213551611524L;

	/**
	 * Construit une sous-partie de la ChatBox avec des propriétés mises en forme par défaut
	 */
	public ResultText()
	{
		setColumns(20);
		setForeground(new Color(0x190033));
		setLineWrap(true);
		// Wrapping at word boundaries keeps long messages within the 20 columns.
		setWrapStyleWord(true);
		setEditable(false);
		setFont(new Font("Roboto", Font.PLAIN, 15));
		setBorder(BorderFactory.createLineBorder(Color.BLACK));
	}
}

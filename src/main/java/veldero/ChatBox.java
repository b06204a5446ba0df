package veldero;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

public class ChatBox extends JPanel
{
	private static final long serialVersionUID = -239198522760039355L;
	/**
	 * Each message takes its own row, so user lines and translations alternate down the two
	 * columns.
	 */
	int rowNum = 0;

	/**
	 * Construit une Chatbox
	 */
	public ChatBox()
	{
		// GridBagLayout places each message at the row and column set in its constraints.
		this.setLayout(new GridBagLayout());
	}

	/**
	 * Ajoute un message dans la colonne de gauche
	 *
	 * @param m le message de l'utilisateur
	 */
	public void addUser(Message m)
	{
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 0;
		c.gridy=rowNum;
		this.add(m,c);
		this.refresh();
		// The row counter is shared by both columns, so a translation always lands one row below
		// its message.
		rowNum++;
	}

	/**
	 * Ajoute un message dans la colonne de droite
	 *
	 * @param m le message traduit
	 */
	public void addTrad(Message m)
	{
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 1;
		c.gridy=rowNum;
		this.add(m,c);
		this.refresh();
		rowNum++;
	}

	/**
	 * Affiche les mises à jours de la boîte
	 */

	public void refresh()
	{
		// Components added after display need revalidate for the layout and repaint for the
		// screen.
		revalidate();
		repaint();
	}

}

package mideno;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Affiche le popup menu de correction là où l'on clique avec le bouton du menu contextuel
 */
public class PopupMenuListener extends MouseAdapter
{
	/**
	 * Le popup menu à afficher
	 */
	MyPopUp popMenu;

	/**
	 * Construit un écouteur de souris pour un popup menu donné
	 * @param popMenu le popup menu à afficher
	 */
	public PopupMenuListener(MyPopUp popMenu)
	{
		this.popMenu = popMenu;
	}

	@Override
	public void mousePressed(MouseEvent e)
	{
		// Both press and release are handled so the menu opens on whichever one carries the
		// trigger.
		afficher(e);
	}

	@Override
	public void mouseReleased(MouseEvent e)
	{
		afficher(e);
	}

	/**
	 * Le déclencheur du menu contextuel arrive à l'appui ou au relâchement selon la plateforme
	 * @param e l'événement de la souris
	 */
	private void afficher(MouseEvent e)
	{
		// Other clicks open nothing.
		if (e.isPopupTrigger())
		{
			// The coordinates are relative to the clicked component, so the menu opens where the
			// click happened.
			popMenu.show(e.getComponent(), e.getX(), e.getY());
		}
	}
}

package mideno;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextPane;

/**
 * Un popup menu pour la gestion des corrections orthographiques
 */
public class MyPopUp extends JPopupMenu implements ActionListener
{ 
	private static final long serialVersionUID = -3989859173883986392L;
	
	/**
	 * La liste de corrections
	 */
	ListeCorrection l;
	
	/**
	 * Le JTextPane sur lequel on corrige
	 */
	JTextPane texteP;
	
	/**
	 * Construit un popup menu pour corriger un JTextPane donné, à partir d'une liste de corrections proposées
	 * @param texteP le JTextPane à corriger
	 * @param l la liste de corrections proposées
	 */
	public MyPopUp(JTextPane texteP, ListeCorrection l)
	{ 
		this.l = l;
		this.texteP = texteP;
	}
	
	/**
	 * On affiche le popup menu
	 */
	@Override
	public void show(Component invoker, int posx,int posy){ 
		// Items are rebuilt on every display because the current word can change between two
		// clicks.
		this.removeAll();
		String[] propositions = l.get();
		// An empty array means the proposal method found nothing, so a single disabled item says
		// so.
		if (propositions.length == 0)
		{
			makeEmptyMenu();
			super.show(invoker, posx, posy);
		}
		else if (!propositions[0].isEmpty())
		{
			addToMenu(propositions);
			super.show(invoker, posx, posy);
		}
	} 
	
	/**
	 * Ajout des sous-menus au popup menu
	 * @param listeItems les sous-menus à ajouter au popup
	 */
   public void addToMenu(String[] listeItems)
   { 
		  for (int i = 0; i < listeItems.length ; i++)
		  { 

			     JMenuItem item = new MyMenuItem(texteP,listeItems[i]);
			     item.addActionListener(this);	 
			     add(item);
		  } 
    }
   
   /**
    * On crée le popup menu s'il n'y a pas de propositions pour corriger
    */
   public void makeEmptyMenu()
   {
	   JMenuItem item = new MyMenuItem(texteP,"Pas de propositions");
	   item.setEnabled(false);
	   add(item);
   }
   
   @Override
   public void actionPerformed(ActionEvent e)
   {
	   // Only MyMenuItem objects get this listener, so the cast holds for every source seen here.
	   MyMenuItem m = (MyMenuItem)e.getSource();
	   m.execute();
   }
}

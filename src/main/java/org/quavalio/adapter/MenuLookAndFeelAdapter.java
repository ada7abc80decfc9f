package org.quavalio.adapter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.UIManager;

/**
 * This class provides the ability to change the look and feel of an application through a
 * {@link JMenu}.
 * 
 * <p>Use this class to change the look and feel through a menu. Just create
 * a new instance using the constructor receiving a {@link JMenu} as argument and pass it to the
 * {@link org.quavalio.core.QuavaLio} class.</p> 
 * 
 * @see org.quavalio.adapter.LookAndFeelAdapter
 * 
 */
public class MenuLookAndFeelAdapter extends AbstractLookAndFeelAdapter {
	
	/** 
	 * Contains the {@link JMenuItem}s that will represent each one of the look
	 * and feels.
	 */
	private JMenuItem[] menuItems;
	
	/** The group that will host the menu items. */
	private ButtonGroup lookAndFeelGroup;
	
	/** The menu that will hold the menu items. */
	private JMenu rootMenu;
	
	/**
	 * Creates a new {@link MenuLookAndFeelAdapter} instance.
	 * 	
	 * @param rootMenu JMenu<br>
	 * The menu that will hold the menu items.
	 */
	public MenuLookAndFeelAdapter(JMenu rootMenu) {
		this.rootMenu = rootMenu;
	}
	
	/**
	 * This method will set the check for the current look and feel.
	 */
	@Override 
	public void handleLookAndFeelChanged(int lookAndFeelIndex) {
		// initializeLookAndFeel must have run first. An index outside the items, such as -1,
		// selects nothing. The group clears the other radio items, and setSelected fires no action
		// event, so no new change request follows.
		for (int i = 0; i < menuItems.length; i++) {
			if (lookAndFeelIndex == i) {
				menuItems[i].setSelected(true);
				
				break;
			}
		}
	}
			
	@Override 
	public void initializeLookAndFeel(UIManager.LookAndFeelInfo[] looks) {
		// Item i is built from looks[i] and given listener index i, so menu positions match the
		// manager's indexes. The items of an earlier call are removed first.
		if (menuItems != null) {
			for (JMenuItem menuItem : menuItems) {
				rootMenu.remove(menuItem);
			}
		}
		
		menuItems = new JMenuItem[looks.length];
		
		lookAndFeelGroup = new ButtonGroup();
		
		for (int i = 0; i < looks.length; i++) {
				menuItems[i] = new JRadioButtonMenuItem(looks[i].getName());
				
				menuItems[i].addActionListener(new LookAndFeelActionListener(i));
				
				lookAndFeelGroup.add(menuItems[i]);
				
				// Items are appended to rootMenu, and entries the caller put in the menu are kept.
				rootMenu.add(menuItems[i]);
			}			
	}
	
	/**
	 * This class handles the menu item click by displaying the selected look and feel. 
	 *
	 */
	class LookAndFeelActionListener implements ActionListener {
		
		/**
		 * Position in the looks array that this item stands for.
		 */
		int lookAndFeelIndex;
		
		/**
		 * Creates a new {@link LookAndFeelActionListener} instance.
		 * 
		 * @param lookAndFeelIndex int<br>
		 * The position of the look and feel that will be displayed after this {@link LookAndFeelActionListener} is triggered.
		 */
		public LookAndFeelActionListener(int lookAndFeelIndex) {
			this.lookAndFeelIndex = lookAndFeelIndex;
		}
		
		/**
		 * This method will call the {@link org.quavalio.core.LookAndFeelManager} with the index of the look and feel that needs to be displayed.
		 */
		public void actionPerformed(ActionEvent e) {
			getManager().changeLookAndFeel(lookAndFeelIndex);
		}
		
	}
}

package org.quavalio.adapter;

import javax.swing.UIManager;

import org.quavalio.core.LookAndFeelManager;

/**
 * This interface needs to be implemented by all adapter classes. The purpose of these classes is to give the ability
 * to display the available look and feels.
 * 
 * @see org.quavalio.adapter.MenuLookAndFeelAdapter
 *
 */
public interface LookAndFeelAdapter {
	
	/**
	 * This method will be called before the initialization of the look and feels by the {@link LookAndFeelManager}.
	 * Adapters should let the {@link LookAndFeelManager} act as a mediator between themselves while the later is not 
	 * responsible for this.
	 * 
	 * @param manager LookAndFeelManager<br>
	 * The {@link LookAndFeelManager} instance responsible for this adapter.
	 */
	void setManager(LookAndFeelManager manager);
	
	/**
	 * This method initializes the look and feels that will be displayed.
	 * 
	 * @param looks {@link UIManager.LookAndFeelInfo}[]<br>
	 * The array of the look and feels that will be initialized.
	 */
	void initializeLookAndFeel(UIManager.LookAndFeelInfo[] looks);
	
	/**
	 * This method will be called after the selected look and feel has been changed.
	 * 
	 * @param lookAndFeelIndex int<br>
	 * The index of the new look and feel.
	 */
	void handleLookAndFeelChanged(int lookAndFeelIndex);
	
}

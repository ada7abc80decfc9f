package org.quavalio.adapter;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.UIManager;

/**
 * This class provides the ability to change the look and feel of an application through a
 * combo box.
 * 
 * <p>Use this class to change the look and feel through a combo box. Just create
 * a new instance using the constructor requiring a {@link JComboBox} as argument and pass it to the
 * {@link org.quavalio.core.QuavaLio} class.</p> 
 * 
 * @see org.quavalio.adapter.LookAndFeelAdapter
 *
 */
public class ComboBoxLookAndFeelAdapter extends AbstractLookAndFeelAdapter {

	/** The combo box containing the look and feels as items. */
	private JComboBox cboLookAndFeels; 
	
	/** Shows whether the item selection will be the result of another item selection. In that particular case, it must not result 
	 * in a look and feel change event thus a switch look and feel request.
	 */
	private boolean waitingInternal;
	
	/** The listener that requests a look and feel change on a user's selection. */
	private ItemListener itemListener;
	
	/**
	 * Creates a new {@link ComboBoxLookAndFeelAdapter} instance.
	 * @param comboBox {@link JComboBox}<br>
	 * The combo box containing the look and feels as items.
	 */
	public ComboBoxLookAndFeelAdapter(JComboBox comboBox) {
		cboLookAndFeels = comboBox;
	}

	@Override
	public void handleLookAndFeelChanged(int lookAndFeelIndex) {
		// Marks the next selection event as caused by the manager rather than the user. The
		// listener then only clears the flag and does not request the same change again.
		waitingInternal = true;
		cboLookAndFeels.setSelectedIndex(lookAndFeelIndex);
	}

	@Override
	public void initializeLookAndFeel(final UIManager.LookAndFeelInfo[] looks) {
		// The listener of an earlier call is removed first, so refilling the box neither requests a
		// change nor leaves two listeners behind.
		cboLookAndFeels.removeItemListener(itemListener);
		cboLookAndFeels.removeAllItems();
		
		if (looks.length > 0) {	
			for (int i = 0; i < looks.length; i++) {
				cboLookAndFeels.addItem(looks[i].getName());
			}
			
			// Registered after the items are added, so the events fired while filling the box do
			// not request a look and feel change.
			itemListener = new ItemListener() {
				
				public void itemStateChanged(ItemEvent e) {
					if (!waitingInternal) {
						getManager().changeLookAndFeel(cboLookAndFeels.getSelectedIndex());											
					}
					else {
						waitingInternal = false;
					}
				}
			};
			cboLookAndFeels.addItemListener(itemListener);
		}
	}
	
}

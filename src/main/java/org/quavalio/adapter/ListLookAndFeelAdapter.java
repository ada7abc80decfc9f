package org.quavalio.adapter;

import javax.swing.AbstractListModel;
import javax.swing.JList;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class provides the ability to change the look and feel of an application through a
 * list.
 * 
 * <p>Use this class to change the look and feel through a list component. Just create
 * a new instance using the constructor receiving a {@link JList} as argument and pass it to the
 * {@link org.quavalio.core.QuavaLio} class.</p>
 * 
 * @see org.quavalio.adapter.LookAndFeelAdapter
 */
public class ListLookAndFeelAdapter extends AbstractLookAndFeelAdapter {
	
	/** The list that will contain the available look and feels. */
	private JList lstLookAndFeels;
	
	/** The listener that requests a look and feel change on a user's selection. */
	private ListSelectionListener selectionListener;
	
	/**
	 * Creates a new {@link ListLookAndFeelAdapter} instance.
	 * 
	 * @param list JList<br>
	 * The list that will contain the available look and feels.
	 */
	public ListLookAndFeelAdapter(JList list) {
		lstLookAndFeels = list;
	}

	public void handleLookAndFeelChanged(int lookAndFeelIndex) {
		lstLookAndFeels.setSelectedIndex(lookAndFeelIndex);
	}

	public void initializeLookAndFeel(final UIManager.LookAndFeelInfo[] looks) {
		// An empty array leaves the list, its model and its listeners untouched.
		if (looks.length > 0) {
			// The listener of an earlier call is removed first, so a reload leaves one listener.
			lstLookAndFeels.removeListSelectionListener(selectionListener);
			
			// The model reads names straight from the looks array, so list positions equal the
			// indexes the manager uses.
			lstLookAndFeels.setModel(new AbstractListModel() {								
				public Object getElementAt(int index) {
					return looks[index].getName();
				}
				
				public int getSize() {
					return looks.length;
				}
			});
			
			// Registered after the model is set, so any selection events from replacing the model
			// do not request a change.
			selectionListener = new ListSelectionListener() {
				
				@Override
				public void valueChanged(ListSelectionEvent e) {
					getManager().changeLookAndFeel(lstLookAndFeels.getSelectedIndex());				
				}
			};
			lstLookAndFeels.addListSelectionListener(selectionListener);
		}
	}
}

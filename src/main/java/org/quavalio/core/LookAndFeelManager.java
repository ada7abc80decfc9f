package org.quavalio.core;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.quavalio.adapter.LookAndFeelAdapter;

/**
 * This class provides the functionality for managing the look and feels. It needs a {@link Component}, which  
 * may usually be the parent container and a {@link LookAndFeelAdapter} implementation to be able to choose the 
 * look and feel at runtime.
 * 
 * <p>This class provides methods to change the look and feel and also inform the registered {@link LookAndFeelAdapter}s in
 * case of a look and feel change event.</p>
 * 
 * @see org.quavalio.adapter.LookAndFeelAdapter
 * @see org.quavalio.core.QuavaLio
 * 
 */
public class LookAndFeelManager {

	/** The installed look and feels. */
	private UIManager.LookAndFeelInfo[] looks;
	
	/** Represents the root component by all of its sub-components. */
	private Component rootComponent;
	
	/** The adapters that are going to be used for this application. */
	private List<LookAndFeelAdapter> adapters = new ArrayList<LookAndFeelAdapter>();
	
	/** A flag indicating whether to initialize the look and feels based on the default system option or not. */
	private boolean useSystemLookAndFeel;
	
	/** Represents the preferences for this particular application. */
	private Preferences preferences;
	
	/** A constant for the preferences key where the last selected look and feel will be saved. */
	private final static String LOOK_AND_FEEL_PREFERENCES_KEY = "org.quavalio.preferences.CURRENT_LOOK_AND_FEEL";
	
	/** A constant representing an invalid look and feel index. */
	private static final int INVALID_LOOK_AND_FEEL_INDEX = -1;
	
	/**
	 * Creates a new {@link LookAndFeelManager} instance.
	 * 
	 * @param rootComponent {@link java.awt.Component}<br>
	 * The root container for this application. If has been passed by the client.
	 * 
	 * @param useSystemLookAndFeel boolean<br>
	 * Shows whether the system look and feel will be used by default (if {@code true}) or 
	 * not (if {@code false}).
	 */
	public LookAndFeelManager(Component rootComponent, boolean useSystemLookAndFeel) {
		this.rootComponent = rootComponent;
		
		this.useSystemLookAndFeel = useSystemLookAndFeel;
		
		// The saved choice is stored per package of the root component's class, so applications in
		// different packages keep separate choices.
		preferences = Preferences.userNodeForPackage(rootComponent.getClass());
	}
	
	/**
	 * Initializes all available look and feels.
	 */
	public void initialize() {
		looks = UIManager.getInstalledLookAndFeels();
		
		for (LookAndFeelAdapter adapter : adapters) {
			try {
				// Each adapter is guarded separately, so one failing adapter does not stop the
				// others from being filled.
				adapter.initializeLookAndFeel(looks);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		int lookAndFeelIndex = INVALID_LOOK_AND_FEEL_INDEX;
		
		// The stored value is a position in getInstalledLookAndFeels. It picks the same look only
		// while that list keeps its order.
		int preferencesLookAndFeel = preferences.getInt(LOOK_AND_FEEL_PREFERENCES_KEY, INVALID_LOOK_AND_FEEL_INDEX);
		
		// A saved choice wins over the system look. The index stays -1 if there is no saved choice
		// and useSystemLookAndFeel is false. It also stays -1 if no installed look matches the
		// system class.
		if ((preferencesLookAndFeel == INVALID_LOOK_AND_FEEL_INDEX) && useSystemLookAndFeel) {
			String systemLookAndFeelClassName = UIManager.getSystemLookAndFeelClassName();
		
			for (int i = 0; (i < looks.length); i++) {
				if (looks[i].getClassName().equals(systemLookAndFeelClassName)) {
					lookAndFeelIndex = i;
					
					break;
				}
			}
		}
		else {
			lookAndFeelIndex = preferencesLookAndFeel;
		}
		
		// With -1 the array access throws inside changeLookAndFeel, so the current look stays and
		// nothing is saved.
		changeLookAndFeel(lookAndFeelIndex);
	}
	
	/**
	 * This method reloads the look and feels.
	 */
	public void reload() {
		initialize();
	}
	
	/**
	 * Returns the currently supported look and feels.
	 * 
	 * @return {@link UIManager.LookAndFeelInfo}<code>[]</code><br>
	 * The currently supported look and feels.
	 */
	public UIManager.LookAndFeelInfo[] getAvailableLooks() {
		return looks;
	}
	
	/**
	 * This method changes the look and feel and calls the {@link org.quavalio.adapter.LookAndFeelAdapter#handleLookAndFeelChanged(int)} 
	 * method of each registered {@link LookAndFeelAdapter}. It also saves the current selected look and feel using the preferences
	 * in order to be accessible on the next launch.
	 * 
	 * @param lookAndFeelIndex int<br>
	 * The index of the new look and feel that is going to be displayed.
	 */
	public void changeLookAndFeel(int lookAndFeelIndex) {
		try {
			UIManager.setLookAndFeel(looks[lookAndFeelIndex].getClassName());
			
			// Components that already exist keep their old UI delegates until the tree is updated.
			SwingUtilities.updateComponentTreeUI(rootComponent);
			
			for (LookAndFeelAdapter adapter : adapters) {
				try {
					adapter.handleLookAndFeelChanged(lookAndFeelIndex);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			// Reached only when setting the look succeeded, so a failed change never overwrites
			// the saved choice.
			preferences.putInt(LOOK_AND_FEEL_PREFERENCES_KEY, lookAndFeelIndex);		
		}
		catch (Exception exc) {
			
		}
	}

	/**
	 * Adds a new {@link LookAndFeelAdapter} to the registered adapters for this application.
	 * 
	 * @param adapter LookAndFeelAdapter<br>
	 * A new {@link LookAndFeelAdapter} of this application.
	 */
	public void addAdapter(LookAndFeelAdapter adapter) {
		// The manager is set before the adapter is stored, so it is available before any
		// notification arrives. Adapters added after initialize receive the look list only on
		// reload.
		adapter.setManager(this);
		adapters.add(adapter);
	}
	
	/**
	 * Removes a {@link LookAndFeelAdapter} from the registered adapters.
	 * 
	 * @param adapter LookAndFeelAdapter<br>
	 * The {@link LookAndFeelAdapter} that will be removed.
	 */
	public void removeAdapter(LookAndFeelAdapter adapter) {
		adapters.remove(adapter);
	}
	
}

package org.quavalio.adapter;

import org.quavalio.core.LookAndFeelManager;

/**
 * An abstract class for {@link LookAndFeelAdapter} 
 *
 */
public abstract class AbstractLookAndFeelAdapter implements LookAndFeelAdapter {

	/** The {@link LookAndFeelManager} instance which will be used to change the look and feel. */
	private LookAndFeelManager manager;
	
	@Override
	public void setManager(LookAndFeelManager manager) {
		this.manager = manager;
	}

	/**
	 * Returns the {@link LookAndFeelManager} instance which will be used to change the look and feel.
	 * 
	 * @return {@link LookAndFeelManager}<br>
	 * The {@link LookAndFeelManager} instance which will be used to change the look and feel.
	 */
	protected LookAndFeelManager getManager() {
		// Null until setManager is called. LookAndFeelManager.addAdapter sets it before storing
		// the adapter, so the listeners can rely on it.
		return manager;
	}
	
}

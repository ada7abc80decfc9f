package org.quavalio.core;

import java.awt.Component;
import java.util.Arrays;
import java.util.List;

import org.quavalio.adapter.LookAndFeelAdapter;

/**
 * This class can be used by clients to pass a {@link Component}, which usually
 * be the parent container and provide a {@link LookAndFeelAdapter} implementation to be able to choose the 
 * look and feel at runtime.
 * 
 */
public class QuavaLio {
	
	/**
	 * This method returns a {@link LookAndFeelManager} instance after initializing it with the passed arguments.
	 * As a root component, it expects a {@link Component}, which  may usually be the parent container and a {@link LookAndFeelAdapter}
	 * implementation to be able to choose the look and feel at runtime.
	 * 
	 * @param rootComponent {@link java.awt.Component}<br>
	 * The root container for this application. If has been passed by the client. This method expects 
	 * a {@link Component}, which may usually be the parent container.
	 *  
	 * @param adapter LookAndFeelAdapter<br>
	 * The {@link LookAndFeelAdapter} instance of this application.
	 * 
	 * @param useSystemLookAndFeel boolean<br>
	 * Shows whether the system look and feel will be used by default (if {@code true}) or 
	 * not (if {@code false}).
	 * 
	 * @return {@link LookAndFeelManager}<br>
	 * The new {@link LookAndFeelManager} instance.
	 */
	public static LookAndFeelManager start(Component rootComponent, LookAndFeelAdapter adapter, boolean useSystemLookAndFeel) {
		// A null adapter becomes a null array, which the list overload treats as no adapters. The
		// manager still starts and applies the initial look and feel.
		LookAndFeelAdapter[] adapters = null;

		if (adapter != null) {
			adapters = new LookAndFeelAdapter[] { adapter };
		}

		return start(rootComponent, adapters, useSystemLookAndFeel);
	}
	
	/**
	 * This method returns a {@link LookAndFeelManager} instance after initializing it with the passed arguments.
	 * As a root component, it expects a {@link Component}, which  may usually be the parent container and a {@link LookAndFeelAdapter}
	 * implementation to be able to choose the look and feel at runtime.
	 * 
	 * <p>The method assumes that you are using the default system look and feel, thus it will be the preselected 
	 * one at startup unless you pass a different value using the appropriate method overload.</p>
	 * 
	 * @param rootComponent {@link java.awt.Component}<br>
	 * The root container for this application. If has been passed by the client. This method expects 
	 * a {@link Component}, which may usually be the parent container.
	 *  
	 * @param adapter LookAndFeelAdapter<br>
	 * The {@link LookAndFeelAdapter} instance of this application.
	 * 
	 * @return {@link LookAndFeelManager}<br>
	 * The new {@link LookAndFeelManager} instance.
	 */
	public static LookAndFeelManager start(Component rootComponent, LookAndFeelAdapter adapter) {
		// Defaults to preferring the system look and feel when no choice has been saved.
		return start(rootComponent, adapter, true);
	}
	
	/**
	 * This method returns a {@link LookAndFeelManager} instance after initializing it with the passed arguments.
	 * As a root component, it expects a {@link Component}, which  may usually be the parent container and a {@link LookAndFeelAdapter}
	 * implementation to be able to choose the look and feel at runtime.
	 * 
	 * @param rootComponent {@link java.awt.Component}<br>
	 * The root container for this application. If has been passed by the client.
	 * 
	 * @param adapters {@link LookAndFeelAdapter}<code>[]</code><br>
	 * A list of available {@link LookAndFeelAdapter}s.
	 * 
	 * @param useSystemLookAndFeel boolean<br>
	 * Shows whether the system look and feel will be used by default (if {@code true}) or 
	 * not (if {@code false}).
	 * 
	 * @return {@link LookAndFeelManager}<br>
	 * The new {@link LookAndFeelManager} instance.
	 */
	public static LookAndFeelManager start(Component rootComponent, LookAndFeelAdapter[] adapters, boolean useSystemLookAndFeel) {
		List<LookAndFeelAdapter> list = null;
		
		if (adapters != null) {
			// Arrays.asList wraps the array without copying it. The array's order is the order in
			// which adapters are registered and notified.
			list = Arrays.asList(adapters);
		}
		
		return start(rootComponent, list, useSystemLookAndFeel);
	}
	
	/**
	 * This method returns a {@link LookAndFeelManager} instance after initializing it with the passed arguments.
	 * As a root component, it expects a {@link Component}, which  may usually be the parent container and a {@link LookAndFeelAdapter}
	 * implementation to be able to choose the look and feel at runtime.
	 * 
	 * <p>The method assumes that you are using the default system look and feel, thus it will be the preselected 
	 * one at startup unless you pass a different value using the appropriate method overload.</p>
	 * 
	 * @param rootComponent {@link java.awt.Component}<br>
	 * The root container for this application. If has been passed by the client.
	 * 
	 * @param adapters {@link LookAndFeelAdapter}<code>[]</code><br>
	 * A list of available {@link LookAndFeelAdapter}s.
	 * 
	 * @return {@link LookAndFeelManager}<br>
	 * The new {@link LookAndFeelManager} instance.
	 */
	public static LookAndFeelManager start(Component rootComponent, LookAndFeelAdapter[] adapters) {
		// Defaults to preferring the system look and feel when no choice has been saved.
		return start(rootComponent, adapters, true);
	}
	
	/**
	 * This method returns a {@link LookAndFeelManager} instance after initializing it with the passed arguments.
	 * As a root component, it expects a {@link Component}, which  may usually be the parent container and a {@link LookAndFeelAdapter}
	 * implementation to be able to choose the look and feel at runtime.
	 * 
	 * @param rootComponent {@link java.awt.Component}<br>
	 * The root container for this application. If has been passed by the client.
	 * 
	 * @param adapters {@link java.util.List}&lt;{@link LookAndFeelAdapter}&gt;<br>
	 * A list containing all the available {@link LookAndFeelAdapter}s.
	 * 
	 * @param useSystemLookAndFeel boolean<br>
	 * Shows whether the system look and feel will be used by default (if {@code true}) or 
	 * not (if {@code false}).
	 * 
	 * @return {@link LookAndFeelManager}<br>
	 * The new {@link LookAndFeelManager} instance.
	 */
	public static LookAndFeelManager start(Component rootComponent, List<LookAndFeelAdapter> adapters, boolean useSystemLookAndFeel) {
		// The constructor calls rootComponent.getClass(), so a null root component fails here.
		LookAndFeelManager manager = new LookAndFeelManager(rootComponent, useSystemLookAndFeel);
		
		// Adapters must be registered before initialize, because only registered adapters receive
		// the look list and the first selection. addAdapter also hands each one this manager,
		// which their listeners need. A null element in the list fails in addAdapter.
		if (adapters != null) {
			for (LookAndFeelAdapter adapter : adapters) {
				manager.addAdapter(adapter);
			}
		}
		
		// Applies the saved index, or else the system look if allowed. If neither applies, the
		// current look stays in place.
		manager.initialize();
		
		return manager;
	}
	
	/**
	 * This method returns a {@link LookAndFeelManager} instance after initializing it with the passed arguments.
	 * As a root component, it expects a {@link Component}, which  may usually be the parent container and a {@link LookAndFeelAdapter}
	 * implementation to be able to choose the look and feel at runtime.
	 * 
	 * <p>The method assumes that you are using the default system look and feel, thus it will be the preselected 
	 * one at startup unless you pass a different value using the appropriate method overload.</p>
	 * 
	 * @param rootComponent {@link java.awt.Component}<br>
	 * The root container for this application. If has been passed by the client.
	 * 
	 * @param adapters {@link java.util.List}&lt;{@link LookAndFeelAdapter}&gt;<br>
	 * A list containing all the available {@link LookAndFeelAdapter}s.
	 * 
	 * @return {@link LookAndFeelManager}<br>
	 * The new {@link LookAndFeelManager} instance.
	 */
	public static LookAndFeelManager start(Component rootComponent, List<LookAndFeelAdapter> adapters) {
		// Defaults to preferring the system look and feel when no choice has been saved.
		return start(rootComponent, adapters, true);
	}
	
	/**
	 * This method returns a {@link LookAndFeelManager} instance after initializing it with the passed arguments.
	 * As a root component, it expects a {@link Component}, which  may usually be the parent container and a {@link LookAndFeelAdapter}
	 * implementation to be able to choose the look and feel at runtime.
	 * 
	 * <p>Since no {@link LookAndFeelAdapter}s has been given, this method will use the default system look and feel.</p> 
	 * 
	 * @param rootComponent {@link java.awt.Component}<br>
	 * The root container for this application. If has been passed by the client.
	 * 
	 * @return {@link LookAndFeelManager}<br>
	 * The new {@link LookAndFeelManager} instance.
	 */
	public static LookAndFeelManager start(Component rootComponent) {
		// The cast selects the List overload. A bare null would match the adapter, array and List
		// overloads alike and would not compile.
		return start(rootComponent, (List<LookAndFeelAdapter>)null);
	}
}

/*
 * Tests QuavaLio.start and the LookAndFeelManager it returns. Every test uses a panel holding one
 * button and up to three adapters: a menu, a combo box and a list. It checks which look is
 * applied, which index is saved under KEY and what each adapter selects. Before each test the
 * preferences node is cleared, so only choices made inside that test are saved. Look indices are
 * positions in UIManager's installed array, and the system, Nimbus and Motif looks must all be
 * installed.
 */
package org.quavalio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.UIManager;

import org.junit.Before;
import org.junit.Test;
import org.quavalio.adapter.ComboBoxLookAndFeelAdapter;
import org.quavalio.adapter.ListLookAndFeelAdapter;
import org.quavalio.adapter.LookAndFeelAdapter;
import org.quavalio.adapter.MenuLookAndFeelAdapter;

public class QuavaLioTest {

	private static final String KEY = "org.quavalio.preferences.CURRENT_LOOK_AND_FEEL";

	/**
	 * Every index in these tests means a position in this array. For example, looks[nimbus] is the
	 * entry shown at position nimbus in the combo and the list.
	 */
	private final UIManager.LookAndFeelInfo[] looks = UIManager.getInstalledLookAndFeels();

	private final JPanel root = new JPanel();

	private final JButton button = new JButton();

	private final JMenu menu = new JMenu("Look and Feel");

	private final JComboBox<String> combo = new JComboBox<String>();

	private final JList<String> list = new JList<String>();

	/**
	 * The saved choice is read back from this node using KEY.
	 */
	private final Preferences preferences = Preferences.userNodeForPackage(JPanel.class);

	/**
	 * These initializers must stay below looks, because field initializers run in order and index
	 * reads looks. JUnit builds a new instance for each test, so they are looked up again every
	 * time.
	 */
	private final int system = index(UIManager.getSystemLookAndFeelClassName());

	private final int nimbus = index("javax.swing.plaf.nimbus.NimbusLookAndFeel");

	private final int motif = index("com.sun.java.swing.plaf.motif.MotifLookAndFeel");

	@Before
	public void clearSavedChoice() throws Exception {
		// The panel holds a button, so a tree update on root can be seen in the button's UI class.
		root.add(button);
		preferences.clear();
	}

	private int index(String className) {
		for (int i = 0; i < looks.length; i++) {
			if (looks[i].getClassName().equals(className)) {
				return i;
			}
		}
		// Failing here stops the test at construction if a look it names is missing.
		throw new AssertionError(className + " is not installed");
	}

	private LookAndFeelAdapter[] threeAdapters() {
		return new LookAndFeelAdapter[] { new MenuLookAndFeelAdapter(menu), new ComboBoxLookAndFeelAdapter(combo),
				new ListLookAndFeelAdapter(list) };
	}

	private void assertApplied(int lookAndFeelIndex) {
		assertEquals(looks[lookAndFeelIndex].getClassName(), UIManager.getLookAndFeel().getClass().getName());
	}

	/** Look i is applied, saved and shown by the three adapters; the look items stand last in the menu. */
	private void assertShown(int lookAndFeelIndex) {
		assertApplied(lookAndFeelIndex);
		assertEquals(lookAndFeelIndex, preferences.getInt(KEY, -1));
		// The menu may hold entries of its own before the look items, so look i is item itemCount
		// - looks.length + i. For example, with one "Exit" entry and four looks, look 1 is item 5
		// - 4 + 1 = 2.
		assertTrue(menu.getItem(menu.getItemCount() - looks.length + lookAndFeelIndex).isSelected());
		assertEquals(lookAndFeelIndex, combo.getSelectedIndex());
		assertEquals(lookAndFeelIndex, list.getSelectedIndex());
	}

	@Test
	public void startWithOneAdapterListsTheInstalledLooksAndAppliesTheSystemLook() throws Exception {
		// Nimbus is applied first, so the check below shows that start put the system look in its
		// place.
		UIManager.setLookAndFeel(looks[nimbus].getClassName());

		QuavaLio.start(root, new ComboBoxLookAndFeelAdapter(combo));

		assertEquals(looks.length, combo.getItemCount());
		for (int i = 0; i < looks.length; i++) {
			assertEquals(looks[i].getName(), combo.getItemAt(i));
		}
		assertApplied(system);
		assertEquals(system, combo.getSelectedIndex());
	}

	@Test
	public void eachAdapterChangesTheLookAndTheOthersShowIt() {
		QuavaLio.start(root, threeAdapters());

		// This menu has no entries of its own, so item nimbus is the Nimbus item.
		menu.getItem(nimbus).doClick();
		assertShown(nimbus);

		combo.setSelectedIndex(motif);
		assertShown(motif);

		list.setSelectedIndex(system);
		assertShown(system);
	}

	@Test
	public void startWithoutAdapterAppliesTheSystemLook() throws Exception {
		UIManager.setLookAndFeel(looks[nimbus].getClassName());

		QuavaLio.start(root);

		assertApplied(system);
	}

	@Test
	public void changeLookAndFeelUpdatesTheTreeTellsEveryAdapterAndSaves() {
		LookAndFeelManager manager = QuavaLio.start(root, Arrays.asList(threeAdapters()));

		manager.changeLookAndFeel(nimbus);

		assertShown(nimbus);
		// A new JButton takes its UI from the current look, so a matching class shows that the
		// existing button was updated too.
		assertSame(new JButton().getUI().getClass(), button.getUI().getClass());
	}

	@Test
	public void nextLaunchAppliesTheSavedChoiceOrKeepsTheCurrentLook() throws Exception {
		QuavaLio.start(root).changeLookAndFeel(nimbus);

		// The choice saved above is still in the node, so this start applies Nimbus instead of the
		// system look.
		QuavaLio.start(new JPanel());
		assertApplied(nimbus);

		preferences.clear();
		// With nothing saved and false passed, the current Nimbus look stays and no choice is
		// written.
		QuavaLio.start(new JPanel(), (LookAndFeelAdapter) null, false);
		assertApplied(nimbus);
		assertEquals(-1, preferences.getInt(KEY, -1));
	}

	@Test
	public void removedAdapterIsNoLongerTold() {
		ListLookAndFeelAdapter adapter = new ListLookAndFeelAdapter(list);
		LookAndFeelManager manager = QuavaLio.start(root, adapter);

		manager.removeAdapter(adapter);
		manager.changeLookAndFeel(nimbus);

		assertApplied(nimbus);
		// The list keeps the system index that start selected, because it was removed before the
		// change.
		assertEquals(system, list.getSelectedIndex());
	}

	@Test
	public void badIndexKeepsTheLookAndTheSavedChoice() {
		LookAndFeelManager manager = QuavaLio.start(root, threeAdapters());
		manager.changeLookAndFeel(nimbus);

		// These are the two values just outside the valid range 0 to looks.length - 1.
		manager.changeLookAndFeel(-1);
		manager.changeLookAndFeel(looks.length);

		assertShown(nimbus);
	}

	@Test
	public void reloadRefillsEveryAdapterOnceAndKeepsTheChoice() {
		// This entry belongs to the caller. The test checks that reload keeps it first and adds
		// the look items only once.
		JMenuItem callerEntry = menu.add(new JMenuItem("Exit"));
		LookAndFeelManager manager = QuavaLio.start(root,
				new LookAndFeelAdapter[] { new MenuLookAndFeelAdapter(menu), new ComboBoxLookAndFeelAdapter(combo) });
		manager.addAdapter(new ListLookAndFeelAdapter(list));
		combo.setSelectedIndex(nimbus);

		manager.reload();

		assertShown(nimbus);
		assertEquals(looks.length + 1, menu.getItemCount());
		assertSame(callerEntry, menu.getItem(0));

		combo.setSelectedIndex(motif);
		assertShown(motif);
	}

	@Test
	public void listAsksForOneChangePerSelectionAfterReload() {
		// A one-element array lets the anonymous adapter increment a count that the test method
		// can read.
		final int[] told = new int[1];
		LookAndFeelManager manager = QuavaLio.start(root, new LookAndFeelAdapter[] { new ListLookAndFeelAdapter(list),
				new ListLookAndFeelAdapter(new JList<String>()) {
					public void handleLookAndFeelChanged(int lookAndFeelIndex) {
						told[0]++;
					}
				} });
		manager.reload();
		// The count is reset so that only calls caused by the selection below are counted.
		told[0] = 0;

		list.setSelectedIndex(nimbus);

		assertApplied(nimbus);
		// A single selection must reach the other adapter as exactly one change.
		assertEquals(1, told[0]);
	}
}

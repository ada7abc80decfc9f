/*
 * Builds a window with a menu, a combo box and a list, and hands all three to QuavaLio.start as
 * adapters together with the frame. Each adapter lets the user pick from the installed looks and
 * feels. The choice is then applied to the whole window.
 */
import java.awt.BorderLayout;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.quavalio.adapter.ComboBoxLookAndFeelAdapter;
import org.quavalio.adapter.ListLookAndFeelAdapter;
import org.quavalio.adapter.LookAndFeelAdapter;
import org.quavalio.adapter.MenuLookAndFeelAdapter;
import org.quavalio.core.QuavaLio;

/**
 * A window whose menu, combo box and list each switch the look and feel of the whole window.
 */
public class LookAndFeelExample {

	public static void main(String[] args) {
		// Swing components must be created and changed on the event dispatch thread, so all setup
		// runs in this queued task.
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				JFrame frame = new JFrame("Look and Feel Example");
				JMenu menu = new JMenu("Look and Feel");
				JComboBox<String> comboBox = new JComboBox<String>();
				JList<String> list = new JList<String>();

				JMenuBar menuBar = new JMenuBar();
				menuBar.add(menu);
				frame.setJMenuBar(menuBar);
				frame.add(comboBox, BorderLayout.NORTH);
				frame.add(new JScrollPane(list), BorderLayout.CENTER);

				QuavaLio.start(frame, new LookAndFeelAdapter[] { new MenuLookAndFeelAdapter(menu),
						new ComboBoxLookAndFeelAdapter(comboBox), new ListLookAndFeelAdapter(list) });

				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				// Packing comes after start, so the frame is sized for the look and feel that
				// start has just applied.
				frame.pack();
				frame.setVisible(true);
			}
		});
	}
}

package ixsalin;

import javax.swing.UIManager;

/**
 * Helpers for the Swing user interface.
 */
public class GuiUtils {
	private GuiUtils() {
		// do nothing - can't create one
	}

	/**
	 * Sets the system look and feel; a failure leaves the default one.
	 */
	public static void setNativeLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
		}
	}
}

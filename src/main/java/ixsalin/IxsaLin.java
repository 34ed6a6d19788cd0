/*
 * Loads settings, may show a donation prompt, then puts a DRFrame into full-screen mode on the
 * default screen and checks once a second until the frame stops running. It then releases full
 * screen, and main exits the JVM. The screenDevice field, set by the constructor, is shared with
 * static helpers that leave and re-enter full screen, in that order.
 */
package ixsalin;

import java.awt.AWTException;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.Date;

import javax.swing.JOptionPane;

public class IxsaLin {
	private static GraphicsDevice screenDevice;
	private static Window tempFullScreenWindow;

	public IxsaLin() {
		Settings.init();
		
		GuiUtils.setNativeLookAndFeel();
		// show a donation prompt every 50 executions, unless suppressed
		try {
			int numberOfExecutions = Integer.parseInt(Settings.get("count.executions", "0"));
			boolean suppressDonationMessage = Settings.getAsBoolean("suppress.donation.message", false);
			if (!suppressDonationMessage) {
				// Uses the stored count as read, so the prompt appears when it is 5, 55, 105 and
				// so on; a count that won't parse is caught below and skips the prompt.
				if (numberOfExecutions%50==5) {
					JOptionPane.showMessageDialog(null, "IxsaLin is donation-ware.  If you find IxsaLin useful, please consider donating via the website:\n www.writer-tools.example/ixsalin.", "Donation", JOptionPane.INFORMATION_MESSAGE);
				}
			}
		} catch (Exception e) {
		}
		
		DRFrame frame = null;
		GraphicsEnvironment e = GraphicsEnvironment
				.getLocalGraphicsEnvironment();
		screenDevice = e.getDefaultScreenDevice();
		if (screenDevice.isFullScreenSupported()) {
			String osName = System.getProperty("os.name").toLowerCase();
			try {
				frame = new DRFrame();
				screenDevice.setFullScreenWindow(frame);
				frame.setVisible(true);
				frame.initFocus();
				moveMouseAway();
			} catch (Exception err) {
				// Releases full screen before rethrowing, so a failed start doesn't leave the
				// display taken over by a window.
				screenDevice.setFullScreenWindow(null);
				throw err;
			}

			// main loop...
			System.out.println("IxsaLin started running at "
					+ (new Date()));
			// Blocks the constructor, and with it main, until the frame reports it has stopped.
			while (frame.isRunning()) {
				try {
					Thread.currentThread().sleep(1000); // this is it -
														// old-fashioned
														// polling!
				} catch (InterruptedException ex) {
				}
			}

			// restore normality...
			screenDevice.setFullScreenWindow(null);
		} else {
			System.out
					.println("Full-screen mode not supported.  Please consider upgrading your version of Java, or using IxsaLin on a device that supports full-screen mode.");
		}
		
	}
	
	/**
	 * Must follow the constructor, which sets screenDevice, and precede switchBackToFullScreen,
	 * which reuses the saved window.
	 */
	public static void tempSwitchOutOfFullScreen() {
		tempFullScreenWindow = screenDevice.getFullScreenWindow();
		tempFullScreenWindow.setVisible(false);
		screenDevice.setFullScreenWindow(null);
	}
	
	public static void switchBackToFullScreen() {
		tempFullScreenWindow.setVisible(true);
		screenDevice.setFullScreenWindow(tempFullScreenWindow);
	}


	/**
	 * the main method - called by the command line.
	 * 
	 * @param args
	 *            an array of command-line arguments
	 */
	public static void main(String[] args) {
		System.out.println("Starting IxsaLin...");
		IxsaLin ixsaLin = new IxsaLin();
		System.out
				.println("Thank you for using IxsaLin.  Have a nice "
						+ DayBean.getTimeOfDayAsString() + "!");
		System.exit(0);
	}
	

	/**
	 * For a 1920x1080 screen this moves the pointer to (960, 540); if a Robot can't be made, the
	 * pointer stays put.
	 */
	public static void moveMouseCentre() {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		try {
			Robot robbie = new Robot();
			robbie.mouseMove(screenSize.width / 2, screenSize.height / 2);
		} catch (AWTException ex) {
		}
	}

	/**
	 * Sends the pointer to the bottom-right corner, out of the way of the text.
	 */
	public static void moveMouseAway() {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		try {
			Robot robot = new Robot();
			robot.mouseMove(screenSize.width, screenSize.height);
		} catch (AWTException ex) {
		}
	}


}

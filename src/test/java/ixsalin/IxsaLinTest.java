/*
 * The first test gives the application a temporary home holding a settings file with a count of 4
 * and runs it on its own thread. It then posts keys on the event dispatch thread to dismiss the
 * option pane shown on that run, open a file, append text, save and quit. Finally it checks the
 * saved text and the stored count. The second test shifts the default time zone so that the local
 * hour lands on each DayBean boundary in turn. find polls the showing windows for a component of a
 * type, and press posts a key-pressed event to it.
 */
package ixsalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static java.awt.event.KeyEvent.*;

import java.awt.*;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.TimeZone;

import javax.swing.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IxsaLinTest {
	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	@Test
	public void fifthRunPromptsOpensSavesAndQuits() throws Exception {
		// Settings.init reads user.home, so it must point at the temporary folder before IxsaLin
		// is created.
		System.setProperty("user.home", home.getRoot().getPath());
		File settings = home.newFile(".ixsalin");
		Files.write(settings.toPath(), "count.executions=4".getBytes());
		final File file = home.newFile();
		Files.write(file.toPath(), "Hello".getBytes());
		// A separate thread lets this one keep finding components and pressing keys; the
		// five-second join then checks it ended after Escape.
		Thread run = new Thread(new Runnable() {
			public void run() {
				new IxsaLin();
			}
		});
		run.start();
		press(find(JOptionPane.class), 0, VK_ESCAPE);
		press(find(JTextArea.class), CTRL_MASK, VK_O);
		final JFileChooser chooser = find(JFileChooser.class);
		// Swing components are touched only on the event dispatch thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			}
		});
		JTextArea area = find(JTextArea.class);
		area.append(" world");
		press(area, CTRL_MASK, VK_S);
		press(area, 0, VK_ESCAPE);
		run.join(5000);
		assertFalse(run.isAlive());
		assertEquals("Hello world", new String(Files.readAllBytes(file.toPath())));
		// Properties.store writes a timestamp comment line first, so the count is the second line.
		assertEquals("count.executions=5", Files.readAllLines(settings.toPath()).get(1));
	}

	@Test
	public void timeOfDayBoundaries() {
		int utc = (int) (System.currentTimeMillis() / 3600000 % 24);
		String[] words = "night morning morning afternoon afternoon evening evening night".split(" ");
		int[] hours = {4, 5, 11, 12, 17, 18, 21, 22};
		for (int i = 0; i < hours.length; i++) {
			// Example: for a wanted hour of 4 with UTC hour 10, (4-10+36)%24-12 gives -6, so GMT-6
			// makes local time 4; the +36 keeps the remainder non-negative.
			TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", (hours[i] - utc + 36) % 24 - 12)));
			assertEquals(words[i], DayBean.getTimeOfDayAsString());
		}
	}

	// waits up to ten seconds
	private static <T> T find(Class<T> type) throws InterruptedException {
		// The sleep sits in the update clause, so it runs after each empty pass; after 100 passes
		// the AssertionError names the type.
		for (int i = 0; i < 100; i++, Thread.sleep(100)) {
			for (Window window : Window.getWindows()) {
				// Only showing windows are searched, so hidden or disposed ones are skipped.
				Container found = window.isShowing() ? find(type, window) : null;
				if (found != null) {
					return type.cast(found);
				}
			}
		}
		throw new AssertionError(type);
	}

	private static Container find(Class<?> type, Container container) {
		for (Component child : container.getComponents()) {
			// The search is depth-first and returns the first match in component order, descending
			// only into children that do not match.
			Container found = type.isInstance(child) ? (Container) child : find(type, (Container) child);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static void press(final Component component, final int modifiers, final int key) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// Dispatching directly on the event dispatch thread reaches the text area's key
				// bindings.
				component.dispatchEvent(new KeyEvent(component, KEY_PRESSED, 0, modifiers, key, CHAR_UNDEFINED));
			}
		});
	}
}

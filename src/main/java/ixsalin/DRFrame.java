/*
 * A borderless Swing window holds a word-wrapping, light-on-black text area whose key bindings
 * drive all interaction: Escape disposes the window, and Ctrl+O and Ctrl+S both go through
 * openOrSave. The window remembers the last file it opened or saved, so later saves reuse that
 * file without a dialog. Around each dialog it calls IxsaLin helpers to leave full screen and
 * return to it, then gives focus back to the text area.
 */
package ixsalin;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

/**
 * The full-screen writing window: Ctrl+O opens a file, Ctrl+S saves it and Escape quits.
 */
public class DRFrame extends JFrame {
	private JTextArea textArea = new JTextArea();
	private File file;

	public DRFrame() {
		super("IxsaLin " + Version.getVersion());
		setUndecorated(true);
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		textArea.setBackground(Color.BLACK);
		textArea.setForeground(Color.LIGHT_GRAY);
		textArea.setCaretColor(Color.WHITE);
		JScrollPane scrollPane = new JScrollPane(textArea);
		scrollPane.setBorder(null);
		add(scrollPane);
		// Each key string is both the keystroke description and the action-map name, which ties
		// each keystroke to its action; the text area's default input map fires only while it has
		// focus.
		for (final String key : new String[] {"ESCAPE", "ctrl O", "ctrl S"}) {
			textArea.getInputMap().put(KeyStroke.getKeyStroke(key), key);
			textArea.getActionMap().put(key, new AbstractAction() {
				public void actionPerformed(ActionEvent e) {
					if (key.equals("ESCAPE")) {
						dispose();
					} else {
						openOrSave(key.equals("ctrl O"));
					}
				}
			});
		}
	}

	/**
	 * Opens a file, or saves to the window's file (asking for one if none), out of full screen.
	 */
	private void openOrSave(boolean open) {
		IxsaLin.tempSwitchOutOfFullScreen();
		IxsaLin.moveMouseCentre();
		try {
			File chosen = file;
			// Open always asks for a file, but save asks only when none is remembered; a cancelled
			// dialog leaves chosen null, so nothing is read or written.
			if (open || chosen == null) {
				JFileChooser chooser = new JFileChooser();
				int answer = open ? chooser.showOpenDialog(null) : chooser.showSaveDialog(null);
				chosen = answer == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
			}
			if (chosen != null) {
				if (open) {
					textArea.setText(new String(Files.readAllBytes(chosen.toPath()), UTF_8));
				} else {
					Files.write(chosen.toPath(), textArea.getText().getBytes(UTF_8));
				}
				// Reached only after a successful read or write, so a failed or cancelled attempt
				// keeps the previous file.
				file = chosen;
			}
		} catch (IOException err) {
			JOptionPane.showMessageDialog(null, err.toString(), "IxsaLin", JOptionPane.ERROR_MESSAGE);
		} finally {
			// Runs after success, cancel or an IOException, so full screen and text focus come
			// back in every case.
			IxsaLin.switchBackToFullScreen();
			IxsaLin.moveMouseAway();
			initFocus();
		}
	}

	public void initFocus() {
		textArea.requestFocusInWindow();
	}

	/**
	 * Becomes false once Escape has disposed the window.
	 */
	public boolean isRunning() {
		return isDisplayable();
	}
}

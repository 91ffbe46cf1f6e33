/*
 * Shows the update prompt and acts on the user's choice. open() builds the window on the Swing
 * event thread and stores it in the static frmUpdater, which UpdateClomplete reads to place
 * itself. Yes downloads the newer installer jar and then opens the completion window, and any
 * exception shows Error_GUI.error(). No passes control to GUIKeyInput.auth().
 */
package de.alvatix.rw.installer;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import tk.thereddeveloper.downloader.Downloader;

public class UpdateGUI {

	/**
	 * This field is static and package-visible so UpdateClomplete can read it, and each new
	 * UpdateGUI replaces it.
	 */
	static JFrame frmUpdater;

	/**
	 * Launch the application.
	 */
	public static void open() {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					UpdateGUI update = new UpdateGUI();
					// The new instance is not used directly, because the constructor has already
					// stored the window in the static field.
					frmUpdater.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public UpdateGUI() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frmUpdater = new JFrame();
		frmUpdater.setResizable(false);
		frmUpdater.setTitle("Updater");
		frmUpdater.setBounds(50, 50, 450, 300);
		frmUpdater.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frmUpdater.getContentPane().setLayout(null);

		JLabel lblUpdater = new JLabel("Updater");
		lblUpdater.setFont(new Font("Dialog", Font.BOLD, 15));
		lblUpdater.setHorizontalAlignment(SwingConstants.CENTER);
		lblUpdater.setBounds(12, 12, 426, 31);
		frmUpdater.getContentPane().add(lblUpdater);

		JLabel lblHelloUser = new JLabel(
				"<html><center>Hello User,<br> there came a newer release of this programm out, <br>do you want to Install these Updates?<br><br> You only need to restart this programm after this and this <br> shouldn't take log to dowload and Install it!<center></html>");
		lblHelloUser.setVerticalAlignment(SwingConstants.TOP);
		lblHelloUser.setHorizontalAlignment(SwingConstants.CENTER);
		lblHelloUser.setBounds(12, 55, 426, 150);
		frmUpdater.getContentPane().add(lblHelloUser);

		JButton btnYes = new JButton("Yes");
		btnYes.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// The download runs inside the listener on the event thread, so this window
					// stays unresponsive until the call returns.
					Downloader.download("https://downloads.example/latest-nova-installer.jar", "Nova-Installer.jar");
					// The completion window opens only if the download returns without throwing,
					// and this window is left open beneath it.
					UpdateClomplete.main();
				} catch (Exception e1) {
					Error_GUI.error();
				}

			}
		});
		btnYes.setBounds(333, 217, 105, 27);
		frmUpdater.getContentPane().add(btnYes);

		JButton btnNoContinueWith = new JButton("No, continue with current version");
		btnNoContinueWith.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Nothing here closes the updater window before handing over to key input.
				GUIKeyInput.auth();
			}
		});
		btnNoContinueWith.setBounds(12, 217, 309, 27);
		frmUpdater.getContentPane().add(btnNoContinueWith);

	}
}

/*
 * Shows the window that tells the user the update finished and the program must be restarted.
 * main() queues construction on the Swing event thread, where the constructor builds the frame.
 * Because the frame takes its position from UpdateGUI.frmUpdater, that window must already have
 * been built. Pressing OK or closing the window ends the JVM with status 0.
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

public class UpdateClomplete {

	private JFrame frame;

	/**
	 * Launch the application.
	 */
	public static void main() {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					UpdateClomplete window = new UpdateClomplete();
					// If construction throws, for example because frmUpdater is still null, the
					// stack trace is printed and no window appears.
					window.frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public UpdateClomplete() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frame = new JFrame();
		frame.setBounds(100, 100, 455, 208);
		// This overrides the 100,100 position from setBounds but keeps the 455x208 size, so the
		// window opens over the updater window.
		frame.setLocation(UpdateGUI.frmUpdater.getLocation());
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// With no layout manager, each component below needs explicit bounds or it will not be
		// visible.
		frame.getContentPane().setLayout(null);
		
		JLabel lblSuccsessfullyUpdated = new JLabel("Succsessfully Updated!");
		lblSuccsessfullyUpdated.setFont(new Font("Dialog", Font.BOLD, 14));
		lblSuccsessfullyUpdated.setHorizontalAlignment(SwingConstants.CENTER);
		lblSuccsessfullyUpdated.setBounds(12, 12, 426, 29);
		frame.getContentPane().add(lblSuccsessfullyUpdated);

		JLabel lblNowJustClick = new JLabel("<html><center>Now just click OK and restart the programm to <br>finish the Update!</center></html>");
		lblNowJustClick.setHorizontalAlignment(SwingConstants.CENTER);
		lblNowJustClick.setBounds(12, 53, 426, 63);
		frame.getContentPane().add(lblNowJustClick);
		
		JButton btnOk = new JButton("OK");
		btnOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.exit(0);
			}
		});
		// The x value of 176 roughly centers the 105-wide button in the 455-wide frame, since (455
		// - 105) / 2 = 175.
		btnOk.setBounds(176, 128, 105, 27);
		frame.getContentPane().add(btnOk);
	}
}

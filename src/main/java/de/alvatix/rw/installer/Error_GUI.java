/*
 * Shows a small fixed-size window with a bold, centered error message and an OK button. error()
 * queues the window's construction on the event dispatch thread and then makes it visible. The
 * constructor only builds the frame through initialize. OK or closing the window disposes just
 * this frame and leaves the program running.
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

public class Error_GUI {

	private JFrame frame;

	/**
	 * Launch the application.
	 */
	public static void error() {
		// invokeLater returns at once, so the window may not exist yet when error() returns.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					Error_GUI window = new Error_GUI();
					window.frame.setVisible(true);
				} catch (Exception e) {
					// A failure while building the window is only printed and never reaches the
					// caller of error().
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public Error_GUI() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frame = new JFrame();
		frame.setTitle("Error");
		frame.setResizable(false);
		frame.setBounds(100, 100, 350, 150);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// With no layout manager, each component needs its own setBounds or it stays invisible at
		// zero size.
		frame.getContentPane().setLayout(null);

		JLabel lblAnErrorOccurred = new JLabel("An error occurred! Please try again!");
		lblAnErrorOccurred.setFont(new Font("Dialog", Font.BOLD, 14));
		lblAnErrorOccurred.setHorizontalAlignment(SwingConstants.CENTER);
		lblAnErrorOccurred.setBounds(12, 12, 326, 40);
		frame.getContentPane().add(lblAnErrorOccurred);

		JButton btnOk = new JButton("OK");
		btnOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				frame.dispose();
			}
		});
		// The x of 122 roughly centers the 105-wide button in the 350-wide frame: (350 - 105) / 2
		// = 122.5.
		btnOk.setBounds(122, 70, 105, 27);
		frame.getContentPane().add(btnOk);
	}
}

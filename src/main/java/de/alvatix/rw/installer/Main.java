/*
 * Entry point that only calls UpdateGUI.open and does nothing else.
 */
package de.alvatix.rw.installer;

public class Main {

	public static void main(String[] args) {
		UpdateGUI.open();
	}
}

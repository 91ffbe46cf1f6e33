/*
 * Ends the program with exit status 0, first opening a connection to the key-service endpoint when
 * activated is true; if that request fails, Error_GUI.error() is shown before exiting.
 */
package de.alvatix.rw.installer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class ExitOnClose {

	public static void exit(boolean activated) {
		try {

			if (activated) {
				URL url = new URL("https://auth.keyservice.example/keyUsed");
				URLConnection conn = url.openConnection();
				// Calling getInputStream is what sends the request; nothing is read from the
				// reader.
				BufferedReader ins = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			}
		} catch (Exception e) {
			Error_GUI.error();
		}
		System.out.println("Goodby!");
		System.exit(0);

	}
}

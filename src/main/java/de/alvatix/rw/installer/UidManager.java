/*
 * Marks a key as activated by creating a hidden file under assets, setting its DOS hidden
 * attribute and writing "true," followed by the key.
 */
package de.alvatix.rw.installer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;

public class UidManager {
	public static void main(String key) {

		try {
			File Keyfile = new File("assets/.keyActivatedRWorkbench");
			Keyfile.createNewFile();

			Path path = FileSystems.getDefault().getPath("assets", ".keyActivatedRWorkbench");
			Files.setAttribute(path, "dos:hidden", true);

			FileWriter Writer = new FileWriter("assets/.keyActivatedRWorkbench");

			// For key "ABC" the file holds "true,ABC"; FileWriter replaces any earlier content.
			Writer.write("true," + key);
			Writer.close();

		}

		catch (IOException e) {
			Error_GUI.error();
		}
	}
}

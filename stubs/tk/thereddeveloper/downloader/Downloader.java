/*
 * Stand-in for the key-service library's downloader, which no registry serves: written from its callers only.
 * It downloads for real: the body of the URL goes into the file, replacing it.
 */
package tk.thereddeveloper.downloader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class Downloader {

	public static void download(String url, String file) throws IOException {
		try (InputStream in = new URL(url).openStream()) {
			Files.copy(in, Paths.get(file), StandardCopyOption.REPLACE_EXISTING);
		}
	}
}

/*
 * Drives the installer end to end through its Swing windows. Each test starts Main.main, clicks
 * buttons by their text and looks up frames, labels and buttons in the visible frames, with every
 * Swing call run on the event dispatch thread. A local HTTPS file server, started once for the
 * class on a temporary folder, serves whatever files a test writes there. So a test controls each
 * download by writing or deleting files. After each test, cleanUp removes what the installer wrote
 * in the working directory.
 */
package de.alvatix.rw.installer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpsServer;

import stubserver.FileServer;
import tk.thereddeveloper.kms.Encrypter;

/**
 * Runs the installer's jobs as Main joins them, against the stand-in server of stubs/ on a folder of its own. The
 * paths that end the JVM (Exit, closing the product-key window, OK after an update) are left out: frames are only
 * hidden, never closed.
 */
public class InstallerTest {

	/**
	 * As a class rule, the folder exists before startServer runs and is removed after stopServer,
	 * so the server root lives for the whole class.
	 */
	@ClassRule
	public static TemporaryFolder served = new TemporaryFolder();
	private static HttpsServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = FileServer.start(served.getRoot().getPath());
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	@After
	public void cleanUp() throws Exception {
		// Hidden frames stay in Frame.getFrames, but find skips them, so a test only sees the
		// windows it opened.
		onEdt(() -> {
			for (Frame frame : Frame.getFrames())
				frame.setVisible(false);
		});
		new File("Nova-Installer.jar").delete();
		new File("assets/.keyActivatedRWorkbench").delete();
		// The files inside installs are deleted first because File.delete does not remove a
		// directory that still has entries. listFiles gives null when the directory is missing.
		File[] installs = new File("installs").listFiles();
		if (installs != null)
			for (File file : installs)
				file.delete();
		new File("installs").delete();
	}

	@Test
	public void startOpensTheUpdater() throws Exception {
		Main.main(new String[0]);
		// An empty task run with invokeAndWait returns only after the events that Main.main queued
		// earlier have run.
		onEdt(() -> {
		});
		assertNotNull(find(titled("Updater")));
	}

	@Test
	public void yesInstallsTheServedUpdate() throws Exception {
		Main.main(new String[0]);
		click("Yes");
		// The served folder holds no latest-nova-installer.jar yet, so this first Yes must not
		// report success.
		assertNull(find(text("Succsessfully Updated!")));

		byte[] update = { 'P', 'K', 3, 4, 42 };
		Files.write(served.getRoot().toPath().resolve("latest-nova-installer.jar"), update);
		// The updater is still visible after the failed attempt, so the same button is clicked
		// again.
		click("Yes");
		assertArrayEquals(update, Files.readAllBytes(new File("Nova-Installer.jar").toPath()));
		assertNotNull(find(text("Succsessfully Updated!")));
	}

	@Test
	public void continueOpensTheKeyWindow() throws Exception {
		Main.main(new String[0]);
		click("No, continue with current version");
		Component keyWindow = find(titled("Nova installer"));
		assertNotNull(keyWindow);
		// The key window's bounds must lie entirely within the screen.
		assertTrue(new Rectangle(Toolkit.getDefaultToolkit().getScreenSize()).contains(keyWindow.getBounds()));
	}

	@Test
	public void nextRefusesTheKey() throws Exception {
		openKeyWindow();
		// find returns the label even while it is hidden, because only frame visibility is
		// checked. So the label must exist from the start, or this line throws.
		assertFalse(find(text("FAILED TO CHECK KEY! Please try again!")).isShowing());
		click("NEXT");
		assertTrue(find(text("FAILED TO CHECK KEY! Please try again!")).isShowing());
		assertFalse(find(text("Available Downloads:")).isShowing());
	}

	@Test
	public void workbenchDownloadsBehindTheKeyCheck() throws Exception {
		openKeyWindow();
		click("NEXT");
		byte[] workbench = { 'P', 'K', 5, 6, 7 };
		File zip = new File(served.getRoot(), "rWorkbench.zip");
		Files.write(zip.toPath(), workbench);
		// find also reaches buttons that are not showing, so this click happens even if the
		// download panel stays hidden.
		click("Resourcepack Workbench");
		File[] installs = new File("installs").listFiles();
		assertEquals(1, installs.length);
		assertArrayEquals(workbench, Files.readAllBytes(installs[0].toPath()));
		// For example, "rWorkbench-123.zip" gives "123". A name that doesn't match stays whole,
		// and the next assertion fails.
		String number = installs[0].getName().replaceAll("rWorkbench-(\\d+)\\.zip", "$1");
		assertEquals("true," + Encrypter.encrypt(number), new String(
				Files.readAllBytes(new File("assets/.keyActivatedRWorkbench").toPath()), StandardCharsets.UTF_8));
		assertNull(find(titled("Error")));

		zip.delete();
		// With the zip deleted, the server answers 404, and the second click must open the Error
		// frame.
		click("Resourcepack Workbench");
		assertNotNull(find(titled("Error")));
	}

	private static void openKeyWindow() throws Exception {
		Main.main(new String[0]);
		click("No, continue with current version");
		onEdt(() -> ((JTextField) find(c -> c instanceof JTextField)).setText("ABCD-EFGH-IJKL"));
	}

	/** Clicks the button with this text in the open windows, then lets the windows it opens come up. */
	private static void click(String button) throws Exception {
		// doClick runs the listeners synchronously. The empty task that follows flushes whatever
		// those listeners queued.
		onEdt(() -> ((AbstractButton) find(text(button))).doClick());
		onEdt(() -> {
		});
	}

	private static Predicate<Component> titled(String title) {
		return c -> c instanceof Frame && title.equals(((Frame) c).getTitle());
	}

	private static Predicate<Component> text(String text) {
		// Matches must equal the text exactly. A label that comes first in the traversal wins over
		// a button with the same text.
		return c -> c instanceof JLabel && text.equals(((JLabel) c).getText())
				|| c instanceof AbstractButton && text.equals(((AbstractButton) c).getText());
	}

	/** The first component that matches, in the visible frames, themselves included. */
	private static Component find(Predicate<Component> matches) {
		for (Frame frame : Frame.getFrames())
			if (frame.isVisible()) {
				Component found = find(frame, matches);
				if (found != null)
					return found;
			}
		return null;
	}

	private static Component find(Component component, Predicate<Component> matches) {
		// The search is depth-first with the parent tested before its children, so the first match
		// in component order is returned.
		if (matches.test(component))
			return component;
		if (component instanceof Container)
			for (Component child : ((Container) component).getComponents()) {
				Component found = find(child, matches);
				if (found != null)
					return found;
			}
		return null;
	}

	private static void onEdt(Runnable task) throws Exception {
		// Blocks until the task finishes. An exception thrown inside the task comes back wrapped
		// in an InvocationTargetException and fails the test.
		EventQueue.invokeAndWait(task);
	}
}

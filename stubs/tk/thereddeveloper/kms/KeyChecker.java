/*
 * Stand-in for the key-service library's product-key (licence) check, which no registry serves.
 * The key service can't be had here, so this stand-in always refuses: no key passes.
 */
package tk.thereddeveloper.kms;

public class KeyChecker {

	public static boolean check(String key) {
		return false;
	}
}

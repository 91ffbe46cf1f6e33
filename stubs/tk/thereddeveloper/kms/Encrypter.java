/*
 * Stand-in for the key-service library's encrypter, which no registry serves: written from its callers only.
 * It encrypts for real, with AES under a key fixed here, and returns URL-safe Base64 without padding.
 */
package tk.thereddeveloper.kms;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Encrypter {

	private static final byte[] KEY = "nova-stand-in-16".getBytes(StandardCharsets.UTF_8);

	public static String encrypt(String text) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
		return Base64.getUrlEncoder().withoutPadding()
				.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
	}
}

/*
 * These are stateless static helpers; byte2hex emits two characters per byte, high nibble first,
 * so its output is always twice the input length.
 */
package com.seltetec.util;

import java.nio.charset.StandardCharsets;

/**
 * Text to UTF-8 bytes, and bytes to lowercase hex.
 */
public final class Strings{
	private static final char[] HEX = "0123456789abcdef".toCharArray();
	
	private Strings(){}
	
	public static byte[] utfBytes(final String data){
		return data.getBytes(StandardCharsets.UTF_8);
	}
	
	public static String byte2hex(final byte[] bytes){
		final char[] hex = new char[bytes.length*2];
		for(int i=0;i<bytes.length;i++){
			// Shifting a negative byte sign-extends, so the mask keeps the index in 0 to 15; for
			// example, byte -1 gives 0xf twice, producing "ff".
			hex[i*2]   = HEX[(bytes[i] >> 4) & 0xf];
			hex[i*2+1] = HEX[bytes[i] & 0xf];
		}
		return new String(hex);
	}
}

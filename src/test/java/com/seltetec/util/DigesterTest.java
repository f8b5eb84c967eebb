/*
 * Checks Digester against fixed hex outputs, including non-ASCII text and the empty string, and
 * checks that random ids are lowercase hex of fixed lengths that differ between calls.
 */
package com.seltetec.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class DigesterTest{
	@Test public void digestsUtf8TextAsMd5Hex(){
		assertEquals("900150983cd24fb0d6963f7d28e17f72", Digester.digest("abc"));
		assertEquals("49c5f675b49037b6044b803ac9d1a6d7", Digester.digest("Grüße"));
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", Digester.digest(""));
	}
	
	@Test public void randomIdsAreFreshHex(){
		final String uid = Digester.randomUID(), sha = Digester.randomSHA();
		assertTrue(uid.matches("[0-9a-f]{32}"));
		assertTrue(sha.matches("[0-9a-f]{40}"));
		// Comparing two consecutive calls shows only that those two values differ; it cannot prove
		// uniqueness.
		assertNotEquals(uid, Digester.randomUID());
		assertNotEquals(sha, Digester.randomSHA());
	}
}

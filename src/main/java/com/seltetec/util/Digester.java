/*
 * Turns data into hex digest strings: an MD5 of a string's bytes as returned by Strings.utfBytes,
 * and random identifiers from MD5 or SHA1. The identifiers come from hashing four inputs: the
 * class-load time, an Object's default string, the current time and fresh SecureRandom bytes. Each
 * thread gets its own MessageDigest from a ThreadLocal and resets it before use.
 */
package com.seltetec.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

public final class Digester{
	/**
	 * Captured once at class load, so every identifier in one run shares these bytes; they tell
	 * runs apart rather than calls.
	 */
	private static final byte[] START_TIME = String.valueOf(System.currentTimeMillis()).getBytes();
	private static final byte[] OBJECT_HASH = String.valueOf(new Object()).getBytes();
	private static final Random RANDOM = new SecureRandom();
	
	/**
	 * MessageDigest keeps internal state between calls, so each thread gets its own instance. A
	 * failed lookup becomes an unchecked exception on that thread's first get.
	 */
	private static final ThreadLocal<MessageDigest> MD5 = new ThreadLocal<MessageDigest>(){
		@Override protected MessageDigest initialValue(){
			try{ return MessageDigest.getInstance("MD5"); }
			catch(NoSuchAlgorithmException e){ throw new RuntimeException(e); }
		}
	};
	private static final ThreadLocal<MessageDigest> SHA = new ThreadLocal<MessageDigest>(){
		@Override protected MessageDigest initialValue(){
			try{ return MessageDigest.getInstance("SHA1"); }
			catch(NoSuchAlgorithmException e){ throw new RuntimeException(e); }
		}
	};
	
	
	private Digester(){}
	
	public static String digest(String data){
		final byte[]        utfData  = Strings.utfBytes(data);
		final MessageDigest digester = MD5.get();
		// Reset drops any input left by an earlier call on this thread that stopped partway.
		digester.reset();
		return Strings.byte2hex(digester.digest(utfData));
	}
	
	public static String randomUID(){
		final byte[] time = Long.toString(System.currentTimeMillis()).getBytes();
		final MessageDigest digester = MD5.get();
		digester.reset();
		digester.update(START_TIME);
		digester.update(OBJECT_HASH);
		digester.update(time);
		// The random bytes give each call its variation, since the millisecond timestamp repeats
		// for calls made close together.
		digester.update(randomBytes(128));
		return Strings.byte2hex(digester.digest());
	}
	
	public static String randomSHA(){
		final byte[] time = String.valueOf(System.currentTimeMillis()).getBytes();
		final MessageDigest digester = SHA.get();
		digester.reset();
		digester.update(START_TIME);
		digester.update(OBJECT_HASH);
		digester.update(time);
		digester.update(randomBytes(256));
		return Strings.byte2hex(digester.digest());
	}
	
	
	private static byte[] randomBytes(final int len){
		final byte[] value = new byte[len];
		RANDOM.nextBytes(value);
		return value;
	}

	public static void main(String[] args){}
}

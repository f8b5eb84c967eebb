/*
 * Static helpers wrap blocking Thread and ExecutorService calls so an InterruptedException becomes
 * a false return instead of a checked exception. The join variants block on one thread, several
 * threads or a whole group in turn.
 */
package com.seltetec.util;

import java.security.SecureRandom;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class Threads{
	private static final Random RANDOM = new SecureRandom();

	private Threads(){}

	public static boolean isInterrupted(){
		return Thread.currentThread().isInterrupted();
	}

	public static boolean sleep(final long millis){
		try{
			Thread.sleep(millis);
			return true;
		}catch(InterruptedException e){
			return false;
		}
	}

	public static boolean join(final Thread thread){
		if(thread == null) return false;
		try{
			thread.join();
			return true;
		}catch(InterruptedException e){
			// Restored, so a loop over several threads stops blocking and the caller can see it.
			Thread.currentThread().interrupt();
			return false;
		}
	}

	public static void join(final Thread... threads){
		for(Thread thread : threads) join(thread);
	}
	
	public static void join(final ThreadGroup group){
		// activeCount is only an estimate and threads may start before enumerate runs, so the
		// array is doubled to leave room; unfilled slots stay null and are skipped below.
		final int      count   = group.activeCount()*2;
		if(count == 0) return;
		final Thread[] threads = new Thread[count];
		group.enumerate(threads);
		for(final Thread thread : threads)
			if(thread != null && thread.isAlive())
				join(thread);
	}

	/**
	 * Runs the task, then sleeps between 1 and maxMillis-1 ms, repeated times times; the first
	 * interrupted sleep ends the loop with false, and times of zero or less returns true without
	 * running anything.
	 */
	public static boolean runRamdomTimes(final int times, final int maxMillis, final Runnable runnable){
		for(int i=0;i<times;i++){
			runnable.run();
			if(!sleep(getRandomInt(maxMillis))) return false;
		}
		return true;
	}

	/**
	 * Redraws until nonzero, so the result lies in 1..max-1. For example, with max 5 the results
	 * are 1 to 4; max must exceed 1 for the loop to end.
	 */
	public static int getRandomInt(final int max){
		int value = 0;
		while(value == 0) value = RANDOM.nextInt(max);
		return value;
	}
	
	public static boolean awaitTermination(final ExecutorService svc, final long timeout, final TimeUnit unit){
		try{ return svc.awaitTermination(timeout, unit); }
		catch(InterruptedException e){
			return false;
		}
	}
	
	/**
	 * Null, finished and already-interrupted threads are skipped, so calling this again does not
	 * re-signal them.
	 */
	public static void interrupt(final Thread... threads){
		for(Thread thread : threads)
			if(thread != null && thread.isAlive() && !thread.isInterrupted())
				thread.interrupt();
	}
}

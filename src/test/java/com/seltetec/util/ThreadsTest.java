/*
 * Tests Threads and FinalObject, mostly for their behaviour under interruption: a pending
 * interrupt on the calling thread makes sleep, runRamdomTimes and join return early or report
 * false. Sleepers that would run for a minute are interrupted before the test ends.
 */
package com.seltetec.util;

import static org.junit.Assert.*;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class ThreadsTest{
	@Test public void finalObjectCarriesAValueOutOfAThread(){
		final FinalObject<String> value = new FinalObject<>();
		final Thread thread = new Thread(() -> value.set("set"));
		thread.start();
		assertTrue(Threads.join(thread));
		assertEquals("set", value.get());
	}
	
	@Test(timeout=10000) public void joinsEveryThreadOfAGroup(){
		final ThreadGroup group = new ThreadGroup("workers");
		final Thread a = new Thread(group, () -> Threads.sleep(100)), b = new Thread(group, () -> Threads.sleep(200));
		a.start();
		b.start();
		Threads.join(group);
		assertFalse(a.isAlive() || b.isAlive());
		final Thread c = new Thread(group, () -> Threads.sleep(60000)), d = new Thread(group, () -> Threads.sleep(60000));
		c.start();
		d.start();
		// With the flag already set, joining the group must return at once instead of waiting for
		// the minute-long sleepers, and the timeout turns a hang into a failure.
		Thread.currentThread().interrupt();
		Threads.join(group);
		// Thread.interrupted both reads and clears the flag, so the interrupt does not leak into
		// later tests.
		assertTrue(Thread.interrupted());
		Threads.interrupt(c, d);
	}
	
	@Test public void runsTheTaskTheGivenTimes(){
		final FinalObject<Integer> count = new FinalObject<>(0);
		assertTrue(Threads.runRamdomTimes(3, 2, () -> count.set(count.get()+1)));
		assertEquals(3, (int)count.get());
	}
	
	@Test public void interruptsEndSleepsAndRuns(){
		Thread.currentThread().interrupt();
		assertFalse(Threads.sleep(60000));
		final FinalObject<Integer> count = new FinalObject<>(0);
		// The task interrupts its own thread, so only the first of the five runs happens and the
		// call returns false.
		assertFalse(Threads.runRamdomTimes(5, 60000, () -> {
			count.set(count.get()+1);
			Thread.currentThread().interrupt();
		}));
		assertEquals(1, (int)count.get());
		assertFalse(Threads.join((Thread)null));
	}
	
	@Test public void randomIntIsNeverZero(){
		// With bound 2, the only nonzero result is 1, so all twenty draws must be 1.
		for(int i=0;i<20;i++) assertEquals(1, Threads.getRandomInt(2));
	}
	
	@Test public void interruptSkipsNullAndEndedThreads(){
		final Thread ended = new Thread(() -> {});
		ended.start();
		Threads.join(ended);
		final FinalObject<Boolean> woken = new FinalObject<>(false);
		final Thread live = new Thread(() -> woken.set(!Threads.sleep(60000)));
		live.start();
		Threads.interrupt(null, ended, live);
		Threads.join(live);
		assertTrue(woken.get());
		assertFalse(ended.isInterrupted());
	}
	
	@Test public void awaitsAFinishedExecutor(){
		final ExecutorService svc = Executors.newSingleThreadExecutor();
		svc.submit(() -> Threads.sleep(50));
		svc.shutdown();
		assertTrue(Threads.awaitTermination(svc, 1, TimeUnit.MINUTES));
	}
}

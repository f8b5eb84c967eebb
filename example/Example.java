/*
 * Prints each argument with its digest and two random ids, then increments a shared counter from a
 * second thread and joins that thread before printing the counter, so every increment is counted.
 */
import com.seltetec.util.Digester;
import com.seltetec.util.FinalObject;
import com.seltetec.util.Threads;

public class Example{
	public static void main(final String[] args){
		for(final String arg : args) System.out.println(arg + " " + Digester.digest(arg));
		System.out.println("uid " + Digester.randomUID());
		System.out.println("sha " + Digester.randomSHA());
		final FinalObject<Integer> count = new FinalObject<>(0);
		final Thread counter = new Thread(() -> Threads.runRamdomTimes(3, 100, () -> count.set(count.get()+1)));
		counter.start();
		// Reading count before this join could print a value from before the task finished.
		Threads.join(counter);
		System.out.println("count " + count.get());
	}
}

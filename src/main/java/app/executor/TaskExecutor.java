/*
 * Runs Runnables on one shared static Executor, which is set to Android's AsyncTask thread pool
 * when the class loads.
 */
package app.executor;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class TaskExecutor
{
	public static Executor executor;
	
	static {
		executor = AsyncTask.THREAD_POOL_EXECUTOR;
	}
    
	public static void execute(Runnable r){
		executor.execute(r);
	}

	public static Executor getExecutor() {
		return executor;
	}
}

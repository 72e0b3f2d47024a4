package MITI.bridges.concurrent;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A fixed number of worker threads (daemon threads, which end when idle) running the tasks of a
 * bridge. invokeTasks runs a collection of tasks and returns when all have ended, reporting the
 * progress; each task reports its own failure.
 */
public class MIRThreadPoolManager extends ThreadPoolExecutor {

	/** The largest number of worker threads computed for a blank Worker Threads option. */
	private static final int MAX_AUTO_THREADS = 6;

	private final MIRLogger logger;
	private final AtomicInteger threadCount = new AtomicInteger();
	private String threadNamePrefix = "worker";
	private boolean displayProgress = true;

	public MIRThreadPoolManager(int threads) {
		this(threads, MIRLogger.getLogger());
	}

	public MIRThreadPoolManager(int threads, MIRLogger logger) {
		super(Math.max(threads, 1), Math.max(threads, 1), 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
		this.logger = logger;
		allowCoreThreadTimeOut(true);
		setThreadFactory(runnable -> {
			Thread thread = new Thread(runnable, threadNamePrefix + "-" + threadCount.incrementAndGet());
			thread.setDaemon(true);
			return thread;
		});
	}

	/** The names of the worker threads start with this. */
	public void setThreadNamePrefix(String prefix) {
		threadNamePrefix = prefix;
	}

	/** Whether invokeTasks reports each ended task (on by default). */
	public void setDisplayProgress(boolean displayProgress) {
		this.displayProgress = displayProgress;
	}

	/** Runs the tasks and waits until all have ended. */
	public void invokeTasks(Collection<? extends Callable<Boolean>> tasks) {
		ExecutorCompletionService<Boolean> service = new ExecutorCompletionService<Boolean>(this);
		List<Callable<Boolean>> submitted = new ArrayList<Callable<Boolean>>(tasks);
		for (Callable<Boolean> task : submitted) {
			service.submit(task);
		}
		try {
			for (int done = 1; done <= submitted.size(); done++) {
				try {
					service.take().get();
				} catch (ExecutionException e) {
					BLIB.DBG_DEBUG.log(logger, e.getCause().toString());
				}
				if (displayProgress) {
					BLIB.STS_TASKS_PROGRESS_INDICATOR.log(logger, Integer.toString(done), Integer.toString(submitted.size()));
				}
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * The number of worker threads the Worker Threads option asks for. A blank value computes it:
	 * one per available processor, at most 6, and for work held in this JVM's memory (inMemory) at
	 * most one per 512 MB of the JVM's memory. A value that is not a number of at least 1 gives 1,
	 * with a warning.
	 */
	public static int computeWorkerThreadsCount(String value, boolean inMemory) {
		int threads;
		if (value == null || value.trim().isEmpty()) {
			threads = Math.min(Runtime.getRuntime().availableProcessors(), MAX_AUTO_THREADS);
			if (inMemory) {
				threads = (int) Math.min(threads, Runtime.getRuntime().maxMemory() / (512L * 1024 * 1024));
			}
			threads = Math.max(threads, 1);
			BLIB.AUTO_WORKER_THREADS.log(threads);
			return threads;
		}
		try {
			threads = Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			threads = 0;
		}
		if (threads < 1) {
			BLIB.INVALID_WORKER_THREADS.log(value);
			threads = 1;
		}
		BLIB.NUM_WORKER_THREADS.log(threads);
		return threads;
	}
}

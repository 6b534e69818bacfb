/*
 * Wraps one cached thread pool behind a shared instance that is created on first use, and keeps a
 * list of names that callers can record and check. getInstance creates the instance on its first
 * call, under the class lock. execute passes tasks to the pool, and shutdown stops it with
 * shutdownNow.
 */
package com.solbetia.duobao.base;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadTool {
	public ThreadTool() {
		// A cached pool starts a new thread when none is idle and reuses idle ones, with no upper
		// limit.
		executor = Executors.newCachedThreadPool();
	}

	public static ThreadTool instance = null;

	public static synchronized ThreadTool getInstance() {
		if (instance == null) {
			instance = new ThreadTool();
		}
		return instance;
	}

	private static final int CPU_COUNT = Runtime.getRuntime()
			.availableProcessors();

	public static final int MIN_POOL_SIZE = 4;
	public static final int MAX_POOL_SIZE = 6;

	private ExecutorService executor;
	/**
	 * The list accepts duplicate names and is not synchronized.
	 */
	private List<String> names = new ArrayList<String>(MIN_POOL_SIZE);

	public void execute(Runnable task) {
		executor.execute(task);
	}

	public boolean containsName(String name) {
		return names.contains(name);
	}

	public void shutdown() {
		// shutdownNow interrupts running tasks and drops queued ones. The shared instance is not
		// replaced, so later execute calls on it are rejected.
		executor.shutdownNow();
	}

	public void addName(String name) {
		names.add(name);
	}
}

/*
 * Runs submitted tasks one at a time, in submission order, on a delegate executor.
 */
package app.callbacks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
	public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
	public final Executor executor;
	public Runnable active;

	public SerialExecutor(Executor executor) {
		this.executor = executor;
	}

	public final synchronized void scheduleNext() {
		// Sets active to the next task, or to null when the queue is empty, so the next execute
		// call starts the chain again.
		if ((active = tasks.poll()) != null) {
			executor.execute(active);
		}
	}

	@Override
	public final synchronized void execute(final Runnable command) {
		tasks.offer(new Runnable() {
			@Override
			public void run() {
				try {
					command.run();
				} finally {
					// Running in finally keeps the queue moving even when a task throws.
					scheduleNext();
				}
			}
		});
		// Starts work only when idle, so at most one task is ever handed to the delegate.
		if (active == null) {
			scheduleNext();
		}
	}
}

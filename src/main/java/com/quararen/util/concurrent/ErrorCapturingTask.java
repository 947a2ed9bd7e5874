/*
 * Runs execute and keeps any Exception it throws for getError, which stays null when execute
 * completes.
 */
package com.quararen.util.concurrent;

public abstract class ErrorCapturingTask implements Runnable {
	private Exception error;

	@Override
	public void run() {
		try {
			execute();
		} catch (Exception ex) {
			error = ex;
		}
	}

	public Exception getError() {
		return error;
	}

	public abstract void execute();
}

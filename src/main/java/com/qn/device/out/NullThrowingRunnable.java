/*
 * A Runnable whose run always fails, since throw null raises a NullPointerException.
 */
package com.qn.device.out;

class NullThrowingRunnable implements Runnable {
	@Override
	public final void run() {
		throw null;
	}
}

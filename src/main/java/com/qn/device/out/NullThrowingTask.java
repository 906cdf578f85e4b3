/*
 * A Runnable whose run always fails, because throw null raises a NullPointerException.
 */
package com.qn.device.out;

class NullThrowingTask implements Runnable {
    @Override
    public final void run() {
        throw null;
    }
}

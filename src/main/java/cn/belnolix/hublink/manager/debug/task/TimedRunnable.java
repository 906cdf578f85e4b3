/*
 * Generic Runnable whose final run method only reads the system clock.
 */
package cn.belnolix.hublink.manager.debug.task;

public class TimedRunnable<T> implements Runnable {
    @Override
    public final void run() {
        System.currentTimeMillis();
    }
}

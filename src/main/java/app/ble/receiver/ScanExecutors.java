/*
 * Holds one shared single-thread executor, so tasks given to it run one at a time in submission
 * order.
 */
package app.ble.receiver;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ScanExecutors {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}

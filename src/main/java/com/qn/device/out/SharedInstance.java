package com.qn.device.out;

/**
 * Lazily created singleton, built when InstanceHolder is first used.
 */
public class SharedInstance {
    /**
     * The SDK's settings, shared by the API and its scan receivers.
     */
    public QNConfig config = new QNConfig();

    public static SharedInstance getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {
        /**
         * Class initialization of the holder makes this creation happen once and be thread-safe
         * without locking.
         */
        public static final SharedInstance INSTANCE = new SharedInstance();
    }
}

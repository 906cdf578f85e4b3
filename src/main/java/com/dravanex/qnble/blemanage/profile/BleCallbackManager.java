/*
 * Lazily creates one shared BleCallbackManager using double-checked locking; the volatile field
 * keeps other threads from seeing a half-built instance.
 */
package com.dravanex.qnble.blemanage.profile;

public class BleCallbackManager {

    public static volatile BleCallbackManager instance;
    public static BleCallbackManager getInstance() {
        if (instance == null) {
            synchronized (BleCallbackManager.class) {
                if (instance == null) {
                    instance = new BleCallbackManager();
                }
            }
        }

        return instance;
    }


}

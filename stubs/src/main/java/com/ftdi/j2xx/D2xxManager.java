// Stand-in for FTDI's D2XX driver library (com.ftdi.j2xx, a jar that FTDI ships and no registry
// serves), written from its one caller (FtdiTransport), which names its members as R8 renamed them.
// No FTDI USB device is attached here, so the manager opens none.
package com.ftdi.j2xx;

import android.content.Context;

import java.io.IOException;

public class D2xxManager {

    /** The shared manager (the library's instance field, as the caller names it). */
    public static D2xxManager b;

    private static Context context;

    public D2xxManager(Context context) throws D2xxException {
        if (context == null) {
            throw new D2xxException("D2xx init failed: Can not find parentContext!");
        }
        D2xxManager.context = context.getApplicationContext();
    }

    /** Updates the context the manager works in (the library's setContext under R8's name). */
    public static boolean d(Context newContext) {
        if (newContext == null) {
            return false;
        }
        context = newContext.getApplicationContext();
        return true;
    }

    public static class D2xxException extends IOException {
        public D2xxException(String message) {
            super(message);
        }
    }
}

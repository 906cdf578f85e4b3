/*
 * Package-private Runnable kept beside BleController in the manage package.
 */
package com.belnolix.devicelib.base.control.manage;

class BleController$4 implements Runnable {
    @Override
    public final void run() {
      throw null;
    }
}

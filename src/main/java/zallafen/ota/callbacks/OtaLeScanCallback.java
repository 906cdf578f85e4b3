/*
 * Handles Bluetooth LE scan results for one of two targets, held as Object and cast according to
 * classId. The target is either the OTA dialog or the discovery object. A target that does not
 * match its classId throws ClassCastException on the first scan result.
 */
package zallafen.ota.callbacks;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.jieli.jl_bt_ota.impl.BluetoothDiscovery;

import app.dispatch3.DispatchRunnable;
import velrato.android.logging.Logger;
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view.OtaDialog;

public final class OtaLeScanCallback implements BluetoothAdapter.LeScanCallback {
    // Selects whether the scan result goes to the OTA dialog or to the discovery
    public final int classId;
    public final Object target;

    public OtaLeScanCallback(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // android.bluetooth.BluetoothAdapter.LeScanCallback
    public final void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        Object target = this.target;
        switch (this.classId) {
            case 0:
                // Matches the advertised name exactly. When getName returns null, equals treats it
                // as no match, so such a device is skipped.
                if ("DFUJ1638".equals(bluetoothDevice.getName())) {
                    Logger.logWithTag("device found in scan, now starting", "DfuBaseService");
                    OtaDialog dialog = (OtaDialog) target;
                    // Hands the device on after 500 ms, running on the dialog handler's thread
                    // rather than in this scan callback.
                    dialog.handler.postDelayed(new DispatchRunnable(3, dialog, bluetoothDevice), 500L);
                }
                return;
            default:
                ((BluetoothDiscovery) target).k(bluetoothDevice, rssi, scanRecord, true);
                return;
        }
    }
}

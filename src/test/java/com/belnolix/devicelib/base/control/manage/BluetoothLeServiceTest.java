/*
 * Checks that the service, once created and given a start command, runs in the foreground with
 * notification id 111 and has registered a notification channel with id "201802", and that
 * destroying it stops the foreground state.
 */
package com.belnolix.devicelib.base.control.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class BluetoothLeServiceTest {

    @Test
    public void startingRunsInTheForegroundUntilDestroyed() {
        ServiceController<BluetoothLeService> controller = Robolectric.buildService(BluetoothLeService.class);
        // ServiceController calls follow the service lifecycle, so create runs first and the
        // service exists before startCommand hands it flags 0 and start id 1.
        BluetoothLeService service = controller.create().startCommand(0, 1).get();
        ShadowService shadow = shadowOf(service);

        assertEquals(111, shadow.getLastForegroundNotificationId());
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("201802"));

        controller.destroy();
        assertTrue(shadow.isForegroundStopped());
    }
}

/*
 * Android Service that runs in the foreground: each start command posts an ongoing notification
 * and promotes the service, and destruction removes it. Binding is not supported because onBind
 * returns null.
 */
package com.belnolix.devicelib.base.control.manage;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.belnolix.devicelib.base.control.interfaces.BleDeviceOperation;

@SuppressLint("NewApi")
public class BluetoothLeService  extends Service  implements BleDeviceOperation{
    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // Passing true removes the notification along with the foreground state.
        stopForeground(true);
        Log.e("BluetoothLeService","服务被销毁------------");

    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        //发送通知
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // NotificationChannel exists only from API 26, and the NewApi suppression hides that lint
        // check, so this must run on API 26 or later.
        NotificationChannel channel = new NotificationChannel("201802","BluetoothLeService",NotificationManager.IMPORTANCE_DEFAULT);
        // Creating a channel with an existing ID does not duplicate it, so repeating this on every
        // start has no extra effect.
        manager.createNotificationChannel(channel);
        Notification notification = new NotificationCompat.Builder(this,"201802").build();


        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        // The fixed ID 111 means repeated starts update one notification instead of adding more.
        startForeground(111, notification);

        return super.onStartCommand(intent, flags, startId);

    }
}

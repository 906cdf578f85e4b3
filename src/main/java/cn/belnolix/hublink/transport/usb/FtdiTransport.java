/*
 * Connects a USB serial device, reached through D2xxManager, to the read and write threads as
 * their callback, and forwards outcomes to a ConnectionListener. Each thread passes its request id
 * back. Every callback and I/O method ignores any id except the latest sequence value minus one,
 * which drops results from superseded threads. Device access is serialized by locking on ftDevice.
 * close() stops both threads by clearing their callbacks and flags, then drops the device
 * reference and clears open.
 */
package cn.belnolix.hublink.transport.usb;

import android.content.Context;
import android.hardware.usb.UsbRequest;

import cn.belnolix.hublink.manager.util.ConnectionListener;
import cn.belnolix.hublink.transport.thread.ReceiveThread;
import cn.belnolix.hublink.transport.thread.SendThread;

import com.ftdi.j2xx.D2xxManager;
import com.ftdi.j2xx.FT_Device;

import java.nio.ByteBuffer;

public class FtdiTransport implements ReceiveThread.ReadCallback, SendThread.WriteCallback {
    public final Context context;

    /**
     * Id checks accept only writeSeq - 1, so the counter has to be bumped after an id is handed to
     * a thread: writeSeq 5 accepts only id 4.
     */
    public long writeSeq =0;   //写请求序号
    public long readSeq =0;    //读请求序号
    public SendThread writeThread;
    public ReceiveThread readThread;      //读线程

    /**
     * Gates all I/O and every forwarded callback; close() clears it.
     */
    public boolean open = false;

    public final ConnectionListener callback;            //回调
    public FT_Device ftDevice;
    public D2xxManager ftManager = null;


    public FtdiTransport(Context context, ConnectionListener callback) {
        this.callback = callback;
        // The listener is notified before the exception is thrown, so callback has to be non-null
        // or this path throws from the onError call.
        if (context == null) {
            String errMsg = "Param context is null";
            NullPointerException err = new NullPointerException(errMsg);
            callback.onError(null, err);
            throw err;
        }

        Context appContext = context.getApplicationContext();
        this.context = appContext;

        try {
            D2xxManager manager;
            //获取D2xxManager单例，并更新其上下文
            synchronized (D2xxManager.class) {
                if (D2xxManager.b == null) {
                    D2xxManager.b = new D2xxManager(appContext);
                }
                if (appContext != null) {
                    D2xxManager.d(appContext);
                }
                manager = D2xxManager.b;
            }
            this.ftManager = manager;
        } catch (D2xxManager.D2xxException err) {
            err.printStackTrace();
            // On failure ftManager stays null and the listener is told, but the constructor still
            // returns normally.
            callback.onError(null, err);
        }
    }

    public void close() {
        // Only a still-running thread is stopped. Nulling its callback first makes its loop exit
        // even mid-pass, and interrupt wakes its sleep.
        if (this.writeThread != null && this.writeThread.running) {
            this.writeThread.callback = null;
            this.writeThread.running = false;
            this.writeThread.interrupt();
            this.writeThread = null;
        }

        if (this.readThread != null && this.readThread.running) {
            this.readThread.callback = null;
            this.readThread.running = false;
            this.readThread.interrupt();
            this.readThread = null;
        }

        if (this.ftDevice != null && this.ftDevice.f()) {
            this.ftDevice.a();
            this.ftDevice = null;
        }

        this.open = false;
    }

    public boolean isWriteId(Long reqId) {
        // Example: with writeSeq at 3, only id 2 matches; a null id never matches.
        if (reqId != null && reqId == this.writeSeq - 1) {
            return true;
        }
        return false;
    }

    public boolean isReadId(Long reqId) {
        if (reqId != null && reqId == this.readSeq - 1) {
            return true;
        }
        return false;
    }

    /**
     * 写成功
     * @param requestId
     * @param data
     */
    @Override
    public void onWriteDone(Long requestId, byte[] data) {
        // true marks this as a write, and the read callbacks pass false; tag and extra are null
        // for writes.
        if (this.open && this.isWriteId(requestId) && this.callback != null) {
            this.callback.onTransferDone(null, true, requestId, null, null, data);
        }
    }

    /**
     * 写入失败
     * @param requestId
     * @param error
     * @param data
     */
    @Override
    public void onWriteError(Long requestId, Exception error, byte[] data) {
        if (this.open && this.isWriteId(requestId) && this.callback != null) {
            this.callback.onTransferError(null, true, requestId, null, null, error, data);
        }
    }

    /**
     * 读数据成功
     * @param requestId 请求序号
     * @param tag
     * @param data
     * @param extra
     */
    @Override
    public void onReadDone(Long requestId, Object tag, Object extra, byte[] data) {
        // Tag and extra are forwarded as received; ReceiveThread passes null for both.
        if (this. open && this.isReadId(requestId) && this.callback != null) {
            this.callback.onTransferDone(null, false, requestId, tag, extra, data);
        }
    }

    /**
     * 读数据失败
     * @param requestId 请求时指定的编号
     * @param error
     */
    @Override
    public void onReadError(Long requestId, Exception error) {
        if (this. open && this.isReadId(requestId) && this.callback != null) {
            this.callback.onTransferError(null, false, requestId, null, null, error, null);
        }

    }

    @Override
    public byte[] readData(Long requestId)  {
        // A stale id returns null, which the polling thread reports as an empty read without
        // touching the device.
        if (!this.open || !this.isReadId(requestId)) {
            return null;
        }

        if (this.ftDevice == null) {
            return null;
        }

        // Locking the device object serializes this poll with writeData.
        synchronized (this.ftDevice) {
            if (!this.ftDevice.f()) {
                return null;
            }

            byte[] data = null;

            // A positive count sizes the buffer, and the same count goes to the read call; zero or
            // less returns null.
            int iavailable = this.ftDevice.e();
            if (iavailable > 0) {
                data = new byte[iavailable];
                this.ftDevice.g(iavailable, data);

                String text = new String(data);
            }

            return data;
        }
    }

    @Override
    public boolean writeData(Long requestId, byte[] data) {
        // A false here counts as a failed attempt, so with a timeout SendThread keeps retrying
        // until its timer fires.
        if (!this.open || !this.isWriteId(requestId)) {
            return false;
        }
        if (this.ftDevice == null) {
            return false;
        }

        boolean isSuccess = false;
        synchronized (this.ftDevice) {
            // Null or empty data fails without touching the device.
            if (data != null && data.length > 0 && this.ftDevice.f()) {
                isSuccess = true;
            }

            if (isSuccess) {
                int bytes = 0;
                {
                    FT_Device ft = this.ftDevice;
                    byte[] buffer = data;

                    int numBytes = buffer.length;

                    int n = 0;
                    if (ft.f()) {
                        if (numBytes > 0) {
                            // Each write queues its own UsbRequest tagged with ft as client data,
                            // so the wait below can recognize its completion.
                            UsbRequest usbRequest=new UsbRequest();
                            usbRequest.initialize(ft.f, ft.d);
                            usbRequest.setClientData(ft);
                            ByteBuffer byteBuffer=ByteBuffer.wrap(buffer);
                            // A successful queue counts as all bytes sent. requestWait then
                            // blocks, skipping completions whose client data is not ft, until this
                            // device's request returns.
                            if (usbRequest.queue(byteBuffer, numBytes)) {
                                n = numBytes;
                                // 等待本设备的请求完成
                                while (ft.f.requestWait().getClientData() != ft) ;
                            }
                            // Closing in both branches frees the request whether or not queueing
                            // succeeded.
                            usbRequest.close();
                        }
                    }

                    bytes = n;
                }

                // Example: 8 bytes queued gives bytes 8 and true; a failed queue leaves 0 and
                // false.
                isSuccess = bytes == data.length;
            }

        }

        return isSuccess;
    }

}

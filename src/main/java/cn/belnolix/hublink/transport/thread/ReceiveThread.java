/*
 * Background thread that polls ReadCallback.readData every sleepMillis and passes each result,
 * null included, to onReadDone, or passes a thrown exception to onReadError. The loop stops once
 * running is cleared or callback is nulled. timeoutTask does both after reporting a
 * TimeoutException, then interrupts the thread so a sleep ends early. The scheduler is shut down
 * when the loop exits.
 */
package cn.belnolix.hublink.transport.thread;

import java.text.SimpleDateFormat;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeoutException;

//读数据线程：循环读取数据，并通过接口把结果返回给外部
public class ReceiveThread extends Thread {
    public boolean running;
    public ReadCallback callback;

    /**
     * Passed unchanged to every callback so the receiver can ignore calls from threads it no
     * longer tracks; null by default.
     */
    public Long readId = null;
    public long sleepMillis = 100L;   //循环等待时间

    public final ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);
    public Runnable timeoutTask;

    public ReceiveThread(ReadCallback callback){
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        //超时任务：通知读超时，并停止本线程
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                // Reports only while the loop is still active, so a timeout that fires after a
                // normal stop stays silent.
                if(running) {
                    if(ReceiveThread.this.callback != null) {
                        int code = errorCode;
                        Exception error = new TimeoutException("a receive data timeout!");
                        ReceiveThread.this.callback.onReadError(readId, error);
                    }
                }

                //需要将本线程停止
                ReceiveThread.this.callback = null;
                running = false;
                interrupt();
            }
        };
        this.callback = callback;
    }

    public static final int errorCode = 0;
    @Override
    public void run() {
        super.run();
        running = true;

        //没有接口，直接结束
        if(callback == null) {
            running = false;
            return;
        }

        // Rechecking callback on each pass lets close() or the timeout stop the loop by nulling
        // it.
        while (running && callback != null) {
            try {
                byte[] data = this.callback.readData(this.readId);

                // Re-read into a local because another thread may null the field between readData
                // and this notification.
                ReadCallback callback = this.callback;
                if (callback != null) {
                    // Called even when readData returned null, so receivers also see empty polls.
                    callback.onReadDone(readId, null, null, data);
                }


            }
            catch (Exception e){
                e.printStackTrace();
                ReadCallback callback = this.callback;
                if (callback != null) {
                    callback.onReadError(readId, e);
                }
            }

            try {
                // An interrupt only cuts this sleep short; the loop then exits on the cleared flag
                // or callback.
                Thread.sleep(sleepMillis);
            } catch (InterruptedException e) {
                //do nothing
            }
        }
        //停止定时器
        scheduler.shutdownNow();
        running = false;
    }

    public interface ReadCallback {
        byte[] readData(Long requestId);
        void onReadDone(Long requestId, Object tag, Object tag2, byte[] data);
        void onReadError(Long requestId, Exception error);
    }

}

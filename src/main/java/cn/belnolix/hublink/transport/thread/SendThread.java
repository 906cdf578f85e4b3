/*
 * Thread that writes one byte array through WriteCallback.writeData. While timeoutMs is positive,
 * it retries every retryDelayMs until a write succeeds or timeoutTask fires. timeoutTask runs on
 * the thread's own single-thread scheduler, reports a TimeoutException, clears callback and
 * running, and interrupts the retry sleep. After the loop, at most one final result goes out:
 * onWriteDone on success, or a generic onWriteError when no exception was reported earlier.
 * writeId and timeoutMs have to be set before start().
 */
package cn.belnolix.hublink.transport.thread;

import java.text.SimpleDateFormat;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

//写数据线程
//写数据出错后通过接口把写操作相关数据返回给外部；设置了超时时间时会重试，直到成功或超时。
public class SendThread extends Thread {

    public WriteCallback callback;
    public boolean running = false;
    public final byte[] data;

    public long retryDelayMs = 1000L;
    /**
     * Number of repeat passes so far, incremented just before each retry.
     */
    public int retryCount = 0;
    /**
     * Null disables both the timer and retries; any non-null value schedules timeoutTask, but
     * retries need it above zero.
     */
    public Long timeoutMs = null;
    public Long writeId = null;

    public final ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);
    public final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if(running) {
                if(callback != null) {
                    int code = errorCode;
                    Exception error = new TimeoutException("b send data timeout!");
                    callback.onWriteError(writeId, error, data);
                }
            }

            //需要将本线程停止
            callback = null;
            running = false;
            interrupt();
        }
    };

    public SendThread(byte[] data, WriteCallback callback){
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        this.data = data;
        this.callback = callback;
    }


    public static final int errorCode = 0;

    @Override
    public void run() {
        super.run();

        running = true;

        if (callback == null) {
            running = false;
            return;
        }

        //1. 执行操作,如果有定时器，还要用定时器控制,执行完后，停止定时器

        boolean isSuccess = false;
        boolean threw = false;

        // Zero or negative still schedules the task, and ScheduledThreadPoolExecutor runs a
        // non-positive delay at once.
        if (this.timeoutMs != null) {
            long delay = this.timeoutMs;
            scheduler.schedule(this.timeoutTask, delay, TimeUnit.MILLISECONDS);
        }

        while (true) {
            // Local copy, because timeoutTask may null the field concurrently; a null callback
            // ends the loop with no further reports.
            WriteCallback callback = this.callback;
            if (callback == null) {
                break;
            }
            Exception err;
            try {
                isSuccess = callback.writeData(this.writeId, data);
            }
            catch (Exception e){
                e.printStackTrace();
                err = e;
                // threw stays set on later passes, so once any attempt has thrown, a later plain
                // false gets no generic failure report.
                threw = true;
                WriteCallback current = this.callback;
                if (current != null) {
                    current.onWriteError(this.writeId, err, data);
                }
                isSuccess = false;
            }

            // Sleeps only when another pass may follow; the interrupt from timeoutTask wakes it
            // early.
            if (!isSuccess && hasTimeout()) {
                try {
                    Thread.sleep(this.retryDelayMs);
                } catch (InterruptedException e) {

                }
            }

            // Example: timeoutMs 3000 and retryDelayMs 1000 allow about three failed passes before
            // the timer clears running and this check exits.
            if (!this.running || isSuccess || !hasTimeout()) {
                break;
            }

            this.retryCount++;
        }

        //停止定时器
        scheduler.shutdownNow();

        //1. 通过接口返回写入结果
        if (running) {
            // Reached only while running is still set, so a timed-out or closed send gets no
            // second report.
            WriteCallback callback = this.callback;
            if (callback != null && isSuccess) {
                callback.onWriteDone(this.writeId, this.data);
            } else if (callback != null && !threw) {
                // A false return without an exception lands here, e.g. a closed device, or a
                // single failed attempt with no timeout.
                callback.onWriteError(this.writeId, new Exception("send data failed!"), this.data);
            }
        }

        //2. 停止本线程
        this.running = false;
    }

    /**
     * Both the retry sleep and looping depend on this check, so only a positive timeoutMs enables
     * retries.
     */
    public boolean hasTimeout() {
        Long timeout = this.timeoutMs;
        return timeout != null && timeout > 0;
    }


    public interface WriteCallback {
        void onWriteDone(Long requestId, byte[] data); //写入成功
        void onWriteError(Long requestId, Exception error, byte[] dataSent);    //写入失败
        boolean writeData(Long requestId, byte[] data);
    }
}

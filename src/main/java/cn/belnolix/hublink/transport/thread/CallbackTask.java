/*
 * Runnable for one pending request. Each run either asks the ConnectionListener to retry or, once
 * attempts are used up, reports a TimeoutException through the listener's HubLinkManager. Every
 * run increments attempt, so running the same instance again counts toward maxAttempts.
 */
package cn.belnolix.hublink.transport.thread;

import cn.belnolix.hublink.manager.HubLinkManager;
import cn.belnolix.hublink.manager.util.ConnectionListener;
import cn.belnolix.hublink.manager.base.task.BaseTaskTag;

import java.util.concurrent.TimeoutException;

public class CallbackTask<T> implements Runnable {
    public BaseTaskTag request;
    public byte[] data;
    public Object tag;
    public Object extra;
    public ConnectionListener callback;
    public Long requestId;
    public int maxAttempts;    //最大尝试次数
    public int attempt;    //尝试次数
    public boolean success;

    @Override
    public void run() {

        //计算是否还能重试
        boolean retry = attempt++ < maxAttempts;

        try {
            if (callback != null) {
                if (retry) {
                    callback.retry(requestId, success, tag, extra, data, request);
                } else {
                    HubLinkManager manager = callback.hubLink;
                    if (manager != null) {
                        // Passes true and a fresh TimeoutException; the transport argument is null
                        // when no request is attached.
                        manager.onSendError(request != null ? request.transport : null, true, requestId, tag, extra, new TimeoutException(), data);
                    }
                }
            }
        }
        catch (Exception e) {
            // Listener exceptions are printed here and never leave run().
            e.printStackTrace();
        }

    }

    public interface Tag<T> {
    }
}

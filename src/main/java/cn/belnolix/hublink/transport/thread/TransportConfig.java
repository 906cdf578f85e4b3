/*
 * Mutable settings with defaults of a 2000 ms wait and three retries; scheduler and executor stay
 * null until a caller assigns them.
 */
package cn.belnolix.hublink.transport.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class TransportConfig {
    public boolean enabled;
    public long timeoutMs = 2 * 1000L;      //请求等待时间
    public int retryCount = 3;             //重试次数
    //定时器
    public ScheduledThreadPoolExecutor scheduler = null;
    public ExecutorService executor = null;
}

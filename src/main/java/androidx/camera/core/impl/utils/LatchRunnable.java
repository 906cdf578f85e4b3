/*
 * Wraps a Runnable and a CountDownLatch and, when run, hands both to Threads.a if kind is 0 or to
 * ExoMediaPlayback.l for any other kind.
 */
package androidx.camera.core.impl.utils;

import com.brightcove.player.playback.ExoMediaPlayback;

import java.util.concurrent.CountDownLatch;

public final class LatchRunnable implements Runnable {
    public final int kind;
    public final Runnable runnable;
    public final CountDownLatch latch;

    public LatchRunnable(Runnable runnable, CountDownLatch countDownLatch, int i) {
        this.kind = i;
        this.runnable = runnable;
        this.latch = countDownLatch;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Threads.a(this.runnable, this.latch);
                return;
            // Any nonzero kind, negative included, takes this branch.
            default:
                ExoMediaPlayback.l(this.runnable, this.latch);
                return;
        }
    }
}

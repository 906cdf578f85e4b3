/*
 * Runnable that hands a precache job to PreCachingAlgorithmDecorator: when run, it asks the
 * decorator to precache clusters at the zoom held by the given PreCacheRunnable.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.algo;

public final class PreCacheTask implements Runnable {
    public final PreCachingAlgorithmDecorator decorator;
    public final PreCachingAlgorithmDecorator.PreCacheRunnable preCacheRunnable;

    public PreCacheTask(PreCachingAlgorithmDecorator decorator, PreCachingAlgorithmDecorator.PreCacheRunnable preCacheRunnable) {
        this.decorator = decorator;
        this.preCacheRunnable = preCacheRunnable;
    }

    @Override
    public void run() {
        // The zoom is read when run executes, not when the task is built.
        decorator.precacheClusters(preCacheRunnable.zoom);
    }
}

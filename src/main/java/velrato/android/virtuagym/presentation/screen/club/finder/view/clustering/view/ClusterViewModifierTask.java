/*
 * Runnable that wraps a DefaultClusterRenderer.ViewModifier; running it only calls
 * sendEmptyMessage with code 1 on that modifier.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view;

public final class ClusterViewModifierTask implements Runnable {

    public final DefaultClusterRenderer.ViewModifier viewModifier;

    public ClusterViewModifierTask(DefaultClusterRenderer.ViewModifier viewModifier) {
        this.viewModifier = viewModifier;
    }

    @Override
    public void run() {
        viewModifier.sendEmptyMessage(1);
    }
}

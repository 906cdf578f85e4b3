/*
 * Removes a BodyCompositionFragment from its FragmentManager once a global layout pass finds the
 * watched container detached. On each layout callback from the ViewTreeObserver the listener is
 * registered on, it checks the container's window token and commits a remove transaction only when
 * that token is null.
 */
package velrato.android.features.progress.presentation.screen.bodymetriccomposition.view;

import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import velrato.android.features.progress.presentation.bodycomposition.view.BodyCompositionFragment;

public final class RemoveFragmentOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FragmentManager fragmentManager;
    public final BodyCompositionFragment fragment;
    public final FragmentContainerView container;

    /**
     * Stores the container to watch, the manager that commits the transaction and the fragment to
     * remove.
     */
    public RemoveFragmentOnLayoutListener(
            FragmentContainerView container,
            FragmentManager fragmentManager,
            BodyCompositionFragment fragment) {
        this.container = container;
        this.fragmentManager = fragmentManager;
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        if (container.getWindowToken() == null) {
            // The container is no longer attached to a window, so drop the fragment.
            fragmentManager.beginTransaction().remove(fragment).commit();
        }
    }
}

/*
 * Dagger factory for HomeNavigationPresenter. Each get() returns a new presenter from its
 * no-argument constructor, and no instance is cached between calls.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeNavigationPresenter_Factory implements Factory {
    @Override
    public final Object get() {
        return new HomeNavigationPresenter();
    }
}

/*
 * Dagger factory for HomeExplorePresenter. get() builds the presenter through its no-argument
 * constructor, so it takes no providers or dependencies.
 */
package velrato.android.virtuagym.presentation.screen.home.explore.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeExplorePresenter_Factory implements Factory {
    @Override
    public final Object get() {
        new HomeExplorePresenter();
        throw null;
    }
}

/*
 * Dagger factory for HomePresenter. get() builds the presenter through its no-argument constructor
 * and passes it no injected dependencies.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomePresenter_Factory implements Factory {
    @Override
    public final Object get() {
        new HomePresenter();
        throw null;
    }
}

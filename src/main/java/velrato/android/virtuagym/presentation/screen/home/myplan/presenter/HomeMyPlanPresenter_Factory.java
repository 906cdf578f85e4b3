/*
 * Dagger factory for HomeMyPlanPresenter. get() builds the presenter through its no-argument
 * constructor, without any providers or injected dependencies.
 */
package velrato.android.virtuagym.presentation.screen.home.myplan.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeMyPlanPresenter_Factory implements Factory {
    @Override
    public final Object get() {
        new HomeMyPlanPresenter();
        throw null;
    }
}

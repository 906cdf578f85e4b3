/*
 * Dagger Factory for CoachOverviewPresenter, carrying the scope, qualifier and generated markers
 * that Dagger reads; get builds the presenter through its no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.solranix.coachoverview.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoachOverviewPresenter_Factory implements Factory {

    @Override
    public final Object get() {
        new CoachOverviewPresenter();
        throw null;
    }
}

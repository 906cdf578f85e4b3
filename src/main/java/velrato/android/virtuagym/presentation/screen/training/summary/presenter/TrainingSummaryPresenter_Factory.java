/*
 * Dagger factory that builds a new presenter on each get call through its no-argument constructor,
 * so it passes in no dependencies and never shares an instance.
 */
package velrato.android.virtuagym.presentation.screen.training.summary.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrainingSummaryPresenter_Factory
        implements Factory<TrainingSummaryPresenter> {

    @Override
    public final TrainingSummaryPresenter get() {
        return new TrainingSummaryPresenter();
    }
}

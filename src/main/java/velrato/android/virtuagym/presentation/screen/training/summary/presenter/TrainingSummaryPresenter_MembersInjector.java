/*
 * Dagger members injector for the training summary presenter; injectMembers is empty, so it
 * changes nothing on the instance.
 */
package velrato.android.virtuagym.presentation.screen.training.summary.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TrainingSummaryPresenter_MembersInjector
        implements MembersInjector<TrainingSummaryPresenter> {

    @Override
    public void injectMembers(TrainingSummaryPresenter instance) {
    }
}

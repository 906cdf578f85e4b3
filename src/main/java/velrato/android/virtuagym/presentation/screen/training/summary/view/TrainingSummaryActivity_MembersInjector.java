/*
 * Dagger members injector for the training summary activity; injectMembers is empty, so injection
 * sets no fields.
 */
package velrato.android.virtuagym.presentation.screen.training.summary.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TrainingSummaryActivity_MembersInjector
        implements MembersInjector<TrainingSummaryActivity> {

    @Override
    public void injectMembers(TrainingSummaryActivity instance) {
    }
}

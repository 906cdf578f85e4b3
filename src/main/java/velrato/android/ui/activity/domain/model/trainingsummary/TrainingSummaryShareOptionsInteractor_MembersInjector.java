/*
 * A Dagger members injector for TrainingSummaryShareOptionsInteractor; injectMembers has an empty
 * body, so it sets no fields on the instance it is given.
 */
package velrato.android.ui.activity.domain.model.trainingsummary;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TrainingSummaryShareOptionsInteractor_MembersInjector implements MembersInjector<TrainingSummaryShareOptionsInteractor> {
  @Override
  public void injectMembers(TrainingSummaryShareOptionsInteractor instance) {
  }
}

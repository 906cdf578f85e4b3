/*
 * Implements Dagger's MembersInjector for TrainingSessionGpsPathInteractor; injectMembers has an
 * empty body, so the instance is left unchanged and passing null causes no error.
 */
package velrato.android.ui.activity.presentation.screen.training.gpsmap.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TrainingSessionGpsPathInteractor_MembersInjector
        implements MembersInjector<TrainingSessionGpsPathInteractor> {
  @Override
  public void injectMembers(TrainingSessionGpsPathInteractor instance) {
  }
}

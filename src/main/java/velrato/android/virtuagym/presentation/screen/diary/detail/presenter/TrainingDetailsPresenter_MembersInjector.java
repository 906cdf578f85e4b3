/*
 * Dagger members injector for TrainingDetailsPresenter. injectMembers has an empty body, so the
 * presenter passed in, or null, comes back with no field changed.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TrainingDetailsPresenter_MembersInjector implements MembersInjector<TrainingDetailsPresenter> {
  public TrainingDetailsPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(TrainingDetailsPresenter instance) {
  }
}

/*
 * Dagger members injector for CopyWorkoutInteractor; injectMembers does nothing, so the instance
 * it receives is left untouched.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CopyWorkoutInteractor_MembersInjector implements MembersInjector<CopyWorkoutInteractor> {
  @Override
  public void injectMembers(CopyWorkoutInteractor instance) {
  }
}

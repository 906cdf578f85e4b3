/*
 * Dagger members injector for JalsaRelWorkoutImagesInteractor; injectMembers throws
 * UnsupportedOperationException for any instance passed, so no injection happens here.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class JalsaRelWorkoutImagesInteractor_MembersInjector implements MembersInjector<JalsaRelWorkoutImagesInteractor> {
  @Override
  public void injectMembers(JalsaRelWorkoutImagesInteractor instance) {
    throw new UnsupportedOperationException();
  }
}

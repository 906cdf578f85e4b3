/*
 * Dagger members injector for JalsaRelActivitiesDeleteInteractor; injectMembers throws
 * UnsupportedOperationException for every argument, null included, so no field is ever set through
 * it.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class JalsaRelActivitiesDeleteInteractor_MembersInjector implements MembersInjector<JalsaRelActivitiesDeleteInteractor> {
  @Override
  public void injectMembers(JalsaRelActivitiesDeleteInteractor instance) {
    throw new UnsupportedOperationException();
  }
}

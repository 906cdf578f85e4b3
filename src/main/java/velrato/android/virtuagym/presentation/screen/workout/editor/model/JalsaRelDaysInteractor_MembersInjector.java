/*
 * Dagger members injector for JalsaRelDaysInteractor whose injectMembers throws
 * UnsupportedOperationException on every call, whatever instance is passed in.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class JalsaRelDaysInteractor_MembersInjector implements MembersInjector<JalsaRelDaysInteractor> {
  @Override
  public void injectMembers(JalsaRelDaysInteractor instance) {
    throw new UnsupportedOperationException();
  }
}

/*
 * Dagger members injector for JalsaRelModel; each injectMembers call throws
 * UnsupportedOperationException regardless of the instance given.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class JalsaRelModel_MembersInjector implements MembersInjector<JalsaRelModel> {
  @Override
  public void injectMembers(JalsaRelModel instance) {
    throw new UnsupportedOperationException();
  }
}

/*
 * Dagger members injector for JalsaRelRetrieveInteractor; injectMembers throws
 * UnsupportedOperationException on every call, null argument included, and sets no fields.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class JalsaRelRetrieveInteractor_MembersInjector implements MembersInjector<JalsaRelRetrieveInteractor> {
  @Override
  public void injectMembers(JalsaRelRetrieveInteractor instance) {
    throw new UnsupportedOperationException();
  }
}

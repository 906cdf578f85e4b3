/*
 * Dagger members injector for JalsaRelPresenter; every injectMembers call throws
 * UnsupportedOperationException, whatever presenter instance is supplied.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class JalsaRelPresenter_MembersInjector implements MembersInjector<JalsaRelPresenter> {
  @Override
  public void injectMembers(JalsaRelPresenter instance) {
    throw new UnsupportedOperationException();
  }
}

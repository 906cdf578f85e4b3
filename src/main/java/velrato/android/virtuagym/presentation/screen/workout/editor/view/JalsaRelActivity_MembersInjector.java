/*
 * Dagger members injector for JalsaRelActivity; injectMembers throws UnsupportedOperationException
 * for every instance, so no activity field is set here.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class JalsaRelActivity_MembersInjector implements MembersInjector<JalsaRelActivity> {
  @Override
  public void injectMembers(JalsaRelActivity instance) {
    throw new UnsupportedOperationException();
  }
}

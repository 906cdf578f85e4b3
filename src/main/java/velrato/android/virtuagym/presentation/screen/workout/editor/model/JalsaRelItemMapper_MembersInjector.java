/*
 * Dagger members injector for JalsaRelItemMapper; every injectMembers call throws
 * UnsupportedOperationException before touching the given instance.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class JalsaRelItemMapper_MembersInjector implements MembersInjector<JalsaRelItemMapper> {
  @Override
  public void injectMembers(JalsaRelItemMapper instance) {
    throw new UnsupportedOperationException();
  }
}

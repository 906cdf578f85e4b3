/*
 * Dagger members injector for JalsaRelItemRepository; injectMembers throws
 * UnsupportedOperationException for any instance, so nothing is injected through this path.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class JalsaRelItemRepository_MembersInjector implements MembersInjector<JalsaRelItemRepository> {
  @Override
  public void injectMembers(JalsaRelItemRepository instance) {
    throw new UnsupportedOperationException();
  }
}

/*
 * Dagger members injector for JalsaRelAddDayItemViewHolder; injectMembers throws
 * UnsupportedOperationException on every call, including a null holder, and injects nothing.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class JalsaRelAddDayItemViewHolder_MembersInjector implements MembersInjector<JalsaRelAddDayItemViewHolder> {
  @Override
  public void injectMembers(JalsaRelAddDayItemViewHolder instance) {
    throw new UnsupportedOperationException();
  }
}

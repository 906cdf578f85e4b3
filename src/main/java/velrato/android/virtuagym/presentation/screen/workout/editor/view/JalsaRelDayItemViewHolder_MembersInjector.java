/*
 * Dagger members injector for JalsaRelDayItemViewHolder; each injectMembers call throws
 * UnsupportedOperationException before reading the holder passed in.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class JalsaRelDayItemViewHolder_MembersInjector implements MembersInjector<JalsaRelDayItemViewHolder> {
  @Override
  public void injectMembers(JalsaRelDayItemViewHolder instance) {
    throw new UnsupportedOperationException();
  }
}

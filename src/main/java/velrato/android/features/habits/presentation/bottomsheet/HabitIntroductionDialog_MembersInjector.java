/*
 * A Dagger members injector for the habit introduction dialog. Its injectMembers body is empty, so
 * the dialog is left as it was passed in.
 */
package velrato.android.features.habits.presentation.bottomsheet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HabitIntroductionDialog_MembersInjector implements MembersInjector<HabitIntroductionDialog> {
  @Override
  public void injectMembers(HabitIntroductionDialog instance) {
  }

}

/*
 * MembersInjector for ScheduleDayFragment; injectMembers is empty, so the fragment is left
 * unchanged and a null argument causes no failure.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScheduleDayFragment_MembersInjector implements MembersInjector<ScheduleDayFragment> {
  @Override
  public void injectMembers(ScheduleDayFragment instance) {
  }
}

/*
 * MembersInjector for ScheduleEventItemViewHolder; injectMembers has no body, so no field of the
 * view holder is set and a null argument passes through harmlessly.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScheduleEventItemViewHolder_MembersInjector implements MembersInjector<ScheduleEventItemViewHolder> {
  @Override
  public void injectMembers(ScheduleEventItemViewHolder instance) {
  }
}

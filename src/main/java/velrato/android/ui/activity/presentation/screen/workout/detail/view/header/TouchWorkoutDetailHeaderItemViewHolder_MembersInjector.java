/*
 * Dagger MembersInjector for TouchWorkoutDetailHeaderItemViewHolder; injectMembers has an empty
 * body, so a view holder handed to it has nothing assigned and no state changed.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.view.header;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TouchWorkoutDetailHeaderItemViewHolder_MembersInjector implements MembersInjector<TouchWorkoutDetailHeaderItemViewHolder> {

  @Override
  public void injectMembers(TouchWorkoutDetailHeaderItemViewHolder instance) {
  }
}

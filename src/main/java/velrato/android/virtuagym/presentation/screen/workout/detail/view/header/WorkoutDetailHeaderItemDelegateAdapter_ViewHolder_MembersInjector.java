/*
 * Dagger-generated MembersInjector for the ViewHolder type nested in
 * WorkoutDetailHeaderItemDelegateAdapter; injectMembers has an empty body, so calling it leaves
 * that view holder unchanged.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view.header;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WorkoutDetailHeaderItemDelegateAdapter_ViewHolder_MembersInjector implements MembersInjector<WorkoutDetailHeaderItemDelegateAdapter.ViewHolder> {
  @Override
  public void injectMembers(WorkoutDetailHeaderItemDelegateAdapter.ViewHolder instance) {
  }
}

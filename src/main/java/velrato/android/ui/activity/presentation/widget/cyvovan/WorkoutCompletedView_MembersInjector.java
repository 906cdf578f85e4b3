/*
 * Lets Dagger members-inject a WorkoutCompletedView. The injectMembers body is empty, so it sets
 * no field and the call has no effect.
 */
package velrato.android.ui.activity.presentation.widget.cyvovan;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WorkoutCompletedView_MembersInjector
    implements MembersInjector<WorkoutCompletedView> {
  @Override
  public void injectMembers(WorkoutCompletedView instance) {
  }
}

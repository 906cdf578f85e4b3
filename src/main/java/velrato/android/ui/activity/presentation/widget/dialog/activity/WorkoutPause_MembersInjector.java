/*
 * Dagger members injector for WorkoutPause; injectMembers performs no work, leaving the given
 * instance exactly as it was created.
 */
package velrato.android.ui.activity.presentation.widget.dialog.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkoutPause_MembersInjector implements MembersInjector<WorkoutPause> {
  @Override
  public void injectMembers(WorkoutPause instance) {
  }
}

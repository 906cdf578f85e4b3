/*
 * Dagger members injector for MuscleGroupsUsedPresenter; injectMembers has an empty body, so the
 * presenter passed in gets no fields set and the argument is never read.
 */
package velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MuscleGroupsUsedPresenter_MembersInjector implements MembersInjector<MuscleGroupsUsedPresenter> {
  @Override
  public void injectMembers(MuscleGroupsUsedPresenter instance) {
  }
}

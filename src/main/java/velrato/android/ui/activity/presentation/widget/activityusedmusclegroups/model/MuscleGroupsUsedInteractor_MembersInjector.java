/*
 * Dagger members injector for MuscleGroupsUsedInteractor; injectMembers writes no fields and calls
 * no methods on the instance it receives, so injection leaves that object exactly as constructed.
 */
package velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MuscleGroupsUsedInteractor_MembersInjector implements MembersInjector<MuscleGroupsUsedInteractor> {
  @Override
  public void injectMembers(MuscleGroupsUsedInteractor instance) {
  }
}

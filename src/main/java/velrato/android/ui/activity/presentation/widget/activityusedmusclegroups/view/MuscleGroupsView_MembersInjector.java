/*
 * Dagger members injector for MuscleGroupsView; injectMembers does nothing with the view it is
 * given, so any setup the view needs must come from elsewhere.
 */
package velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MuscleGroupsView_MembersInjector implements MembersInjector<MuscleGroupsView> {
  @Override
  public void injectMembers(MuscleGroupsView instance) {
  }
}

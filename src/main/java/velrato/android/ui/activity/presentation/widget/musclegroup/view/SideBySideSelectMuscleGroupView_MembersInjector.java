/*
 * Dagger MembersInjector for SideBySideSelectMuscleGroupView. Its injectMembers has no statements,
 * so calling it any number of times changes nothing on the view.
 */
package velrato.android.ui.activity.presentation.widget.musclegroup.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SideBySideSelectMuscleGroupView_MembersInjector
    implements MembersInjector<SideBySideSelectMuscleGroupView> {
  @Override
  public void injectMembers(SideBySideSelectMuscleGroupView instance) {
  }
}

/*
 * Provides Dagger's MembersInjector for RotatingSelectMuscleGroupView. injectMembers never reads
 * its argument, so any instance, even null, comes back unchanged without an exception.
 */
package velrato.android.ui.activity.presentation.widget.musclegroup.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class RotatingSelectMuscleGroupView_MembersInjector
    implements MembersInjector<RotatingSelectMuscleGroupView> {
  @Override
  public void injectMembers(RotatingSelectMuscleGroupView instance) {
  }
}

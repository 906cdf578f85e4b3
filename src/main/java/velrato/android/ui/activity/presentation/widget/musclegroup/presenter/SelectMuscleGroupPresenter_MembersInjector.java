/*
 * Dagger members injector for SelectMuscleGroupPresenter; injectMembers performs no work, so the
 * presenter handed to it gets no fields set and stays as constructed.
 */
package velrato.android.ui.activity.presentation.widget.musclegroup.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectMuscleGroupPresenter_MembersInjector implements MembersInjector<SelectMuscleGroupPresenter> {
  @Override
  public void injectMembers(SelectMuscleGroupPresenter instance) {
  }
}

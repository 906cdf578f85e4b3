/*
 * Dagger factory for SelectMuscleGroupPresenter: get takes no dependencies and constructs a new
 * presenter with the no-argument constructor each time, while the factory holds no fields.
 */
package velrato.android.ui.activity.presentation.widget.musclegroup.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectMuscleGroupPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new SelectMuscleGroupPresenter();
    throw null;
  }
}

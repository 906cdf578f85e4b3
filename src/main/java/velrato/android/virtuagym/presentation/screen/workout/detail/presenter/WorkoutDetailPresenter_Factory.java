/*
 * Dagger-generated Factory that supplies WorkoutDetailPresenter through its no-argument
 * constructor, so every get() call returns a separate presenter.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkoutDetailPresenter_Factory implements Factory<WorkoutDetailPresenter> {
  @Override
  public WorkoutDetailPresenter get() {
    // No providers are held, so nothing is passed to the constructor.
    return new WorkoutDetailPresenter();
  }
}

/*
 * Dagger-generated Factory for WorkoutOverviewPresenter that keeps no providers, so get() calls
 * the presenter's no-argument constructor without passing any dependencies.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter;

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
public final class WorkoutOverviewPresenter_Factory implements Factory<WorkoutOverviewPresenter> {
  @Override
  public WorkoutOverviewPresenter get() {
    new WorkoutOverviewPresenter();
    throw null;
  }
}

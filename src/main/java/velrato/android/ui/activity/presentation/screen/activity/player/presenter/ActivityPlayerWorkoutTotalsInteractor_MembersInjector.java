/*
 * Dagger member injector for the workout totals interactor; its injectMembers body is empty, so
 * calling it sets nothing and tolerates a null argument.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityPlayerWorkoutTotalsInteractor_MembersInjector implements MembersInjector<ActivityPlayerWorkoutTotalsInteractor> {
  @Override
  public void injectMembers(ActivityPlayerWorkoutTotalsInteractor instance) {
  }
}

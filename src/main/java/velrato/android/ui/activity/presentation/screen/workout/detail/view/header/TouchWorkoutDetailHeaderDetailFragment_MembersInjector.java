/*
 * Dagger MembersInjector for TouchWorkoutDetailHeaderDetailFragment; its injectMembers body is
 * empty, so a fragment passed in gets no fields set and is left unchanged.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.view.header;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TouchWorkoutDetailHeaderDetailFragment_MembersInjector implements MembersInjector<TouchWorkoutDetailHeaderDetailFragment> {

  @Override
  public void injectMembers(TouchWorkoutDetailHeaderDetailFragment instance) {
  }
}

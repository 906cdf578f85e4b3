/*
 * Dagger members injector for ActivityListDisplayDensitySelectorView; the body of injectMembers is
 * empty, so the instance passed in is left exactly as it was.
 */
package velrato.android.ui.activity.presentation.screen.training.onboarding.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityListDisplayDensitySelectorView_MembersInjector implements MembersInjector<ActivityListDisplayDensitySelectorView> {
  @Override
  public void injectMembers(ActivityListDisplayDensitySelectorView instance) {
  }
}

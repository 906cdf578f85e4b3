/*
 * Dagger members injector for ActivityPlayerControlsPresenter; injectMembers has an empty body, so
 * injecting a presenter leaves its fields as they were.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityPlayerControlsPresenter_MembersInjector implements MembersInjector<ActivityPlayerControlsPresenter> {
  @Override
  public void injectMembers(ActivityPlayerControlsPresenter instance) {
  }
}

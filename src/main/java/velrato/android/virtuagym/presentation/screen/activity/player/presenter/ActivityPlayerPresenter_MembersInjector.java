package velrato.android.virtuagym.presentation.screen.activity.player.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ActivityPlayerPresenter; its injectMembers is empty (the components inject the fields themselves).
 */
@DaggerGenerated
@QualifierMetadata
public final class ActivityPlayerPresenter_MembersInjector implements MembersInjector<ActivityPlayerPresenter> {
  @Override
  public void injectMembers(ActivityPlayerPresenter instance) {
  }
}

package velrato.android.virtuagym.presentation.screen.activity.player.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ActivityPlayerPagePresenter; its injectMembers is empty (the components inject the fields themselves).
 */
@DaggerGenerated
@QualifierMetadata
public final class ActivityPlayerPagePresenter_MembersInjector implements MembersInjector<ActivityPlayerPagePresenter> {
  @Override
  public void injectMembers(ActivityPlayerPagePresenter instance) {
  }
}

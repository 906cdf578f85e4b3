package velrato.android.virtuagym.presentation.screen.activity.player.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ActivityPlayerController; its injectMembers is empty (the components inject the fields themselves).
 */
@DaggerGenerated
@QualifierMetadata
public final class ActivityPlayerController_MembersInjector implements MembersInjector<ActivityPlayerController> {
  @Override
  public void injectMembers(ActivityPlayerController instance) {
  }
}

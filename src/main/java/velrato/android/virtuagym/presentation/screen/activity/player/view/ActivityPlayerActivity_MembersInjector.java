package velrato.android.virtuagym.presentation.screen.activity.player.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ActivityPlayerActivity; its injectMembers is empty (the components inject the fields themselves).
 */
@DaggerGenerated
@QualifierMetadata
public final class ActivityPlayerActivity_MembersInjector implements MembersInjector<ActivityPlayerActivity> {
  @Override
  public void injectMembers(ActivityPlayerActivity instance) {
  }
}

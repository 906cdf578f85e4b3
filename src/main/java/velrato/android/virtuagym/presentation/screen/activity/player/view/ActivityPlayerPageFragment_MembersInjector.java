package velrato.android.virtuagym.presentation.screen.activity.player.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ActivityPlayerPageFragment; its injectMembers is empty (the components inject the fields themselves).
 */
@DaggerGenerated
@QualifierMetadata
public final class ActivityPlayerPageFragment_MembersInjector implements MembersInjector<ActivityPlayerPageFragment> {
  @Override
  public void injectMembers(ActivityPlayerPageFragment instance) {
  }
}

/*
 * Dagger MembersInjector for ActivityPlayerCountdown; injectMembers is empty, so a countdown
 * passed in gets no members assigned and keeps its state.
 */
package velrato.android.ui.activity.presentation.widget.activity.player;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityPlayerCountdown_MembersInjector implements MembersInjector<ActivityPlayerCountdown> {

  @Override
  public void injectMembers(ActivityPlayerCountdown instance) {
  }
}

/*
 * Dagger member injector for the rest player; the empty injectMembers body leaves the given
 * instance, or null, exactly as it was.
 */
package velrato.android.ui.activity.presentation.screen.activity.player._page.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityRestPlayer_MembersInjector implements MembersInjector<ActivityRestPlayer> {
  @Override
  public void injectMembers(ActivityRestPlayer instance) {
  }
}

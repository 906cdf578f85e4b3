/*
 * Dagger member injector for the player page model; injectMembers is empty, so it returns without
 * touching the instance, null included.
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
public final class ActivityPlayerPageModel_MembersInjector implements MembersInjector<ActivityPlayerPageModel> {
  @Override
  public void injectMembers(ActivityPlayerPageModel instance) {
  }
}

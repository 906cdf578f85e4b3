/*
 * Dagger member injector for the time-set strength player; injectMembers has no statements, so
 * calling it changes nothing and cannot fail on null.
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
public final class StrengthTimeSetActivityPlayer_MembersInjector implements MembersInjector<StrengthTimeSetActivityPlayer> {
  @Override
  public void injectMembers(StrengthTimeSetActivityPlayer instance) {
  }
}

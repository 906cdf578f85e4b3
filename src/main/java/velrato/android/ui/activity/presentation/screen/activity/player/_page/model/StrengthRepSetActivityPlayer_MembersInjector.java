/*
 * Dagger member injector for the rep-set strength player; its empty injectMembers sets no fields
 * and accepts any argument, including null, without error.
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
public final class StrengthRepSetActivityPlayer_MembersInjector implements MembersInjector<StrengthRepSetActivityPlayer> {
  @Override
  public void injectMembers(StrengthRepSetActivityPlayer instance) {
  }
}

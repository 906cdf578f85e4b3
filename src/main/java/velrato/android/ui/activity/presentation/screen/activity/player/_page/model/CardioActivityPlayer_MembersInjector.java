/*
 * Dagger member injector for the cardio player; injectMembers does nothing, so the instance keeps
 * whatever state its constructor gave it.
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
public final class CardioActivityPlayer_MembersInjector implements MembersInjector<CardioActivityPlayer> {
  @Override
  public void injectMembers(CardioActivityPlayer instance) {
  }
}

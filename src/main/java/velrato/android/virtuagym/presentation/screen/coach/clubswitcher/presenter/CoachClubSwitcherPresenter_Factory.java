/*
 * Registers a Dagger Factory for CoachClubSwitcherPresenter; its qualifier and scope metadata
 * annotations have no arguments, so no qualifier or scope is declared for it.
 */
package velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoachClubSwitcherPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new CoachClubSwitcherPresenter();
    throw null;
  }
}

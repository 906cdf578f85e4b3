/*
 * Dagger members injector for the updates presenter. injectMembers has an empty body: no fields
 * are assigned, and any instance passed, null included, stays unchanged.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChallengeUpdatesPresenter_MembersInjector implements MembersInjector<ChallengeUpdatesPresenter> {
  @Override
  public void injectMembers(ChallengeUpdatesPresenter instance) {
  }
}

/*
 * Dagger members injector for the updates fragment. injectMembers has an empty body: no fields are
 * assigned, and any instance passed, null included, stays unchanged.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChallengeUpdatesFragment_MembersInjector implements MembersInjector<ChallengeUpdatesFragment> {
  @Override
  public void injectMembers(ChallengeUpdatesFragment instance) {
  }
}

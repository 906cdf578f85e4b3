/*
 * Dagger members injector for the updates interactor. injectMembers has an empty body, so it sets
 * no fields and leaves the passed instance unchanged, even when null.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChallengeUpdatesRetrieveInteractor_MembersInjector implements MembersInjector<ChallengeUpdatesRetrieveInteractor> {
  @Override
  public void injectMembers(ChallengeUpdatesRetrieveInteractor instance) {
  }
}

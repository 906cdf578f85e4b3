/*
 * Dagger factory binding for the interactor behind the challenge updates tab, whose get()
 * constructs a ChallengeUpdatesRetrieveInteractor with its no-argument constructor, so it draws no
 * constructor dependencies from the graph.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Factory for {@link velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.model.ChallengeUpdatesRetrieveInteractor}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChallengeUpdatesRetrieveInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    new ChallengeUpdatesRetrieveInteractor();
    throw null;
  }
}

/*
 * Dagger factory binding for the challenge overview interactor, whose get() constructs a
 * ChallengeOverviewRetrieveInteractor through its no-argument constructor, taking no constructor
 * dependencies from the graph.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Factory for {@link velrato.android.virtuagym.presentation.screen.challenge.overview.model.ChallengeOverviewRetrieveInteractor}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChallengeOverviewRetrieveInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    new ChallengeOverviewRetrieveInteractor();
    throw null;
  }
}

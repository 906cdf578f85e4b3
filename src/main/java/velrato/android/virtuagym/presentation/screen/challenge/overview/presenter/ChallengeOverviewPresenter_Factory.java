/*
 * Dagger factory binding for the challenge overview presenter, whose get() constructs a
 * ChallengeOverviewPresenter through its no-argument constructor, with no constructor dependencies
 * from the graph.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Factory for {@link velrato.android.virtuagym.presentation.screen.challenge.overview.presenter.ChallengeOverviewPresenter}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChallengeOverviewPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new ChallengeOverviewPresenter();
    throw null;
  }
}

/*
 * Dagger factory binding for the updates tab presenter, whose get() constructs a
 * ChallengeUpdatesPresenter through its no-argument constructor, so no constructor arguments come
 * from the dependency graph.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Factory for {@link velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.presenter.ChallengeUpdatesPresenter}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChallengeUpdatesPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new ChallengeUpdatesPresenter();
    throw null;
  }
}

/*
 * Dagger factory binding for ChallengeExploreCardPresenter, which has no constructor dependencies
 * to resolve.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.challenge.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChallengeExploreCardPresenter_Factory implements Factory<ChallengeExploreCardPresenter> {
  /**
   * Builds the presenter with its no-argument constructor, so no providers are consulted.
   */
  @Override
  public ChallengeExploreCardPresenter get() {
    new ChallengeExploreCardPresenter();
    throw null;
  }
}

/*
 * Dagger factory declared for ChallengeDetailPresenter; it holds no provider fields, so get()
 * takes no dependencies and calls the presenter's no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ChallengeDetailPresenter_Factory implements Factory<ChallengeDetailPresenter> {
  @Override
  public ChallengeDetailPresenter get() {
    new ChallengeDetailPresenter();
    throw null;
  }
}

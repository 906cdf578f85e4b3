/*
 * Serves as the Dagger factory for ChallengeCardPresenter, which has no dependencies: get() runs
 * the no-argument constructor and then throws null, which Java raises as a NullPointerException,
 * so no presenter is returned.
 */
package velrato.android.virtuagym.presentation.widget.card.challenge.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChallengeCardPresenter_Factory implements Factory<ChallengeCardPresenter> {
  @Override
  public ChallengeCardPresenter get() {
    // Construction happens, but providing an instance always fails.
    new ChallengeCardPresenter();
    throw null;
  }
}

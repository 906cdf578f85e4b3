/*
 * Dagger factory for ChallengeDetailInteractor; get() needs no dependencies and returns a fresh
 * interactor from the no-argument constructor each time it is called.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ChallengeDetailInteractor_Factory implements Factory<ChallengeDetailInteractor> {
  @Override
  public ChallengeDetailInteractor get() {
    return new ChallengeDetailInteractor();
  }
}

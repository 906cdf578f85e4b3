/*
 * Serves as the Dagger factory for ChallengeCardModel, which requires no providers: get()
 * constructs the model, discards it and throws null, ending every call with a
 * NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.card.challenge.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChallengeCardModel_Factory implements Factory<ChallengeCardModel> {
  @Override
  public ChallengeCardModel get() {
    // Construction happens, but providing an instance always fails.
    new ChallengeCardModel();
    throw null;
  }
}

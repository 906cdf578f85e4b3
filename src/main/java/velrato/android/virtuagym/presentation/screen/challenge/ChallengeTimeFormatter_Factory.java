/*
 * Dagger factory declared for ChallengeTimeFormatter; without provider fields, get() relies on no
 * other bindings and calls the formatter's no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.challenge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ChallengeTimeFormatter_Factory implements Factory<ChallengeTimeFormatter> {
  @Override
  public ChallengeTimeFormatter get() {
    new ChallengeTimeFormatter();
    throw null;
  }
}

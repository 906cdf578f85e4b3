/*
 * Dagger factory that supplies ChallengeMapper objects through get, which calls the no-argument
 * constructor and resolves no dependencies.
 */
package velrato.android.virtuagym.domain.model.challenge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengeMapper_Factory implements Factory<ChallengeMapper> {
  @Override
  public ChallengeMapper get() {
    // Nothing is cached here, so two calls to get never return the same mapper object.
    return new ChallengeMapper();
  }

  public static final class InstanceHolder {
    private static final ChallengeMapper_Factory INSTANCE = new ChallengeMapper_Factory();
  }
}

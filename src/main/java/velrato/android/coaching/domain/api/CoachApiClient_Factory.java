/*
 * Dagger-generated Factory for CoachApiClient; its get() creates the instance through the
 * no-argument constructor and takes no provider dependencies.
 */
package velrato.android.coaching.domain.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoachApiClient_Factory implements Factory {
  @Override
  public final Object get() {
    new CoachApiClient();
    throw null;
  }
}

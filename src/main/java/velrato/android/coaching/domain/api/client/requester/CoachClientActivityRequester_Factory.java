/*
 * Dagger-generated Factory for CoachClientActivityRequester; its get() creates the instance
 * through the class's no-argument constructor and takes no provider dependencies.
 */
package velrato.android.coaching.domain.api.client.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoachClientActivityRequester_Factory implements Factory {
  @Override
  public final Object get() {
    new CoachClientActivityRequester();
    throw null;
  }
}

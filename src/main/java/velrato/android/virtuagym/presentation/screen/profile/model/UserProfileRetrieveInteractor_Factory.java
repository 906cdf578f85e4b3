/*
 * Dagger factory class for UserProfileRetrieveInteractor, marked as generated and carrying scope
 * and qualifier metadata annotations, with a no-argument constructor call.
 */
package velrato.android.virtuagym.presentation.screen.profile.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserProfileRetrieveInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    new UserProfileRetrieveInteractor();
    throw null;
  }
}

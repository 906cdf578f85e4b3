/*
 * Dagger factory for UserConnectionApiRequester; get needs no providers and builds the requester
 * with its no-argument constructor, returning it as Object.
 */
package velrato.android.features.connections.domain.api.connections.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserConnectionApiRequester_Factory implements Factory {
  @Override
  public Object get() {
    new UserConnectionApiRequester();
    throw null;
  }
}

/*
 * Dagger Factory for ActivityCoreApiClient whose get method builds an instance with the
 * no-argument constructor and carries Dagger's metadata annotations.
 */
package velrato.android.activity_core.domain.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityCoreApiClient_Factory implements Factory {
  @Override
  public final Object get() {
    new ActivityCoreApiClient();
    throw null;
  }
}

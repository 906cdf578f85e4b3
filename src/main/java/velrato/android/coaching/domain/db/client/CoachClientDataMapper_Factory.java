package velrato.android.coaching.domain.db.client;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for CoachClientDataMapper; the class carries no scope or qualifier metadata.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoachClientDataMapper_Factory implements Factory {
  @Override
  public final Object get() {
    // A new instance is built and returned on each call.
    return new CoachClientDataMapper();
  }
}

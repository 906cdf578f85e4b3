/*
 * Unscoped Dagger factory for ActivityRepository: each get call constructs and returns a new
 * repository, so two calls never hand back the same instance.
 */
package velrato.android.activity_core.domain.db.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ActivityRepository_Factory implements Factory {
  @Override
  public final Object get() {
    return new ActivityRepository();
  }
}

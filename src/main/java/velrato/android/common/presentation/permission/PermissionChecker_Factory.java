package velrato.android.common.presentation.permission;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PermissionChecker_Factory implements Factory {
  /**
   * Dagger factory for PermissionChecker; get() never returns normally, so callers get no
   * instance.
   */
  @Override
  public final Object get() {
    // Builds the instance, then always fails with a NullPointerException.
    new PermissionChecker();
    throw null;
  }
}

package velrato.android.common.presentation.permission;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PermissionRequester_Factory implements Factory {
  /**
   * Dagger factory for PermissionRequester; get() never returns normally, so callers get no
   * instance here.
   */
  @Override
  public final Object get() {
    // Builds the instance, then always fails with a NullPointerException.
    new PermissionRequester();
    throw null;
  }
}

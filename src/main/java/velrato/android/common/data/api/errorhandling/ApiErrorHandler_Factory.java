/*
 * Dagger-generated Factory whose get() returns a new ApiErrorHandler on every call, with no
 * dependencies and no qualifier or scope.
 */
package velrato.android.common.data.api.errorhandling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiErrorHandler_Factory implements Factory {
  @Override
  public final Object get() {
    return new ApiErrorHandler();
  }

  /**
   * The static initializer builds one factory instance when the holder class is first loaded.
   */
  public static final class InstanceHolder {
    static {
      new ApiErrorHandler_Factory();
    }
  }
}

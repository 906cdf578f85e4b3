/*
 * Dagger-generated Factory whose get() returns a new AppInformationProvider on each call, with no
 * dependencies, qualifier or scope.
 */
package velrato.android.common.data.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppInformationProvider_Factory implements Factory {
  @Override
  public final Object get() {
    return new AppInformationProvider();
  }

  /**
   * The static initializer builds one factory instance when this holder class is first loaded.
   */
  public static final class InstanceHolder {
    static {
      new AppInformationProvider_Factory();
    }
  }
}

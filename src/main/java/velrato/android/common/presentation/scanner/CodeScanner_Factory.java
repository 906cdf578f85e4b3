/*
 * Dagger factory for the code scanner, which needs no dependencies to build.
 */
package velrato.android.common.presentation.scanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CodeScanner_Factory implements Factory {
  @Override
  public final Object get() {
    // Returns a new scanner on every call; nothing is cached, so instances are never shared
    // between callers.
    return new CodeScanner();
  }

  public static final class InstanceHolder {
    static {
      new CodeScanner_Factory();
    }
  }
}

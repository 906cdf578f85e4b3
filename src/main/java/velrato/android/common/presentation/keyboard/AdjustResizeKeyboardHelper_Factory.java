/*
 * Dagger factory for the keyboard resize helper, which needs no dependencies to build.
 */
package velrato.android.common.presentation.keyboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdjustResizeKeyboardHelper_Factory implements Factory {
  @Override
  public final Object get() {
    // Returns a fresh helper on every call; nothing is cached, so two callers never share an
    // instance.
    return new AdjustResizeKeyboardHelper();
  }

  public static final class InstanceHolder {
    static {
      new AdjustResizeKeyboardHelper_Factory();
    }
  }
}

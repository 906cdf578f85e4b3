/*
 * Dagger factory for the soft keyboard controller, taking no dependencies; get() never hands back
 * the controller it constructs.
 */
package velrato.android.common.presentation.keyboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SoftKeyboardController_Factory implements Factory {
  /**
   * Because this throws, callers cannot rely on this factory to supply a controller.
   */
  @Override
  public final Object get() {
    // Builds the instance, then always fails with a NullPointerException.
    new SoftKeyboardController();
    throw null;
  }
}

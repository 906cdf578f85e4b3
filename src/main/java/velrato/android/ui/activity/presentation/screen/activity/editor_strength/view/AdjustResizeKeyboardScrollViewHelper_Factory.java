/*
 * Dagger factory that returns a new AdjustResizeKeyboardScrollViewHelper from its no-argument
 * constructor on every get call, so no helper instance is shared.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor_strength.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdjustResizeKeyboardScrollViewHelper_Factory implements Factory<AdjustResizeKeyboardScrollViewHelper> {
  @Override
  public AdjustResizeKeyboardScrollViewHelper get() {
    return new AdjustResizeKeyboardScrollViewHelper();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, when this nested class is first initialized, with
   * no explicit locking needed.
   */
  public static final class InstanceHolder {
    private static final AdjustResizeKeyboardScrollViewHelper_Factory INSTANCE = new AdjustResizeKeyboardScrollViewHelper_Factory();
  }
}

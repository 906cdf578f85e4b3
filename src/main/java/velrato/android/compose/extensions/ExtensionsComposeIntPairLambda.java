/*
 * Replays ExtensionsComposeKt.SetSystemBarsColor with two captured ints and two booleans. The
 * first flag word gets the forced bit and updateChangedFlags, and the second is passed unchanged
 * as the last argument.
 */
package velrato.android.compose.extensions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExtensionsComposeIntPairLambda implements Function2 {
  public final int value;
  public final int max;
  public final boolean enabled;
  public final boolean selected;
  public final int changedFlags;
  public final int changedFlags1;

  /**
   * The constructor takes both flag words before the booleans, unlike the field order. Callers
   * pass value, max, the two flag words, then enabled and selected.
   */
  public ExtensionsComposeIntPairLambda(final int value, final int max, final int changedFlags, final int changedFlags1, final boolean enabled, final boolean selected) {
    this.value = value;
    this.max = max;
    this.enabled = enabled;
    this.selected = selected;
    this.changedFlags = changedFlags;
    this.changedFlags1 = changedFlags1;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    ExtensionsComposeKt.SetSystemBarsColor(this.value, this.max, this.enabled, this.selected, composer, changed, this.changedFlags1);
    return Unit.INSTANCE;
  }
}

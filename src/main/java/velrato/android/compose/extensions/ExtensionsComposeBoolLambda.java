/*
 * Replays ExtensionsComposeKt.SetNavigationBarColor with its captured boolean when Compose
 * recomposes the scope. The flag word is ORed with 1 to force recomposition and then run through
 * updateChangedFlags. The Integer given to invoke is unboxed and ignored.
 */
package velrato.android.compose.extensions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExtensionsComposeBoolLambda implements Function2 {
  public final boolean enabled;
  public final int changedFlags;

  public ExtensionsComposeBoolLambda(final boolean enabled, final int changedFlags) {
    this.enabled = enabled;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    ExtensionsComposeKt.SetNavigationBarColor(this.enabled, composer, changed);
    return Unit.INSTANCE;
  }
}

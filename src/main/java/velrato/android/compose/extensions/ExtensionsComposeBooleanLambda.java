/*
 * Replays ExtensionsComposeKt.SetStatusBarColor with a captured int, a boolean and a trailing int.
 * Only changedFlags gets the forced bit and updateChangedFlags; index is forwarded untouched.
 */
package velrato.android.compose.extensions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExtensionsComposeBooleanLambda implements Function2 {
  public final int count;
  public final boolean flag;
  public final int changedFlags;
  public final int index;

  public ExtensionsComposeBooleanLambda(final int count, final boolean flag, final int changedFlags, final int index) {
    this.count = count;
    this.flag = flag;
    this.changedFlags = changedFlags;
    this.index = index;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer $composer= (Composer) composerArg;
    ((Integer) changedArg).intValue();
    int $changed= RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);


    // The arguments go count, flag, flags, composer, then index, so the composer sits fourth
    // rather than after the flag words. This must stay the order SetStatusBarColor declares.
    ExtensionsComposeKt.SetStatusBarColor(this.count, this.flag, $changed, $composer, this.index);
    return Unit.INSTANCE;
  }
}

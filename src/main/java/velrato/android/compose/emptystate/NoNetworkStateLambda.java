/*
 * Captures the arguments of a NoNetworkState call and, when invoked with a Composer, calls
 * NoNetworkStateKt.NoNetworkState again with them. The first flag word gets the forced bit and
 * passes through updateChangedFlags, while the second is forwarded as captured.
 */
package velrato.android.compose.emptystate;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoNetworkStateLambda implements Function2 {
  public final Modifier modifier;
  public final long color;
  public final ScrollState scrollState;
  public final boolean enabled;
  public final int changedFlags;
  public final int changedFlags1;

  public NoNetworkStateLambda(final Modifier modifier, final long color, final ScrollState scrollState, final boolean enabled, final int changedFlags, final int changedFlags1) {
    this.modifier = modifier;
    this.color = color;
    this.scrollState = scrollState;
    this.enabled = enabled;
    this.changedFlags = changedFlags;
    this.changedFlags1 = changedFlags1;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer $composer= (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // Setting bit 0 makes the re-run recompose instead of skipping. For example, captured 4
    // becomes 5 before updateChangedFlags.
    int $changed= RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    int $changed1= this.changedFlags1;


    NoNetworkStateKt.NoNetworkState(this.modifier, this.color, this.scrollState, this.enabled, $composer, $changed, $changed1);
    return Unit.INSTANCE;
  }
}

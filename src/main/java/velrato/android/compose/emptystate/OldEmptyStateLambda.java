/*
 * Keeps the eleven arguments of an OldEmptyStateKt.EmptyState call, plus three flag words, and
 * replays that call on recomposition. invoke casts its first argument to Composer and forces
 * recomposition through the first flag word. It then refreshes the second word with
 * updateChangedFlags, passes the third unchanged, and forwards the captured values by position.
 */
package velrato.android.compose.emptystate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls the empty state again with its captured arguments.
 */
public final class OldEmptyStateLambda implements Function2 {
  public final Modifier modifier;
  public final String title;
  public final String description;
  /**
   * iconRes, buttonTextRes and tint are boxed types, so they may hold null; they are stored and
   * forwarded as given.
   */
  public final Integer iconRes;
  public final long titleColor;
  public final boolean showIcon;
  public final boolean showButton;
  public final boolean enabled;
  public final Integer buttonTextRes;
  public final Color tint;
  public final Function0 onButtonClick;
  public final int changedFlags;
  public final int changedFlags1;
  public final int changedFlags2;

  /**
   * This order is the order invoke forwards to EmptyState. Reordering it without changing that
   * call would silently swap arguments of the same type, such as title and description or the
   * three booleans.
   */
  public OldEmptyStateLambda(final Modifier modifier, final String title, final String description, final Integer iconRes, final long titleColor, final boolean showIcon, final boolean showButton, final boolean enabled, final Integer buttonTextRes, final Color tint, final Function0 onButtonClick, final int changedFlags, final int changedFlags1, final int changedFlags2) {
    this.modifier = modifier;
    this.title = title;
    this.description = description;
    this.iconRes = iconRes;
    this.titleColor = titleColor;
    this.showIcon = showIcon;
    this.showButton = showButton;
    this.enabled = enabled;
    this.buttonTextRes = buttonTextRes;
    this.tint = tint;
    this.onButtonClick = onButtonClick;
    this.changedFlags = changedFlags;
    this.changedFlags1 = changedFlags1;
    this.changedFlags2 = changedFlags2;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer $composer= (Composer) composerArg;
    ((Integer) changedArg).intValue();
    int $changed= RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    int $changed1= RecomposeScopeImplKt.updateChangedFlags(changedFlags1);
    // The third word skips updateChangedFlags and is passed exactly as captured.
    int $changed2= this.changedFlags2;


    OldEmptyStateKt.EmptyState(this.modifier, this.title, this.description, this.iconRes, this.titleColor, this.showIcon, this.showButton, this.enabled, this.buttonTextRes, this.tint, this.onButtonClick, $composer, $changed, $changed1, $changed2);
    return Unit.INSTANCE;
  }
}

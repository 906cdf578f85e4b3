/*
 * Replays one of five composables when a recompose scope fires, with kind choosing the branch in
 * invoke. Two constructors fill the same fields in different parameter orders, and the second
 * takes its callback third, as kind 0's OnScrollToBottom call uses it. Each branch casts target
 * and extra to the types its composable needs, so the kind chosen at construction must match the
 * stored objects or invoke throws ClassCastException.
 */
package velrato.android.compose.extensions;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import velrato.android.compose.loader.BrandAwareLoaderKt;
import velrato.android.credit_history.screen.credits.view.CreditValidityOverviewScreenKt;
import velrato.android.features.habits.presentation.screen.detail.HabitDetailScreenKt;
import velrato.android.settings.reusable_components.SettingsListCardKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Shared recomposition callback; {@code kind} selects which composable is called again.
 * In kinds 1 and the default, {@code index} carries the changed flags and {@code changedFlags}
 * the default-argument mask.
 */
public final class ExtensionsComposeMultiLambda implements Function2 {
  public final int kind;
  public final Object target;
  public final Object extra;
  public final int index;
  public final int changedFlags;

  /**
   * Parameters go index, changedFlags, kind, then the two objects.
   */
  public ExtensionsComposeMultiLambda(int index, int changedFlags, int kind, Object target, Object extra) {
    this.kind = kind;
    this.target = target;
    this.extra = extra;
    this.index = index;
    this.changedFlags = changedFlags;
  }

  /**
   * Sets the same fields as the other constructor: state becomes target and onScrollToBottom
   * becomes extra.
   */
  public ExtensionsComposeMultiLambda(Object state, int index, Function0 onScrollToBottom, int changedFlags, int kind) {
    this.kind = kind;
    this.target = state;
    this.index = index;
    this.extra = onScrollToBottom;
    this.changedFlags = changedFlags;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    final int kind = this.kind;
    Composer $composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    switch (kind) {
      case 0: {
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // For kind 0, index is passed as the int argument of OnScrollToBottom, between the list
        // state and the callback.
        ExtensionsComposeKt.OnScrollToBottom((LazyListState) target, index, (Function0) extra, $composer, $changed);
        return Unit.INSTANCE;
      }
      case 1: {
        // Here index, not changedFlags, gets the forced bit and updateChangedFlags, while
        // changedFlags goes on unchanged as the second word.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(index | 1);
        Color color = (Color) extra;
        int $changed1 = changedFlags;
        BrandAwareLoaderKt.BrandAwareLoader((Modifier) target, color, $composer, $changed, $changed1);
        return Unit.INSTANCE;
      }
      case 2: {
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        String title = (String) extra;
        // index is forwarded as the third argument of creditValidityListItem, which is an int.
        int count = index;
        CreditValidityOverviewScreenKt.creditValidityListItem((Modifier) target, title, count, $composer, $changed);
        return Unit.INSTANCE;
      }
      case 3: {
        int command = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int errorMessage = index;
        Function0 runningState = (Function0) extra;
        // index is forwarded as the second argument, and the forced flags go last, after the
        // composer.
        HabitDetailScreenKt.ActiveConnectionCard((String) target, errorMessage, runningState, $composer, command);
        return Unit.INSTANCE;
      }
      // Any kind other than 0 to 3 ends here and needs a List target and a Modifier extra.
      default: {
        int authToken = RecomposeScopeImplKt.updateChangedFlags(index | 1);
        Modifier effectState = (Modifier) extra;
        int stateKey = changedFlags;
        SettingsListCardKt.SettingsListCard((List) target, effectState, $composer, authToken, stateKey);
        return Unit.INSTANCE;
      }
    }
  }
}

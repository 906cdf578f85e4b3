/*
 * Replays one of sixteen two-argument composables when a recompose scope fires, so many call sites
 * share one Function2 class. The constructor stores two untyped arguments, a flag word and a
 * selector. invoke switches on the selector, casts both arguments to the types the chosen
 * composable expects, sets the forced bit on the flag word, runs it through updateChangedFlags and
 * calls the composable with the Composer. Only the casts tie the selector to the stored objects,
 * and a mismatch throws ClassCastException inside invoke.
 */
package velrato.android.compose.extensions;

import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.common.presentation.screen.deleteaccount.DeleteAccountViewModel;
import velrato.android.compose.interactivecards.ConfirmationMessageKt;
import velrato.android.features.habits.presentation.screen.library.HabitLibraryScreenKt;
import velrato.android.features.habits.presentation.screen.library.HabitLibraryViewModel;
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.model.BodyMetricCompositionViewModel;
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.view.BodyMetricCompositionScreenKt;
import velrato.android.settings.screens.DeleteAccountScreenKt;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.OpenWorkoutInitialScreenKt;
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostScreenKt;
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostViewModel;
import velrato.android.virtuagym.presentation.screen.home.limiteddevicesguard.LimitedDevicesGuardScreenKt;
import velrato.android.virtuagym.presentation.screen.home.limiteddevicesguard.LimitedDevicesGuardViewModel;
import velrato.android.virtuagym.presentation.screen.imagedetail.ImageViewerScreenKt;
import velrato.android.virtuagym.presentation.screen.imagedetail.ImageViewerViewModel;
import velrato.android.virtuagym.presentation.screen.settings.screen.grant_access.SettingsGrantAccessScreenKt;
import velrato.android.virtuagym.presentation.screen.settings.screen.grant_access.SettingsGrantAccessViewModel;
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel;
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens.ScheduleNotificationScreenKt;
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.SettingsPrivacyScreenKt;
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.SettingsPrivacyViewModel;
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view.SearchUsersScreenKt;
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view.SearchUsersViewModel;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components.PostRowKt;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen.PostDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Shared recomposition callback; {@code kind} selects which composable is called again
 * with the two captured arguments.
 */
public final class ExtensionsComposeDispatcher implements Function2 {
  /**
   * Picks the branch in invoke. Values 0 through 14 map to fixed composables, and any other value,
   * negative or 15 and up, falls into the default branch that calls quickEmojiBar.
   */
  public final int kind;
  /**
   * First stored argument; its real type depends on kind. It is a Lifecycle.Event for 0, a String
   * for 1 and 2, a view model for 3 to 13, a Modifier for 14, and a MutableState otherwise.
   */
  public final Object state;
  /**
   * Second stored argument. It is a Function1 for kind 0, a Modifier for 6 and the default, and
   * the String text for 14. For the other kinds it is a callback, controller, image loader, accent
   * colour, focus requester or drag state.
   */
  public final Object content;
  public final int changedFlags;

  /**
   * The constructor order (state, content, flags, kind) differs from the field order, and callers
   * pass the selector last.
   */
  public ExtensionsComposeDispatcher(Object state, Object content, int changedFlags, int kind) {
    this.kind = kind;
    this.state = state;
    this.content = content;
    this.changedFlags = changedFlags;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    final int kind = this.kind;
    Composer $composer = (Composer) composerArg;
    Integer $i = (Integer) changedArg;
    switch (kind) {
      case 0: {
        // Each branch unboxes the Integer, which throws NullPointerException on null; the value
        // itself is never used.
        $i.intValue();
        // OR-ing 1 forces recomposition. For example, captured 0b110 becomes 0b111 before
        // updateChangedFlags.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Kind 0 needs state to be a Lifecycle.Event and content a Function1 handler.
        ExtensionsComposeKt.OnLifecycleEvent((Lifecycle.Event) state, (Function1) this.content, $composer, $changed);
        return Unit.INSTANCE;
      }
      case 1: {
        $i.intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Kind 1 pairs a String with an AnchoredDraggableState, while kind 2 pairs a String with a
        // Function0. Swapping the two kinds therefore fails only at the second cast.
        ConfirmationMessageKt.ConfirmationCard((String) state, (AnchoredDraggableState) this.content, $composer, $changed);
        return Unit.INSTANCE;
      }
      case 2: {
        $i.intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ConfirmationMessageKt.ConfirmationMessage((String) state, (Function0) this.content, $composer, $changed);
        return Unit.INSTANCE;
      }
      case 3: {
        $i.intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Kinds 3 to 13 each expect a view model first. A view model for the wrong screen throws
        // at the cast before any composable runs.
        HabitLibraryScreenKt.habitLibraryScreen((HabitLibraryViewModel) state, (AccentColor) this.content, $composer, $changed);
        return Unit.INSTANCE;
      }
      case 4: {
        $i.intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BodyMetricCompositionScreenKt.BodyMetricCompositionScreen((BodyMetricCompositionViewModel) state, (ImageLoader) this.content, $composer, $changed);
        return Unit.INSTANCE;
      }
      case 5: {
        $i.intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DeleteAccountScreenKt.DeleteAccountScreen((DeleteAccountViewModel) state, (Function0) this.content, $composer, $changed);
        return Unit.INSTANCE;
      }
      case 6: {
        $i.intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Here the second argument is a Modifier that follows the GpsTrackingViewModel.
        OpenWorkoutInitialScreenKt.ImproveLocationAccuracyButton((GpsTrackingViewModel) state, (Modifier) this.content, $composer, $changed);
        return Unit.INSTANCE;
      }
      case 7: {
        $i.intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ComposePostScreenKt.composePostTextInput((ComposePostViewModel) state, (FocusRequester) this.content, $composer, $changed);
        return Unit.INSTANCE;
      }
      case 8: {
        $i.intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LimitedDevicesGuardScreenKt.limitedDevicesGuardScreen((LimitedDevicesGuardViewModel) state, (Function0) this.content, $composer, $changed);
        return Unit.INSTANCE;
      }
      case 9: {
        $i.intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ImageViewerScreenKt.ImageViewerScreen((ImageViewerViewModel) state, (ImageLoader) this.content, $composer, $changed);
        return Unit.INSTANCE;
      }
      case 10: {
        $i.intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SettingsGrantAccessScreenKt.SettingsGrantAccessScreen((SettingsGrantAccessViewModel) state, (NavController) this.content, $composer, $changed);
        return Unit.INSTANCE;
      }
      case 11: {
        $i.intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Kind 11 casts to NavHostController, whereas kind 10 accepts any NavController.
        ScheduleNotificationScreenKt.ScheduleNotificationScreen((FitnessSettingsNotificationViewModel) state, (NavHostController) this.content, $composer, $changed);
        return Unit.INSTANCE;
      }
      case 12: {
        $i.intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SettingsPrivacyScreenKt.settingsPrivacyScreen((SettingsPrivacyViewModel) state, (Function0) this.content, $composer, $changed);
        return Unit.INSTANCE;
      }
      case 13: {
        $i.intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SearchUsersScreenKt.SearchUsersScreen((SearchUsersViewModel) state, (ImageLoader) this.content, $composer, $changed);
        return Unit.INSTANCE;
      }
      case 14: {
        $i.intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Kind 14 reverses the usual layout: content holds the text and state holds the Modifier.
        // Both are forwarded in Modifier-then-String order.
        String string = (String) this.content;
        PostRowKt.detailTextMessage((Modifier) state, string, $composer, $changed);
        return Unit.INSTANCE;
      }
      // Every kind outside 0 to 14 lands here, so an unexpected selector still reaches
      // quickEmojiBar and fails only if the casts do.
      default: {
        $i.intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // state must be a MutableState and content a Modifier.
        PostDetailScreenKt.quickEmojiBar((MutableState) state, (Modifier) this.content, $composer, $changed);
        return Unit.INSTANCE;
      }
    }
  }
}

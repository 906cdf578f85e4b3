/*
 * Compose helpers for an Android activity: lifecycle and list-scroll callbacks, system bar
 * colours, club colours, spacing, modifiers and keyboard visibility. The system bar helpers cast
 * LocalContext to ComponentActivity and apply their settings inside a DisposableEffect keyed on
 * the current View. On dispose they set light appearance back to false and the bar colour to
 * transparent. The club colour helpers read an int from VelratoAppBase preferences once per
 * composition and fall back to a colour resource when it is -1. The listener-based helpers
 * register in a DisposableEffect and unregister in onDispose, so listeners never outlive the
 * composable.
 */
package velrato.android.compose.extensions

import android.content.Context
import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity
import androidx.annotation.ColorRes
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import velrato.android.common.VelratoAppBase
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Calls action when the lifecycle owner dispatches exactly the given event. A null event never
 * matches, because observers only receive non-null events. On registration LifecycleRegistry
 * replays the events up to the current state, so asking for ON_CREATE from an already resumed
 * screen still fires once.
 */
@Composable
fun OnLifecycleEvent(event: Lifecycle.Event?, action: (Lifecycle.Event?) -> Unit) {
    // Reading these through rememberUpdatedState lets the observer call the newest action without
    // re-registering. The effect below restarts only when the owner itself changes.
    val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
    val currentAction by rememberUpdatedState(action)

    // The event parameter is captured when the effect starts, so a later change to it takes effect
    // only once the owner changes.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, eventState ->
            if (eventState == event) {
                currentAction(eventState)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer here keeps a finished composable from holding on to the lifecycle
        // or running a stale action.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Calls onBottomReachedAction when the last visible item is within threshold items of the end of
 * the list.
 */
@Composable
fun LazyListState.OnScrollToBottom(
    threshold: Int,
    onBottomReachedAction: () -> Unit
) {
    // derivedStateOf turns every layout change into a Boolean, so readers are notified only when
    // that Boolean flips, not on every scroll pixel.
    val isAtBottom = remember {
        derivedStateOf {
            val layoutInfo = layoutInfo
            val totalItems = layoutInfo.totalItemsCount
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
            // With threshold 3 and 20 items, a last visible index of 17 gives 17 >= 17, so the
            // list counts as at the bottom. An empty list has no visible item, and totalItems == 0
            // also counts as the bottom.
            lastVisibleItem?.let { it.index >= totalItems - threshold } ?: (totalItems == 0)
        }
    }

    // Runs the action when the bottom of the list has been reached
    val scrollToBottomAction = remember(onBottomReachedAction) {
        ExtensionsComposeOnScrollToBottomClosure1x1(isAtBottom, onBottomReachedAction)
    }

    // The closure is passed as the effect body. The State object is a key that never changes
    // identity, so the body restarts when the item count changes or when a new callback produces a
    // new closure.
    LaunchedEffect(isAtBottom, layoutInfo.totalItemsCount, scrollToBottomAction)
}

/**
 * Colours the navigation bar with bg_screen_primary and picks its icon contrast from isDark. The
 * context must be a ComponentActivity, or the cast throws.
 */
@Composable
fun SetNavigationBarColor(
    isDark: Boolean
) {
    val activity = LocalContext.current as ComponentActivity
    val view = LocalView.current
    val statusBarColor = colorResource(R.color.bg_screen_primary).toArgb()

    // Keyed only on the view, so a later change of isDark is not reapplied while the same view
    // stays in place.
    DisposableEffect(view) {
        val insetsController = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        // Also clears the light navigation appearance when the activity is destroyed, as well as
        // when the effect is disposed.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                insetsController.isAppearanceLightNavigationBars = false
            }
        }
        activity.lifecycle.addObserver(observer)
        // Light appearance means dark icons, so a dark screen (isDark = true) gets light icons.
        insetsController.isAppearanceLightNavigationBars = !isDark
        activity.window.navigationBarColor = statusBarColor
        onDispose {
            activity.lifecycle.removeObserver(observer)
            insetsController.isAppearanceLightNavigationBars = false
            activity.window.navigationBarColor = Color.Transparent.toArgb()
        }
    }
}

/**
 * Sets the status bar to the given colour resource. statusBarIconsDark = true makes
 * isAppearanceLightStatusBars false.
 */
@Composable
fun SetStatusBarColor(
    @ColorRes color: Int,
    statusBarIconsDark: Boolean = false
) {
    val activity = LocalContext.current as ComponentActivity
    val statusBarColor = colorResource(color).toArgb()
    val view = LocalView.current

    DisposableEffect(view) {
        // This controller is built on the composable's view, while the other two bar helpers use
        // the window's decor view.
        val insetsController = WindowInsetsControllerCompat(activity.window, view)

        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                insetsController.isAppearanceLightNavigationBars = false
            }
        }
        activity.lifecycle.addObserver(observer)

        insetsController.isAppearanceLightStatusBars = !statusBarIconsDark
        activity.window.statusBarColor = statusBarColor

        onDispose {
            activity.lifecycle.removeObserver(observer)
            insetsController.isAppearanceLightStatusBars = false
            activity.window.statusBarColor = Color.Transparent.toArgb()
        }
    }
}

/**
 * Sets both bars in one effect. Each icons-dark flag is inverted into the matching
 * light-appearance flag.
 */
@Composable
fun SetSystemBarsColor(
    @ColorRes statusBarColor: Int,
    @ColorRes navigationBarColor: Int,
    statusBarIconsDark: Boolean = false,
    navigationBarIconsDark: Boolean = false
) {
    val activity = LocalContext.current as ComponentActivity
    val view = LocalView.current
    val statusBarColorResource = colorResource(statusBarColor).toArgb()
    val navigationBarColorResource = colorResource(navigationBarColor).toArgb()

    DisposableEffect(view) {
        val insetsController = WindowInsetsControllerCompat(activity.window, activity.window.decorView)

        insetsController.isAppearanceLightStatusBars = !statusBarIconsDark
        insetsController.isAppearanceLightNavigationBars = !navigationBarIconsDark
        activity.window.statusBarColor = statusBarColorResource
        activity.window.navigationBarColor = navigationBarColorResource

        // Restores both bars together, so nesting this composable inside the single-bar helpers
        // means whichever disposes last decides the final look.
        onDispose {
            insetsController.isAppearanceLightStatusBars = false
            insetsController.isAppearanceLightNavigationBars = false
            activity.window.statusBarColor = Color.Transparent.toArgb()
            activity.window.navigationBarColor = Color.Transparent.toArgb()
        }
    }
}

// region Colors and Tones

@Composable
fun primaryColor(): Color {
    // The cast fails for any context that is not a ComponentActivity, even though only packageName
    // is read.
    val context: Context = LocalContext.current as ComponentActivity
    // remember without keys reads the preference once; a value saved later is not picked up until
    // this call leaves the composition.
    val primaryColor = remember {
        val isFoodTracker = context.packageName.startsWith("velrato.virtuagym.foodtracker")
        if (isFoodTracker) {
            -1  // -1 means: use the default color resource
        } else {
            // The stored int is used as an ARGB colour, so -1 marks an unset value and falls back
            // to bg_action_bar.
            VelratoAppBase.getPrefs().getInt("primary_club.gradient_start", -1)
        }
    }
    return if (primaryColor == -1) colorResource(R.color.bg_action_bar) else Color(
        primaryColor
    )
}

/**
 * Same sentinel scheme as primaryColor: -1 or a missing key falls back to the accent resource, but
 * no package is excluded.
 */
@Composable
fun accentColor(): Color {
    val accentColor = remember {
        VelratoAppBase.getPrefs().getInt(
            "primary_club.accent_color",
            -1
        )
    }
    return if (accentColor == -1) {
        colorResource(R.color.accent)
    } else {
        Color(accentColor)
    }
}

// endregion

// region Modifiers

/** The background colour of the app's dialogs. */
@Composable
fun dialogBackgroundColor(): Color = colorResource(R.color.bg_primary_light_secondary_dark)

/**
 * Read from resources on each call, so resource qualifiers such as screen size pick the value.
 */
@Composable
fun contentSpacing() = dimensionResource(R.dimen.content_spacing)

@Composable
fun keyline1() = dimensionResource(R.dimen.keyline1)

@Composable
fun keyline1Minus4Dp() = dimensionResource(R.dimen.keyline1_minus_4dp)

@Composable
fun keyline1Plus8Dp() = dimensionResource(R.dimen.keyline1_plus_8dp)

@Composable
fun keyline2() = dimensionResource(R.dimen.keyline2)

@Composable
fun labelSpacing() = dimensionResource(R.dimen.label_spacing)

// The same spacings in property form, as most composables read them.
val contentSpacing: Dp
    @Composable get() = contentSpacing()

val keyline1: Dp
    @Composable get() = keyline1()

val keyline1Minus4Dp: Dp
    @Composable get() = keyline1Minus4Dp()

val keyline1Plus8Dp: Dp
    @Composable get() = keyline1Plus8Dp()

val keyline2: Dp
    @Composable get() = keyline2()

val labelSpacing: Dp
    @Composable get() = labelSpacing()

/**
 * Draws a light grey diagonal gradient band that sweeps across the element once per second, with
 * rounded corners.
 */
fun Modifier.shimmerEffect() = composed {
    @Suppress("AssignedValueIsNeverRead")
    var size by remember { mutableStateOf(IntSize.Zero) }
    val transition = rememberInfiniteTransition(label = "shimmer transition")
    // For a width of 100 px, offsetX runs from -200 to 200. The band spans offsetX to offsetX +
    // 100, so it enters from off-screen left and leaves to the right before restarting.
    val offsetX by transition.animateFloat(
        initialValue = -2 * size.width.toFloat(),
        targetValue = 2 * size.width.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000),
            repeatMode = RepeatMode.Restart
        ),
        label = "offset x of gradient"
    )
    // The corner radius dimen is turned into a plain float and back into dp, which keeps its dp
    // value.
    val clipShape = dimensionResource(R.dimen.item_rounded_corners_radius).value
        .makeSafeForAccessibility(false)
        .dp
    // background comes before onGloballyPositioned, so the reported size is that of the element
    // the gradient is drawn on.
    background(
        brush = Brush.linearGradient(
            colors = listOf(
                Color.LightGray.copy(alpha = 0.9f),
                Color.LightGray.copy(alpha = 0.2f),
                Color.LightGray.copy(alpha = 0.9f)
            ),
            start = Offset(offsetX, 0f),
            end = Offset(offsetX + size.width, size.height.toFloat())
        ),
        shape = RoundedCornerShape(clipShape)
    ).onGloballyPositioned { size = it.size }
}

/**
 * Builds the modifier through a factory that is given the items_corner_radius dimen id.
 */
fun Modifier.roundedCorners(): Modifier =
    composed(factory = ExtensionsComposeRoundedCornersClosure(R.dimen.items_corner_radius))

fun Modifier.clickableWithClickGuard(
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit
): Modifier = composed {
    // Called through a lambda: the Compose compiler gives a class of a composable function type no
    // erased invoke bridge, so composed() couldn't call the closure itself.
    ExtensionsComposeClickableWithClickGuardClosure2(interactionSource, 500L, onClick)(this)
}

@Suppress("SameParameterValue")
fun Modifier.clickableWithClickGuard(
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier = composed {
    // Forwards enabled and onClick to the closure with the same 500L value as the overload above.
    ExtensionsComposeClickableWithClickGuardClosure(500L, onClick, enabled)(this)
}

/**
 * Appends the modifier only when condition is true. For example, Modifier.thenIf(selected) {
 * border(...) } leaves the chain unchanged when selected is false.
 */
inline fun Modifier.thenIf(
    condition: Boolean,
    modifier: Modifier.() -> Modifier
) = if (condition) then(Modifier.modifier()) else this

/**
 * A size as the shimmer draws it. Its only caller asks for no accessibility scaling (false), which
 * leaves the value as it is.
 */
@Suppress("UNUSED_PARAMETER")
private fun Float.makeSafeForAccessibility(scaleForAccessibility: Boolean): Float = this

/** Tags the element for UI tests. */
fun Modifier.withTestTag(tag: String) = testTag(tag)

/**
 * Sets contentDescription in this node's semantics, so screen readers announce label for the
 * element.
 */
fun Modifier.semanticLabel(label: String) = semantics {
    contentDescription = label
}

// endregion

@Composable
fun keyboardAsState(): MutableState<Keyboard> {
    // The state object is remembered once, while the listener is re-registered whenever LocalView
    // changes.
    return remember { mutableStateOf(Keyboard.Closed) }.apply {
        val view = LocalView.current
        DisposableEffect(view) {
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                // Each layout pass first resets the state to Closed. If the root insets are null
                // it stays Closed, and only a visible IME inset sets it to Opened.
                value = Keyboard.Closed
                ViewCompat.getRootWindowInsets(view)?.run {
                    if (isVisible(WindowInsetsCompat.Type.ime())) value = Keyboard.Opened
                }
            }
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            onDispose {
                view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        }
    }
}

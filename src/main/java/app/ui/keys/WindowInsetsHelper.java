/*
 * Holds stateless static wrappers, each forwarding its arguments to a single window-insets or
 * SDK-extension platform method. None of them checks the API level, so callers must do so before
 * calling. Apart from that, the wrappers can be called in any order.
 */
package app.ui.keys;

import android.graphics.Insets;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.ext.SdkExtensions;
import android.view.Window;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

public final class WindowInsetsHelper {
    public static int getUpsideDownCakeExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.UPSIDE_DOWN_CAKE);
    }

    public static WindowInsetsAnimationControlListener asAnimationControlListener(Object obj) {
        // Unchecked cast: a non-null object of another type throws ClassCastException, while null
        // passes through unchanged.
        return (WindowInsetsAnimationControlListener) obj;
    }

    public static void disableDecorFitsSystemWindows(Window window) {
        // Passing false lays the window's content out behind the system bars, which leaves insets
        // for the app to apply.
        window.setDecorFitsSystemWindows(false);
    }

    public static void setInsetsAndAlpha(WindowInsetsAnimationController windowInsetsAnimationController, Insets insets) {
        // Alpha is fixed at 1 and the animation fraction at 0, so a caller controls only the
        // insets.
        windowInsetsAnimationController.setInsetsAndAlpha(insets, 1.0f, 0.0f);
    }

    public static void setSwipeTransientSystemBars(WindowInsetsController windowInsetsController) {
        // Hidden bars show again for a moment on swipe.
        windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static void controlInsetsAnimation(WindowInsetsController windowInsetsController, int i, CancellationSignal cancellationSignal, WindowInsetsAnimationControlListener windowInsetsAnimationControlListener) {
        // Here i is the insets type mask. A duration of -1 means the animation has no
        // predetermined end, and the interpolator is null.
        windowInsetsController.controlWindowInsetsAnimation(i, -1L, null, cancellationSignal, windowInsetsAnimationControlListener);
    }

    public static int getRExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }
}

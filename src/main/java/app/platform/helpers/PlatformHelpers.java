/*
 * Provides static helpers around Android text layout, intent extras, accessibility, input and
 * back-navigation calls, each wrapping one call or cast.
 */
package app.platform.helpers;

import android.content.Intent;
import android.graphics.text.LineBreakConfig;
import android.net.Uri;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.b_2;

import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostState;

import java.io.Serializable;

public final class PlatformHelpers {

    /**
     * Uses the class-typed lookup, which returns null if the extra is absent or is not a Uri. The
     * Object return type leaves the cast to the caller.
     */
    public static Object getStreamUri(Intent intent) {
        return intent.getParcelableExtra("android.intent.extra.STREAM", Uri.class);
    }

    /**
     * Returns null when the text cannot be laid out as a single boring line. Fallback line spacing
     * is always requested, and no metrics object is passed in for reuse.
     */
    public static BoringLayout.Metrics getBoringMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        return BoringLayout.isBoring(text, paint, textDir, true, null);
    }

    /**
     * The constructor takes ellipsize and ellipsizedWidth before useFallbackLineSpacing, so this
     * call reorders the last three parameters.
     */
    public static BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment align, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean useFallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        return new BoringLayout(text, paint, width, align, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener asAccessibilityListener(Object listener) {
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) listener;
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback asBackCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    /**
     * Reads the extra_type extra only if it is a ComposePostOptions instance.
     */
    public static Serializable getComposePostOptions(Intent intent) {
        return intent.getSerializableExtra("extra_type", ComposePostState.ComposePostOptions.class);
    }

    public static Object getImageUri(Intent intent) {
        return intent.getParcelableExtra("extra_image", Uri.class);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }

    /**
     * Higher priorities are dispatched first, so this callback is asked before any callback
     * registered at the default priority of zero.
     */
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, b_2 callback) {
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}

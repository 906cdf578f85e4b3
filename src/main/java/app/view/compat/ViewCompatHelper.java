/*
 * Provides static helpers over view rendering, scroll capture and view translation calls. The
 * translation helpers set and read values under the same android:text key.
 */
package app.view.compat;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationCallback;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public final class ViewCompatHelper {

    public static void setRenderEffect(RenderNode renderNode, RenderEffect effect) {
        renderNode.setRenderEffect(effect);
    }

    public static void setTranslationText(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
        // Stores the value under the android:text key, the same key that getTranslationText reads
        // back from a response, so the two must stay in step.
        builder.setValue("android:text", value);
    }

    /**
     * The virtual id is paired with the autofill id to identify a virtual child within the view.
     */
    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId autofillId, long virtualId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualId);
    }

    /**
     * Bundles the view, its local capture rect and position, and the callback that serves the
     * capture into one target.
     */
    public static ScrollCaptureTarget createScrollCaptureTarget(View view, Rect localRect, Point localPosition, ScrollCaptureCallback scrollCaptureCallback) {
        return new ScrollCaptureTarget(view, localRect, localPosition, scrollCaptureCallback);
    }

    public static ViewTranslationCallback asTranslationCallback(Object callback) {
        return (ViewTranslationCallback) callback;
    }

    public static TranslationResponseValue getTranslationText(ViewTranslationResponse response) {
        return response.getValue("android:text");
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public static void noOp() {
    }
}

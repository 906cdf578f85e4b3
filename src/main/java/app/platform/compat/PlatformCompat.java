/*
 * Provides thin static wrappers over platform graphics, media session and window calls, each a
 * single call with fixed arguments.
 */
package app.platform.compat;

import android.content.Context;
import android.graphics.RenderNode;
import android.media.session.MediaSession;
import android.view.Window;

public final class PlatformCompat {

    public static RenderNode createRenderNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static MediaSession createMediaSession(Context context, String tag) {
        return new MediaSession(context, tag, null);
    }

    /**
     * Anchors the node at the origin, so a width of 300 and a height of 200 give bounds left 0,
     * top 0, right 300, bottom 200.
     */
    public static void setRenderNodePosition(RenderNode renderNode, int width, int height) {
        renderNode.setPosition(0, 0, width, height);
    }

    public static void enableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(true);
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }
}

/*
 * Routes one object to one of six static handlers, chosen by the kind fixed at construction, so a
 * single class can serve as several different Consumer callbacks. Kinds 0, 1, 2 and any value
 * above 4 cast the argument to QuirkSettings and pass it to a DeviceQuirks handler of a different
 * camera package. Kinds 3 and 4 cast it to String for IntentSanitizer.
 */
package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.QuirkSettings;
import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class QuirkSettingsConsumer implements Consumer {
    /**
     * Selects the switch branch in accept; it never changes after construction.
     */
    public final int kind;

    public QuirkSettingsConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                DeviceQuirks.a((QuirkSettings) obj);
                return;
            case 1:
                androidx.camera.core.internal.compat.quirk.DeviceQuirks.a((QuirkSettings) obj);
                return;
            case 2:
                androidx.camera.video.internal.compat.quirk.DeviceQuirks.a((QuirkSettings) obj);
                return;
            case 3:
                IntentSanitizer.a((String) obj);
                return;
            case 4:
                IntentSanitizer.b((String) obj);
                return;
            // Any kind outside 0 to 4, negative values included, ends up here rather than failing.
            default:
                androidx.camera.view.internal.compat.quirk.DeviceQuirks.a((QuirkSettings) obj);
                return;
        }
    }
}

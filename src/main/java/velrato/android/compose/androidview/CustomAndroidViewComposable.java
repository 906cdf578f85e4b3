/*
 * Replays a CustomAndroidView call with the modifier, content function, enabled flag and changed
 * flags captured at construction, using the Composer it is given. It returns Unit.
 */
package velrato.android.compose.androidview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CustomAndroidViewComposable implements Function2 {
    public final Modifier modifier;
    public final Function1 content;
    public final boolean enabled;
    public final int changedFlags;

    public CustomAndroidViewComposable(Modifier modifier, Function1 function1, boolean enabled, int changedFlags) {
        this.modifier = modifier;
        this.content = function1;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The captured flags are ORed with 1 to set their lowest bit before updateChangedFlags.
        // The Integer the runtime passes is unboxed, but its value plays no part in the call.
        CustomAndroidViewKt.CustomAndroidView(this.modifier, this.content, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

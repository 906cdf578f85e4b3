/*
 * Captures the arguments of one AddedPhotoItemKt.a call so that Compose can repeat the call later:
 * invoke passes them back unchanged, together with the Composer it receives and a rebuilt change
 * mask, and returns Unit.
 */
package velrato.android.compose.components;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddedPhotoItemLambda implements Function2 {
    public final Uri uri;
    public final Function0 primaryAction;
    public final Modifier modifier;
    public final Modifier contentModifier;
    public final Function0 secondaryAction;
    public final int changed;
    public final int defaults;

    public AddedPhotoItemLambda(Uri uri, Function0 primaryAction, Modifier modifier, Modifier contentModifier, Function0 secondaryAction, int changed, int defaults) {
        this.uri = uri;
        this.primaryAction = primaryAction;
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.secondaryAction = secondaryAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The stored mask with bit 0 set goes through updateChangedFlags, so a stored 4 enters as
        // 5 and a stored 5 stays 5.
        AddedPhotoItemKt.a(this.uri, this.primaryAction, this.modifier, this.contentModifier, this.secondaryAction, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

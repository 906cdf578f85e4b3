/*
 * Holds every argument of one BrandAwareAlertDialog call, including the title, callbacks, content
 * slot, colour, and enabled and cancel settings. It repeats that call with the given Composer
 * whenever it is invoked.
 */
package velrato.android.compose.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BrandAwareAlertDialogContent implements Function2 {
    public final Integer title;
    public final Function0 onDismissRequest;
    public final Function2 content;
    public final boolean isCancelable;
    public final int buttonFlags;
    public final int flags;
    public final long color;
    public final Function0 onConfirm;
    public final boolean isEnabled;
    public final Function0 onCancel;
    public final int changedFlags;
    /**
     * Passed through unchanged as the last argument, unlike changedFlags, which is adjusted on
     * every call.
     */
    public final int changedFlags2;

    public BrandAwareAlertDialogContent(Integer title, Function0 onDismissRequest, Function2 content, boolean isCancelable, int buttonFlags, int flags, long color, Function0 onConfirm, boolean isEnabled, Function0 onCancel, int changedFlags, int changedFlags2) {
        this.title = title;
        this.onDismissRequest = onDismissRequest;
        this.content = content;
        this.isCancelable = isCancelable;
        this.buttonFlags = buttonFlags;
        this.flags = flags;
        this.color = color;
        this.onConfirm = onConfirm;
        this.isEnabled = isEnabled;
        this.onCancel = onCancel;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        Composer composer = (Composer)object;
        ((Integer)changed).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int defaults = this.changedFlags2;
        BrandAwareAlertDialogKt.BrandAwareAlertDialog(this.title, this.onDismissRequest, this.content, this.isCancelable, this.buttonFlags, this.flags, this.color, this.onConfirm, this.isEnabled, this.onCancel, composer, updatedFlags, defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Repeats either a NetworkRequiredDialog call or a SettingsReminderTimePicker call, chosen by
 * which constructor built the object. The first constructor sets mode 0 and stores a Function0 as
 * content, and the second sets mode 1 and stores a Function2. The cast in each branch therefore
 * matches the type that was stored.
 */
package velrato.android.compose.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.util.SettingsReminderTimePickerKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NetworkOrReminderDialogContent implements Function2 {
    public final int mode;
    public final int titleRes;
    /**
     * In mode 0 this field is used as the flag word handed to updateChangedFlags. In mode 1 it is
     * passed to the picker as an ordinary argument.
     */
    public final int hour;
    public final long id;
    /**
     * Typed as the common Function so it can hold either shape. Each branch casts it back to the
     * shape its constructor stored.
     */
    public final Function content;
    public final Function0 onDismiss;
    public final int changedFlags;

    public NetworkOrReminderDialogContent(int titleRes, Function0 onDismiss, Function0 content, long id, int hour, int changedFlags) {
        this.mode = 0;
        this.titleRes = titleRes;
        this.onDismiss = onDismiss;
        this.content = content;
        this.id = id;
        this.hour = hour;
        this.changedFlags = changedFlags;
    }

    public NetworkOrReminderDialogContent(int titleRes, int hour, long id, Function2 content, Function0 onDismiss, int changedFlags) {
        this.mode = 1;
        this.titleRes = titleRes;
        this.hour = hour;
        this.id = id;
        this.content = content;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer)object;
                ((Integer)changed).intValue();
                // Mode 0 adjusts the hour field as the flag word and passes changedFlags through
                // unchanged as the last argument.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.hour | 1);
                NetworkRequiredDialogKt.NetworkRequiredDialog(this.titleRes, this.onDismiss, (Function0)this.content, this.id, composer, updatedFlags, this.changedFlags);
                return Unit.INSTANCE;
            }
        }
        Composer composer = (Composer)object;
        ((Integer)changed).intValue();
        // Mode 1 instead adjusts changedFlags, setting its low bit first, and passes hour and id
        // to the picker as ordinary arguments.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SettingsReminderTimePickerKt.SettingsReminderTimePicker(this.titleRes, this.hour, this.id, (Function2)this.content, this.onDismiss, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

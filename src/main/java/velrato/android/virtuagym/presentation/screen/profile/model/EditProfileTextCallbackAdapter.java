/*
 * Adapts an EditProfileFieldUpdater to Kotlin's Function1: invoke casts its argument to String,
 * hands it to the updater and returns Unit.
 */
package velrato.android.virtuagym.presentation.screen.profile.model;

import velrato.android.virtuagym.presentation.screen.profile.edit.EditProfileFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditProfileTextCallbackAdapter implements Function1 {
    public final int id;
    public final EditProfileFieldUpdater callback;

    public EditProfileTextCallbackAdapter(EditProfileFieldUpdater editProfileFieldUpdater, int id) {
        this.id = id;
        this.callback = editProfileFieldUpdater;
    }

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        // Both branches make the same call, so id does not change the result; a non-String
        // argument fails at the cast above.
        switch (this.id) {
            case 0:
                this.callback.invoke(text);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(text);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Runs one of three click actions whose fields change meaning with the mode. The fields are typed
 * as Object and cast in each branch, so the values passed to the constructor must match the mode.
 */
package velrato.android.compose.dialog;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import velrato.android.common.domain.model.comment.Comment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogActionHandler implements Function0 {
    public final int mode;
    public final Object target;
    public final Object callback;
    public final Object comment;

    public DialogActionHandler(Object target, int mode, Object callback, Object comment) {
        this.mode = mode;
        this.target = target;
        this.callback = callback;
        this.comment = comment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                MutableState mutableState = (MutableState)this.target;
                Boolean visible = false;
                mutableState.setValue(visible);
                // Falls back to the comment field when callback is null. If both are null, the
                // invoke throws a NullPointerException.
                Function0 action = (Function0)this.callback != null ? (Function0)this.callback : (Function0)this.comment;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                // Mode 1 reads both int states at the moment invoke runs and passes them, first
                // then second, to the Function2 held in target.
                MutableIntState mutableIntState = (MutableIntState)this.callback;
                Integer first = mutableIntState.getIntValue();
                mutableIntState = (MutableIntState)this.comment;
                Integer second = mutableIntState.getIntValue();
                ((Function2)this.target).invoke(first, second);
                return Unit.INSTANCE;
            }
        }
        MutableState mutableState = (MutableState)this.target;
        // Any other mode flips a Boolean state and reports the new value. For example, a state of
        // true becomes false, and the callback gets the comment's id and false.
        boolean toggled = !(Boolean)mutableState.getValue();
        mutableState.setValue(toggled);
        Long commentId = ((Comment)this.comment).commentId;
        Boolean b = toggled;
        ((Function2)this.callback).invoke(commentId, b);
        return Unit.INSTANCE;
    }
}

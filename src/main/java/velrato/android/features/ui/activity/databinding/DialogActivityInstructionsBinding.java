package velrato.android.features.ui.activity.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Layout for activity instructions dialog.
 */
public final class DialogActivityInstructionsBinding implements ViewBinding {

    /**
     * Root of the instructions dialog layout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ListView instructionList;

    /**
     * Stores the root, the title and the list of instructions as given.
     */
    public DialogActivityInstructionsBinding(
            @NonNull LinearLayout root,
            @NonNull TextView titleText,
            @NonNull ListView instructionList) {
        this.root = root;
        this.titleText = titleText;
        this.instructionList = instructionList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}

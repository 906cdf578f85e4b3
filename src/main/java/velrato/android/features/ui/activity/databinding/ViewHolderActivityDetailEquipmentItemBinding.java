package velrato.android.features.ui.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Item for equipment in activity details.
 */
public final class ViewHolderActivityDetailEquipmentItemBinding implements ViewBinding {

    /**
     * Root of the equipment list item, returned by getRoot.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView equipmentImage;

    @NonNull
    public final TextView equipmentName;

    /**
     * Stores the root, the equipment image and the equipment name as given.
     */
    public ViewHolderActivityDetailEquipmentItemBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView equipmentImage,
            @NonNull TextView equipmentName) {
        this.root = root;
        this.equipmentImage = equipmentImage;
        this.equipmentName = equipmentName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}

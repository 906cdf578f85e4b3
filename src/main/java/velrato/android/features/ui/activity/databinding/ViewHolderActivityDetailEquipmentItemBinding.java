package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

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

  @NonNull
  public static ViewHolderActivityDetailEquipmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderActivityDetailEquipmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_activity_detail_equipment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderActivityDetailEquipmentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.equipment_image;
      ImageView equipmentImage = ViewBindings.findChildViewById(rootView, id);
      if (equipmentImage == null) {
        break missingId;
      }

      id = R.id.equipment_name;
      TextView equipmentName = ViewBindings.findChildViewById(rootView, id);
      if (equipmentName == null) {
        break missingId;
      }

      return new ViewHolderActivityDetailEquipmentItemBinding((LinearLayout) rootView, equipmentImage, equipmentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

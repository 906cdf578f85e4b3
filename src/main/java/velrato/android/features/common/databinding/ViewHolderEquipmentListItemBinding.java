/*
 * Binds a ConstraintLayout holding a name label, two SquareImageView views (a thumbnail and a
 * no-content image) and a stroke view. The inflate overloads create the
 * view_holder_equipment_list_item layout, optionally attach it, and call bind. bind finds the four
 * children in order and throws with the resource name of the first missing one. The private
 * constructor is used only by bind, and getRoot returns the root as ConstraintLayout.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import velrato.android.common.presentation.widget.image.SquareImageView;

public final class ViewHolderEquipmentListItemBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView equipmentName;

  @NonNull
  public final SquareImageView equipmentThumbnail;

  @NonNull
  public final SquareImageView noContentImage;

  @NonNull
  public final View strokeView;

  private ViewHolderEquipmentListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView equipmentName, @NonNull SquareImageView equipmentThumbnail, @NonNull SquareImageView noContentImage, @NonNull View strokeView) {
    this.rootView = rootView;
    this.equipmentName = equipmentName;
    this.equipmentThumbnail = equipmentThumbnail;
    this.noContentImage = noContentImage;
    this.strokeView = strokeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderEquipmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderEquipmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the item's own root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.view_holder_equipment_list_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderEquipmentListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.equipment_name;
      TextView equipmentName = ViewBindings.findChildViewById(rootView, id);
      if (equipmentName == null) {
        break missingId;
      }

      // The thumbnail and no-content image share the SquareImageView type, so only the id
      // separates them; swapping the two ids would bind each field to the other view without any
      // error.
      id = R.id.equipment_thumbnail;
      SquareImageView equipmentThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (equipmentThumbnail == null) {
        break missingId;
      }

      id = R.id.no_content_image;
      SquareImageView noContentImage = ViewBindings.findChildViewById(rootView, id);
      if (noContentImage == null) {
        break missingId;
      }

      id = R.id.stroke_view;
      View strokeView = ViewBindings.findChildViewById(rootView, id);
      if (strokeView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ViewHolderEquipmentListItemBinding((ConstraintLayout) rootView, equipmentName, equipmentThumbnail, noContentImage, strokeView);
    }
    // id still holds the failed lookup's id, for example stroke_view when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

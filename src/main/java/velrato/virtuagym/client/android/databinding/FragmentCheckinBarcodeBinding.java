/*
 * Binds the inflated fragment_checkin_barcode tree to two text views and one image view beneath a
 * ConstraintLayout root. inflate builds the tree with an optional parent and then calls bind. bind
 * looks up barcode_id, barcode_name and barcode_image in that order. The first one it cannot find
 * ends the search and produces an exception that carries its resource name.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_checkin_barcode (screens2): the views that its users look up.
 */
public final class FragmentCheckinBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView barcodeId;

  @NonNull
  public final TextView barcodeName;

  @NonNull
  public final ImageView barcodeImage;

  public FragmentCheckinBarcodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView barcodeId, @NonNull TextView barcodeName, @NonNull ImageView barcodeImage) {
    this.rootView = rootView;
    this.barcodeId = barcodeId;
    this.barcodeName = barcodeName;
    this.barcodeImage = barcodeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckinBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckinBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater returns the inflated root, which bind needs; attachToParent
    // controls the later addView instead.
    View root = inflater.inflate(R.layout.fragment_checkin_barcode, parent, false);
    // Calls addView on parent, so true with a null parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckinBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // Example: if barcode_name is absent, id holds R.id.barcode_name when the block is left, and
    // barcode_image is not searched for.
    missingId: {
      id = R.id.barcode_id;
      TextView barcodeId = ViewBindings.findChildViewById(rootView, id);
      if (barcodeId == null) {
        break missingId;
      }
      id = R.id.barcode_name;
      TextView barcodeName = ViewBindings.findChildViewById(rootView, id);
      if (barcodeName == null) {
        break missingId;
      }
      id = R.id.barcode_image;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentCheckinBarcodeBinding((ConstraintLayout) rootView, barcodeId, barcodeName, barcodeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package velrato.android.features.devices.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for one scanning result item: a card holding an icon and a name.
 */
public final class ViewHolderConnectionScanningItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameText;

  public ViewHolderConnectionScanningItemBinding(@NonNull CardView rootView,
      @NonNull ImageView iconView, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.nameText = nameText;
  }

  /**
   * Returns the card itself, which is the item's root view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

package velrato.android.features.devices.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for one obvador option. The root and selectionCard are both CardViews, so
 * constructor order decides which card is which.
 */
public final class ViewHolderObvadorSelectionItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView selectionCard;

  @NonNull
  public final TextView valueText;

  public ViewHolderObvadorSelectionItemBinding(@NonNull CardView rootView,
      @NonNull TextView titleText, @NonNull CardView selectionCard,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.selectionCard = selectionCard;
    this.valueText = valueText;
  }

  /**
   * Returns the outer CardView, which is distinct from selectionCard.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

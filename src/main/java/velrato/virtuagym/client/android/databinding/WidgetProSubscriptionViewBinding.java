/*
 * Binds the widget_pro_subscription_view layout to its ConstraintLayout root and two TextViews,
 * titleTotalPrice and subtitlePricePerMonth. inflate creates the layout and passes the root to
 * bind. bind checks subtitle_price_per_month first, then title_total_price, and throws naming the
 * first one that is absent.
 */
package velrato.virtuagym.client.android.databinding;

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

/**
 * View binding of layout widget_pro_subscription_view (screens2): the views that its users look up.
 */
public final class WidgetProSubscriptionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitlePricePerMonth;

  @NonNull
  public final TextView titleTotalPrice;

  public WidgetProSubscriptionViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitlePricePerMonth, @NonNull TextView titleTotalPrice) {
    this.rootView = rootView;
    this.subtitlePricePerMonth = subtitlePricePerMonth;
    this.titleTotalPrice = titleTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProSubscriptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back detached and without layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProSubscriptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, not by the inflater, so this method still
    // returns the root rather than parent.
    View root = inflater.inflate(R.layout.widget_pro_subscription_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProSubscriptionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subtitle_price_per_month;
      TextView subtitlePricePerMonth = ViewBindings.findChildViewById(rootView, id);
      if (subtitlePricePerMonth == null) {
        break missingId;
      }
      id = R.id.title_total_price;
      TextView titleTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (titleTotalPrice == null) {
        break missingId;
      }

      // Both views exist at this point. The cast fails with ClassCastException if the root passed
      // to bind is not a ConstraintLayout.
      return new WidgetProSubscriptionViewBinding((ConstraintLayout) rootView, subtitlePricePerMonth, titleTotalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException with its resource name. For example, a
    // root without title_total_price yields a message ending in that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

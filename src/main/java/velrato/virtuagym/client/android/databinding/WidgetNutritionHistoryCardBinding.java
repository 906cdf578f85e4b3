/*
 * Gives typed access to the widget_nutrition_history_card layout: a LinearLayout container and two
 * TextViews under a ConstraintLayout root. The inflate methods create the layout and pass its root
 * to bind. bind looks up the three children in the order container, data_error_text,
 * no_internet_text. It either returns a complete binding or throws NullPointerException naming the
 * first absent ID.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout widget_nutrition_history_card (screens2): the views that its users look up.
 */
public final class WidgetNutritionHistoryCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView dataErrorText;

  @NonNull
  public final TextView noInternetText;

  public WidgetNutritionHistoryCardBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container, @NonNull TextView dataErrorText, @NonNull TextView noInternetText) {
    this.rootView = rootView;
    this.container = container;
    this.dataErrorText = dataErrorText;
    this.noInternetText = noInternetText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNutritionHistoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNutritionHistoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.widget_nutrition_history_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNutritionHistoryCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.data_error_text;
      TextView dataErrorText = ViewBindings.findChildViewById(rootView, id);
      if (dataErrorText == null) {
        break missingId;
      }
      id = R.id.no_internet_text;
      TextView noInternetText = ViewBindings.findChildViewById(rootView, id);
      if (noInternetText == null) {
        break missingId;
      }

      return new WidgetNutritionHistoryCardBinding((ConstraintLayout) rootView, container, dataErrorText, noInternetText);
    }
    // getResourceName turns the numeric ID back into its full package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

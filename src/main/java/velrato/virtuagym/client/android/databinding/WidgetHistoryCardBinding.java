/*
 * Inflates or wraps a card with a period_text TextView and a container LinearLayout under a
 * ConstraintLayout root. The inflate overloads differ only in whether a parent supplies layout
 * params and receives the view; both hand the id checks to bind.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout widget_history_card (screens2): the views that its users look up.
 */
public final class WidgetHistoryCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView periodText;

  /**
   * Found by the id container; this class never adds children to it.
   */
  @NonNull
  public final LinearLayout container;

  public WidgetHistoryCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView periodText, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.periodText = periodText;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHistoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHistoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_history_card, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHistoryCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run period_text then container, and the first null result ends the block with id
      // still set to that lookup.
      id = R.id.period_text;
      TextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException after both
      // children were found.
      return new WidgetHistoryCardBinding((ConstraintLayout) rootView, periodText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

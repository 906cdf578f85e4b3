/*
 * Inflates or wraps a status card with a ConstraintLayout root, exposing a required pro_account
 * view and a pro_account_status TextView. bind checks the two ids in that order and builds the
 * binding only when both are found; otherwise it throws a NullPointerException naming the first id
 * not found.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout widget_garre_van_status_card (screens2): the views that its users look up.
 */
public final class WidgetGarreVanStatusCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View proAccount;

  @NonNull
  public final TextView proAccountStatus;

  public WidgetGarreVanStatusCardBinding(@NonNull ConstraintLayout rootView, @NonNull View proAccount, @NonNull TextView proAccountStatus) {
    this.rootView = rootView;
    this.proAccount = proAccount;
    this.proAccountStatus = proAccountStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGarreVanStatusCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGarreVanStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below so the method always has the inflated root to
    // bind. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.widget_garre_van_status_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGarreVanStatusCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pro_account;
      View proAccount = ViewBindings.findChildViewById(rootView, id);
      if (proAccount == null) {
        break missingId;
      }
      id = R.id.pro_account_status;
      TextView proAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (proAccountStatus == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new WidgetGarreVanStatusCardBinding((ConstraintLayout) rootView, proAccount, proAccountStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes a single TextInputEditText, memberId, inside a form whose root is a LinearLayout. The
 * constructor is private, so bind, reached directly or through either inflate overload, is the
 * only way to get an instance. bind fails with an exception naming member_id when that view is
 * absent.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout widget_coach_client_advanced_form (screens1).
 */
public final class WidgetCoachClientAdvancedFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText memberId;

  /**
   * Private, so memberId is always a view that bind actually found.
   */
  private WidgetCoachClientAdvancedFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText memberId) {
    this.rootView = rootView;
    this.memberId = memberId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCoachClientAdvancedFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCoachClientAdvancedFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the form's root. A given parent only provides LayoutParams
    // until the explicit addView below, which requires that parent to be non-null.
    View root = inflater.inflate(R.layout.widget_coach_client_advanced_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCoachClientAdvancedFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup here, so any failure message names member_id.
      id = R.id.member_id;
      TextInputEditText memberId = ViewBindings.findChildViewById(rootView, id);
      if (memberId == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws ClassCastException for any other type.
      return new WidgetCoachClientAdvancedFormBinding((LinearLayout) rootView, memberId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

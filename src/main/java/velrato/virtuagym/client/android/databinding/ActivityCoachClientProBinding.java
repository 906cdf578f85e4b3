package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout activity_coach_client_pro (screens1).
 */
public final class ActivityCoachClientProBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout screenContainer;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final EditText startDate;

  @NonNull
  public final EditText endDate;

  @NonNull
  public final ImageView clearButton;

  private ActivityCoachClientProBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout screenContainer,
      @NonNull BrandAwareToolbar toolbar,
      @NonNull EditText startDate,
      @NonNull EditText endDate,
      @NonNull ImageView clearButton) {
    this.rootView = rootView;
    this.screenContainer = screenContainer;
    this.toolbar = toolbar;
    this.startDate = startDate;
    this.endDate = endDate;
    this.clearButton = clearButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoachClientProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachClientProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coach_client_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoachClientProBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CoordinatorLayout screenContainer = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.start_date;
      EditText startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.end_date;
      EditText endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      return new ActivityCoachClientProBinding((CoordinatorLayout) rootView, screenContainer, toolbar, startDate, endDate, clearButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

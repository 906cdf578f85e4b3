package velrato.android.features.habits.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the habit plan overview widget, a root layout wrapping a single list.
 */
public final class WidgetSelvaNixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView planList;

  public WidgetSelvaNixBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView planList) {
    this.rootLayout = rootView;
    this.planList = planList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}

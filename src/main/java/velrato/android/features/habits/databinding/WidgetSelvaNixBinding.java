/*
 * Binds a layout with a ConstraintLayout root and two required RecyclerViews, planList and
 * habitCardGrid. inflate creates the tree and hands its root to bind. bind checks plan_list first,
 * then habit_card_grid, and throws naming the first id it cannot find.
 */
package velrato.android.features.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

public final class WidgetSelvaNixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView planList;

  @NonNull
  public final RecyclerView habitCardGrid;

  private WidgetSelvaNixBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView planList, @NonNull RecyclerView habitCardGrid) {
    this.rootView = rootView;
    this.planList = planList;
    this.habitCardGrid = habitCardGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSelvaNixBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSelvaNixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so inflate returns the new root; any attaching is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_selva_nix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSelvaNixBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With both ids missing, only plan_list is reported, because the break happens before
    // habit_card_grid is searched; the root cast follows only after both are found.
    missingId: {
      id = R.id.plan_list;
      RecyclerView planList = ViewBindings.findChildViewById(rootView, id);
      if (planList == null) {
        break missingId;
      }

      id = R.id.habit_card_grid;
      RecyclerView habitCardGrid = ViewBindings.findChildViewById(rootView, id);
      if (habitCardGrid == null) {
        break missingId;
      }

      return new WidgetSelvaNixBinding((ConstraintLayout) rootView, planList, habitCardGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

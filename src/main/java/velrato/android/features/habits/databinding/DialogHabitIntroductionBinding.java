/*
 * Binds the habit introduction dialog layout. inflate creates the view tree, and bind checks that
 * all six required children exist and wraps them with the ConstraintLayout root in one object
 * whose fields never change. Two children are RecyclerViews, and contentContainer is a second
 * ConstraintLayout found under the root.
 */
package velrato.android.features.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.button.BrandAwareFlatButton;
import velrato.android.virtuagym.pro.huxsport.R;

public final class DialogHabitIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final BrandAwareFlatButton actionButton;

  @NonNull
  public final View habitDialog;

  @NonNull
  public final RecyclerView habitCardGrid;

  @NonNull
  public final Button okButton;

  private DialogHabitIntroductionBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout contentContainer, @NonNull BrandAwareFlatButton actionButton, @NonNull View habitDialog, @NonNull RecyclerView habitCardGrid, @NonNull Button okButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.contentContainer = contentContainer;
    this.actionButton = actionButton;
    this.habitDialog = habitDialog;
    this.habitCardGrid = habitCardGrid;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHabitIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHabitIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false so inflate returns the new root itself; with true it would return
    // parent, and bind would then be handed parent instead of the new root.
    View root = inflater.inflate(R.layout.dialog_habit_introduction, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; the add happens after inflation, so the root's layout
      // params were already built from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHabitIntroductionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ids are searched in declaration order and the first miss stops the search; a layout lacking
    // both habit_card_grid and ok_button reports only habit_card_grid, since ok_button is never
    // looked up.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.content_container;
      // If the view with this id is not a ConstraintLayout, the assignment fails with
      // ClassCastException rather than taking the missing-view path.
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.action_button;
      BrandAwareFlatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.habit_dialog;
      View habitDialog = ViewBindings.findChildViewById(rootView, id);
      if (habitDialog == null) {
        break missingId;
      }

      id = R.id.habit_card_grid;
      RecyclerView habitCardGrid = ViewBindings.findChildViewById(rootView, id);
      if (habitCardGrid == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The root cast is checked only here, after every child lookup has succeeded.
      return new DialogHabitIntroductionBinding((ConstraintLayout) rootView, recyclerView, contentContainer, actionButton, habitDialog, habitCardGrid, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

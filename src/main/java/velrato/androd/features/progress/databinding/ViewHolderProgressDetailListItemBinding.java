/*
 * Holds typed references to one progress-detail list row: a checkbox and two text views for a date
 * and a value, under a ConstraintLayout root. The inflate overloads create the row layout and pass
 * its root to bind. bind finds each of the three children by id and builds the binding only if all
 * are present; otherwise it throws naming the first one that is missing.
 */
package velrato.androd.features.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

public final class ViewHolderProgressDetailListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView value;

  /**
   * Reached only from bind once every view has been found, so all fields are non-null.
   */
  private ViewHolderProgressDetailListItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox, @NonNull TextView date, @NonNull TextView value) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.date = date;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProgressDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProgressDetailListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from the parent without
    // adding it, and returns the root itself.
    View root = inflater.inflate(R.layout.view_holder_progress_detail_list_item, parent, false);
    // When true, parent must not be null, because it receives the root through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProgressDetailListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the missing view. For example, if
    // date is absent, the message names the date resource and value is not looked up.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Fails with ClassCastException unless rootView is a ConstraintLayout.
      return new ViewHolderProgressDetailListItemBinding((ConstraintLayout) rootView, checkbox, date, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the diary steps row: a card holding an icon, a title, a goal text, a progress
 * bar and a done icon. The inflate methods inflate the layout and then call bind, and bind
 * resolves the five children in order and throws on the first id it cannot find. The card field
 * and the root are one view seen as two types.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout view_holder_diary_steps (screens1).
 */
public final class ViewHolderDiaryStepsBinding implements ViewBinding {
  /**
   * Holds the same object as card; CardView extends FrameLayout, so one view fills both fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView goal;

  /**
   * Typed as ProgressBar, so the view with id progress_bar must be a ProgressBar or its assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView doneIcon;

  private ViewHolderDiaryStepsBinding(@NonNull FrameLayout rootView,
      @NonNull CardView card,
      @NonNull ImageView icon,
      @NonNull TextView title,
      @NonNull TextView goal,
      @NonNull ProgressBar progressBar,
      @NonNull ImageView doneIcon) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.title = title;
    this.goal = goal;
    this.progressBar = progressBar;
    this.doneIcon = doneIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderDiaryStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderDiaryStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false and the root is added by hand only when asked; with attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_holder_diary_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderDiaryStepsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root has to be a CardView; otherwise this cast throws ClassCastException before any
      // child is looked up.
      CardView card = (CardView) rootView;

      // Setting id ahead of each lookup keeps the failing id for the message: if goal is missing,
      // id holds R.id.goal and the progress bar and done icon are never looked up.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.goal;
      TextView goal = ViewBindings.findChildViewById(rootView, id);
      if (goal == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.done_icon;
      ImageView doneIcon = ViewBindings.findChildViewById(rootView, id);
      if (doneIcon == null) {
        break missingId;
      }

      // The second cast of rootView, to FrameLayout, cannot fail once the CardView cast above has
      // passed.
      return new ViewHolderDiaryStepsBinding((FrameLayout) rootView, card, icon, title, goal, progressBar, doneIcon);
    }
    // Reached only by a break, with id still set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_diary layout to public final fields: a ConstraintLayout root, a confirmation
 * view, a RecyclerView, a branded loader and a toolbar. The inflate overloads create the tree and
 * call bind. bind finds confirmation_view, recycler_view, loader and toolbar in that order, so a
 * binding it returns has all five views non-null.
 */
package velrato.virtuagym.client.android.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.confirmation.view.ConfirmationView;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

public final class ActivityDiaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConfirmationView confirmationView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BrandAwareLoader loader;

  @NonNull
  public final BrandAwareToolbar toolbar;

  public ActivityDiaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConfirmationView confirmationView, @NonNull RecyclerView recyclerView,
      @NonNull BrandAwareLoader loader, @NonNull BrandAwareToolbar toolbar) {
    this.rootView = rootView;
    this.confirmationView = confirmationView;
    this.recyclerView = recyclerView;
    this.loader = loader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns this layout's root rather than the
    // parent. Attaching is done by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id. Example: if
    // only loader is missing, id is R.id.loader and toolbar is never searched.
    missingId: {
      id = R.id.confirmation_view;
      ConfirmationView confirmationView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.loader;
      BrandAwareLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityDiaryBinding((ConstraintLayout) rootView, confirmationView, recyclerView, loader, toolbar);
    }
    // The resource name makes the exception message readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the fragment_social_search layout and exposes its ConstraintLayout root, a
 * RecyclerView, a ProgressBar and a TextView. The inflate overloads inflate unattached, optionally
 * add the result to a parent, and pass it to bind. bind resolves the three children by id in order
 * and builds the binding only when all are present. It otherwise throws a NullPointerException
 * with the missing resource name.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_social_search (screens2): the views that its users look up.
 */
public final class FragmentSocialSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Declared as a plain ProgressBar here, bound from the id loader.
   */
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView emptyText;

  /**
   * Public and without checks, so code holding these views can build a binding directly; nothing
   * verifies that they belong to the same layout.
   */
  public FragmentSocialSearchBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list, @NonNull ProgressBar loader,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.list = list;
    this.loader = loader;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself; the parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_social_search, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialSearchBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order list, loader, empty_text. Whichever is missing first leaves its id in
    // id, and the later lookups do not run.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }


      // ClassCastException results if the layout's root is not a ConstraintLayout.
      return new FragmentSocialSearchBinding((ConstraintLayout) rootView, list, loader, emptyText);
    }
    // The message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated fragment_challenge_activity tree and keeps direct references to its list and
 * no-content views, so callers read fields instead of searching the tree again. Both inflate
 * overloads end in bind. bind looks up each required view by id in a fixed order, then either
 * builds the binding or throws an exception that names the first id it could not find.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import velrato.android.common.presentation.widget.nocontent.NoContentView;

/**
 * View binding of layout fragment_challenge_activity (screens2): the views that its users look up.
 */
public final class FragmentChallengeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NoContentView noContent;

  public FragmentChallengeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list, @NonNull NoContentView noContent) {
    this.rootView = rootView;
    this.list = list;
    this.noContent = noContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent; parent
    // only supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_challenge_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so an early exit leaves it holding the id that failed, e.g.
    // R.id.no_content when list was found but no_content was not.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.no_content;
      NoContentView noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      return new FragmentChallengeActivityBinding((ConstraintLayout) rootView, list, noContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

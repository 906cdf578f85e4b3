/*
 * Binds the activity_group_overview layout to a toolbar, a RecyclerView list, a ProgressBar loader
 * and a NoContentView under a ConstraintLayout root. inflate builds the tree and passes it to
 * bind. bind resolves toolbar, list, loader and no_content in that order and throws a
 * NullPointerException naming the first absent one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * View binding of layout activity_group_overview (screens2): the views that its users look up.
 */
public final class ActivityGroupOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final NoContentView noContent;

  /**
   * Public and unchecked: it only stores the references, so a binding built here skips bind's
   * lookups.
   */
  public ActivityGroupOverviewBinding(@NonNull ConstraintLayout rootView, @NonNull BrandAwareToolbar toolbar, @NonNull RecyclerView list, @NonNull ProgressBar loader, @NonNull NoContentView noContent) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.list = list;
    this.loader = loader;
    this.noContent = noContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; attachment follows only on request and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView should be this layout's root, since the ids are searched below it.
   */
  @NonNull
  public static ActivityGroupOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // loader and no_content are both required, so a layout without either one fails bind even if
      // the list is present.
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      id = R.id.no_content;
      NoContentView noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new ActivityGroupOverviewBinding((ConstraintLayout) rootView, toolbar, list, loader, noContent);
    }
    // id still holds the value set before the failed lookup, so the resource name is that of the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

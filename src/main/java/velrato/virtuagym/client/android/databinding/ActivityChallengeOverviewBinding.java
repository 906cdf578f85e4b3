/*
 * Binds the activity_challenge_overview layout. bind looks up seven required children in a fixed
 * order, recycler view first and title text last. It passes them with the ConstraintLayout root to
 * the constructor, or throws naming the first one absent, and getRoot hands back that root.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;

import androidx.annotation.NonNull;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.search.FixedSearchBar;
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

public final class ActivityChallengeOverviewBinding implements ViewBinding {
	@NonNull
	public final BrandAwareLoader loader;
	@NonNull
	public final NoContentView noContentView;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final FixedSearchBar searchBar;
	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final BrandAwareSwipeRefreshLayout swipeRefreshLayout;
	@NonNull
	public final BrandAwareToolbar toolbar;

	/**
	 * Comes after toolbar in the field list, in the constructor and in bind alike, so it is both
	 * the last argument and the last lookup.
	 */
	@NonNull
	public final TextView titleText;

	/**
	 * The parameters follow bind's lookup order rather than the field order: recyclerView comes
	 * before loader, while the fields list loader first.
	 */
	public ActivityChallengeOverviewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull BrandAwareLoader brandAwareLoader, @NonNull NoContentView noContentView, @NonNull FixedSearchBar fixedSearchBar, @NonNull BrandAwareSwipeRefreshLayout brandAwareSwipeRefreshLayout, @NonNull BrandAwareToolbar brandAwareToolbar, @NonNull TextView titleText) {
		this.rootView = constraintLayout;
		this.recyclerView = recyclerView;
		this.loader = brandAwareLoader;
		this.noContentView = noContentView;
		this.searchBar = fixedSearchBar;
		this.swipeRefreshLayout = brandAwareSwipeRefreshLayout;
		this.toolbar = brandAwareToolbar;
		this.titleText = titleText;
	}

	@Override // androidx.viewbinding.ViewBinding
	@NonNull
	public View getRoot() {
		return this.rootView;
	}

  @NonNull
  public static ActivityChallengeOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets this layout's own root. With attachToParent true the
    // root is added afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_challenge_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Each check sets id first, so the break leaves id naming the missing child for the message
    // below.
    missingId: {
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
      id = R.id.no_content_view;
      NoContentView noContentView = ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) {
        break missingId;
      }
      id = R.id.search_bar;
      FixedSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // swipe_refresh_layout is looked up directly by its own id, not reached through
      // recycler_view, so both views must carry their own ids.
      id = R.id.swipe_refresh_layout;
      BrandAwareSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ActivityChallengeOverviewBinding((ConstraintLayout) rootView, recyclerView, loader, noContentView, searchBar, swipeRefreshLayout, toolbar, titleText);
    }
    // Reached only through a break. A missing view surfaces as a NullPointerException with its
    // resource name, never as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

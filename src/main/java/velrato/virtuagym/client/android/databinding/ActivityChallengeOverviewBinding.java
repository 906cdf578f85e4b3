package velrato.virtuagym.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.search.FixedSearchBar;
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * View binding for the challenge overview. It holds a list with a loader, an empty state view, a
 * search bar, pull to refresh and a toolbar.
 */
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
	 * Each view has a distinct type, so the argument order here matters only for source
	 * compatibility with callers.
	 */
	public ActivityChallengeOverviewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull BrandAwareLoader brandAwareLoader, @NonNull NoContentView noContentView, @NonNull FixedSearchBar fixedSearchBar, @NonNull BrandAwareSwipeRefreshLayout brandAwareSwipeRefreshLayout, @NonNull BrandAwareToolbar brandAwareToolbar) {
		this.rootView = constraintLayout;
		this.recyclerView = recyclerView;
		this.loader = brandAwareLoader;
		this.noContentView = noContentView;
		this.searchBar = fixedSearchBar;
		this.swipeRefreshLayout = brandAwareSwipeRefreshLayout;
		this.toolbar = brandAwareToolbar;
	}

	/**
	 * Returns the root ConstraintLayout that holds every other view here.
	 */
	@Override // androidx.viewbinding.ViewBinding
	@NonNull
	public View getRoot() {
		return this.rootView;
	}
}

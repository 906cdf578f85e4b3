package velrato.android.features.ui.activity.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.presentation.widget.filterbutton.BrandAwareFilterButton;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.search.FixedSearchBar;
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemRecyclerView;

/**
 * Layout for the activity browser.
 */
public final class ActivityActivityBrowserBinding implements ViewBinding {

    /**
     * Outermost view of the layout; getRoot returns this, so it is the view to attach or set as
     * content.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * The constructor assigns every field once and none is reassigned, so each reference stays the
     * same for the life of the binding.
     */
    @NonNull
    public final BrandAwareRaisedButton raisedButton;

    /**
     * The browser layout holds three filter buttons, kept as separate fields: filterButton,
     * secondFilterButton and thirdFilterButton.
     */
    @NonNull
    public final BrandAwareFilterButton filterButton;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final HorizontalScrollView scrollView;

    /**
     * filterRow and scrollView are separate fields, so code can reach the row of filters and its
     * horizontal scroller independently.
     */
    @NonNull
    public final LinearLayout filterRow;

    @NonNull
    public final BrandAwareFilterButton secondFilterButton;

    @NonNull
    public final ActivityListItemRecyclerView activityList;

    @NonNull
    public final BrandAwareLoader loader;

    @NonNull
    public final BrandAwareFilterButton thirdFilterButton;

    @NonNull
    public final NoContentView noContentView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final FixedSearchBar searchBar;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments are stored in the order given; callers must pass each view in its matching
     * position, because the three filter buttons share one type and the compiler cannot catch a
     * swap.
     */
    public ActivityActivityBrowserBinding(
            @NonNull RelativeLayout root,
            @NonNull BrandAwareRaisedButton raisedButton,
            @NonNull BrandAwareFilterButton filterButton,
            @NonNull FloatingActionButton fab,
            @NonNull HorizontalScrollView scrollView,
            @NonNull LinearLayout filterRow,
            @NonNull BrandAwareFilterButton secondFilterButton,
            @NonNull ActivityListItemRecyclerView activityList,
            @NonNull BrandAwareLoader loader,
            @NonNull BrandAwareFilterButton thirdFilterButton,
            @NonNull NoContentView noContentView,
            @NonNull RelativeLayout container,
            @NonNull FixedSearchBar searchBar,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.raisedButton = raisedButton;
        this.filterButton = filterButton;
        this.fab = fab;
        this.scrollView = scrollView;
        this.filterRow = filterRow;
        this.secondFilterButton = secondFilterButton;
        this.activityList = activityList;
        this.loader = loader;
        this.thirdFilterButton = thirdFilterButton;
        this.noContentView = noContentView;
        this.container = container;
        this.searchBar = searchBar;
        this.toolbar = toolbar;
    }

    /**
     * Returns the RelativeLayout passed as root, not container, which has the same type.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}

package velrato.android.features.ui.activity.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.text.BrandAwareTextView;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * Layout for Activity History.
 */
public final class ActivityActivityHistoryBinding implements ViewBinding {

    /**
     * Root of the history layout and the view returned by getRoot.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Two RecyclerView fields of the same type; the constructor takes firstList before secondList,
     * so swapping the arguments compiles but binds the wrong list.
     */
    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final BrandAwareTextView titleText;

    @NonNull
    public final BrandAwareToolbar toolbar;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Each argument is stored unchanged in the field of the same name.
     */
    public ActivityActivityHistoryBinding(
            @NonNull LinearLayout root,
            @NonNull RecyclerView firstList,
            @NonNull RecyclerView secondList,
            @NonNull LinearLayout contentLayout,
            @NonNull BrandAwareTextView titleText,
            @NonNull BrandAwareToolbar toolbar,
            @NonNull LinearLayout bottomLayout) {
        this.root = root;
        this.firstList = firstList;
        this.secondList = secondList;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Returns the LinearLayout root, not contentLayout or bottomLayout, which share its type.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}

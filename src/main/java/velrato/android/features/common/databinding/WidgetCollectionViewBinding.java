/*
 * Builds a holder for the collection layout, which has a ConstraintLayout root with a shimmer
 * placeholder, an empty-state TextView and a RecyclerView. inflate creates the tree with no parent
 * and resolves the three children in order. The placeholder is wrapped in its own nested binding
 * before the other lookups run. The first child that is missing stops the process and is named in
 * a NullPointerException.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import velrato.android.virtuagym.pro.huxsport.R;

public final class WidgetCollectionViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ChallengeGridViewPlaceholderBinding challengeGridViewPlaceholder;

    @NonNull
    public final TextView emptyState;

    @NonNull
    public final RecyclerView list;

    public WidgetCollectionViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ChallengeGridViewPlaceholderBinding challengeGridViewPlaceholder,
            @NonNull TextView emptyState,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.challengeGridViewPlaceholder = challengeGridViewPlaceholder;
        this.emptyState = emptyState;
        this.list = list;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetCollectionViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and no attach, so the root has no parent-derived layout
        // params.
        View root = inflater.inflate(R.layout.widget_collection_view, null, false);

        int id;
        missingId: {
            id = R.id.challenge_grid_view_placeholder;
            View challengeGridViewPlaceholder = ViewBindings.findChildViewById(root, id);
            if (challengeGridViewPlaceholder == null) {
                break missingId;
            }
            // The placeholder must be a ShimmerFrameLayout; any other type throws
            // ClassCastException here, before the empty-state and list lookups run.
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) challengeGridViewPlaceholder;
            // The nested binding receives the same view twice, once as its root and once as its
            // shimmer layout.
            ChallengeGridViewPlaceholderBinding challengeGridViewPlaceholderBinding = new ChallengeGridViewPlaceholderBinding((ShimmerFrameLayout) challengeGridViewPlaceholder, shimmerFrameLayout);

            id = R.id.empty_state;
            TextView emptyState = ViewBindings.findChildViewById(root, id);
            if (emptyState == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(root, id);
            if (list == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; the three children are stored as found.
            return new WidgetCollectionViewBinding((ConstraintLayout) root, challengeGridViewPlaceholderBinding,
                    emptyState, list);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package velrato.android.features.common.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for the fixed search bar, whose clear action, search bar and icons sit under a
 * constraint layout root.
 */
public final class WidgetFixedSearchBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clearAction;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ConstraintLayout searchBar;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final EditText searchInput;

    /**
     * Constructor argument order differs from field order: clear icon, input, clear action, bar,
     * search icon.
     */
    public WidgetFixedSearchBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView clearIcon,
            @NonNull EditText searchInput,
            @NonNull ConstraintLayout clearAction,
            @NonNull ConstraintLayout searchBar,
            @NonNull ImageView searchIcon) {
        this.rootView = rootView;
        this.clearIcon = clearIcon;
        this.searchInput = searchInput;
        this.clearAction = clearAction;
        this.searchBar = searchBar;
        this.searchIcon = searchIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

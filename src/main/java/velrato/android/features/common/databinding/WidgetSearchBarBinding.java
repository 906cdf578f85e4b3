package velrato.android.features.common.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.search.SearchBar;

/**
 * Typed holder for the search bar; the root is the SearchBar widget itself.
 */
public final class WidgetSearchBarBinding implements ViewBinding {
    @NonNull
    public final SearchBar rootView;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final EditText searchInput;

    /**
     * Argument order is clear icon, input, search icon, which differs from the field order.
     */
    public WidgetSearchBarBinding(@NonNull SearchBar rootView,
            @NonNull ImageView clearIcon,
            @NonNull EditText searchInput,
            @NonNull ImageView searchIcon) {
        this.rootView = rootView;
        this.clearIcon = clearIcon;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

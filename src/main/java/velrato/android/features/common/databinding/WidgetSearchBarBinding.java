package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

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

  @NonNull
  public static WidgetSearchBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_search_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetSearchBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      return new WidgetSearchBarBinding((SearchBar) rootView, clearIcon, searchInput, searchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

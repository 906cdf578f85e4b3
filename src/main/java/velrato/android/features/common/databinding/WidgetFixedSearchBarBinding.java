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

  @NonNull
  public static WidgetFixedSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFixedSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_fixed_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFixedSearchBarBinding bind(@NonNull View rootView) {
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

      id = R.id.clear_action;
      ConstraintLayout clearAction = ViewBindings.findChildViewById(rootView, id);
      if (clearAction == null) {
        break missingId;
      }

      id = R.id.search_bar;
      ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      return new WidgetFixedSearchBarBinding((ConstraintLayout) rootView, clearIcon, searchInput, clearAction, searchBar, searchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

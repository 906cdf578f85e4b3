/*
 * Binds the fixed search bar layout, which has a ConstraintLayout root holding a background
 * layout, clear and search icons, an inner root layout and an EditText. inflate optionally
 * attaches the tree to a parent and then calls bind. bind resolves the five children in order and
 * throws a NullPointerException that names the first missing id.
 */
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

public final class WidgetFixedSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout searchBackground;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ConstraintLayout searchBarRoot;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText search;

  private WidgetFixedSearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout searchBackground, @NonNull ImageView clearIcon, @NonNull ConstraintLayout searchBarRoot, @NonNull ImageView searchIcon, @NonNull EditText search) {
    this.rootView = rootView;
    this.searchBackground = searchBackground;
    this.clearIcon = clearIcon;
    this.searchBarRoot = searchBarRoot;
    this.searchIcon = searchIcon;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFixedSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFixedSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_fixed_search_bar, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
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
    // Order is background, clear icon, inner root, search icon, text field; the first missing view
    // in this order is the one reported.
    missingId: {
      id = R.id.search_background;
      ConstraintLayout searchBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchBackground == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.search_bar_root;
      ConstraintLayout searchBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (searchBarRoot == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the five children are passed in lookup order.
      return new WidgetFixedSearchBarBinding((ConstraintLayout) rootView, searchBackground, clearIcon, searchBarRoot, searchIcon, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the search bar layout to a SearchBar that acts as its own root. inflate adds the layout's
 * views straight into the given parent and then binds the parent itself. bind finds the cancel
 * icon, the start icon and the EditText in order, and it throws a NullPointerException naming the
 * first one missing.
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
import androidx.viewbinding.ViewBinding;
import velrato.android.common.presentation.widget.search.SearchBar;

public final class WidgetSearchBarBinding implements ViewBinding {
  @NonNull
  private final SearchBar rootView;

  @NonNull
  public final ImageView cancelSearch;

  @NonNull
  public final ImageView startSearch;

  @NonNull
  public final EditText search;

  private WidgetSearchBarBinding(@NonNull SearchBar rootView, @NonNull ImageView cancelSearch, @NonNull ImageView startSearch, @NonNull EditText search) {
    this.rootView = rootView;
    this.cancelSearch = cancelSearch;
    this.startSearch = startSearch;
    this.search = search;
  }

  @Override
  @NonNull
  public SearchBar getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // An explicit check, so a null parent fails with the message "parent" before inflation is
    // attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent directly, so the binding root
    // is parent itself and not a new view.
    inflater.inflate(R.layout.widget_search_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetSearchBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cancel_search;
      ImageView cancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearch == null) {
        break missingId;
      }

      id = R.id.start_search;
      ImageView startSearch = ViewBindings.findChildViewById(rootView, id);
      if (startSearch == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Because of this cast, bind succeeds only with a SearchBar root; inflate passes its parent
      // through, so that parent must be a SearchBar.
      return new WidgetSearchBarBinding((SearchBar) rootView, cancelSearch, startSearch, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

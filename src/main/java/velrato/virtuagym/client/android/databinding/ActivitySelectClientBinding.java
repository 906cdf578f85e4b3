/*
 * Binds the client selection layout: a LinearLayout root with a toolbar, a search bar, a
 * FrameLayout, two RecyclerViews, a no-content view and a Material FloatingActionButton. inflate
 * creates the tree from R.layout.activity_select_client and hands it to bind, which resolves the
 * seven ids in order and throws naming the first one absent.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.search.SearchBar;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout activity_select_client (screens1).
 */
public final class ActivitySelectClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final SearchBar searchBar;

  /**
   * The FrameLayout bound under the id R.id.layout.
   */
  @NonNull
  public final FrameLayout layout;

  /**
   * selectedClientsList and clientList are both RecyclerViews told apart only by their ids. bind
   * checks each one separately, so both must exist.
   */
  @NonNull
  public final RecyclerView selectedClientsList;

  @NonNull
  public final RecyclerView clientList;

  @NonNull
  public final NoContentView noContent;

  /**
   * Comes from the Material Components library. The lookup cast needs a FloatingActionButton or a
   * subclass under R.id.fab_continue.
   */
  @NonNull
  public final FloatingActionButton fabContinue;

  /**
   * Private, so instances exist only after bind has found all seven views.
   */
  private ActivitySelectClientBinding(@NonNull LinearLayout rootView,
      @NonNull BrandAwareToolbar toolbar,
      @NonNull SearchBar searchBar,
      @NonNull FrameLayout layout,
      @NonNull RecyclerView selectedClientsList,
      @NonNull RecyclerView clientList,
      @NonNull NoContentView noContent,
      @NonNull FloatingActionButton fabContinue) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchBar = searchBar;
    this.layout = layout;
    this.selectedClientsList = selectedClientsList;
    this.clientList = clientList;
    this.noContent = noContent;
    this.fabContinue = fabContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the layout root is returned, and attaches it by hand
   * only when asked. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivitySelectClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stores each id before its lookup, so the break path can name the first view missing in this
   * order. Later ids are not checked once one is absent.
   */
  @NonNull
  public static ActivitySelectClientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.selected_clients_list;
      RecyclerView selectedClientsList = ViewBindings.findChildViewById(rootView, id);
      if (selectedClientsList == null) {
        break missingId;
      }

      id = R.id.client_list;
      RecyclerView clientList = ViewBindings.findChildViewById(rootView, id);
      if (clientList == null) {
        break missingId;
      }

      id = R.id.no_content;
      NoContentView noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      id = R.id.fab_continue;
      FloatingActionButton fabContinue = ViewBindings.findChildViewById(rootView, id);
      if (fabContinue == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new ActivitySelectClientBinding((LinearLayout) rootView, toolbar, searchBar, layout, selectedClientsList, clientList, noContent, fabContinue);
    }
    // Reports the missing view by its resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated fragment_coach_client_list tree, rooted in a CoordinatorLayout. It exposes
 * sixteen child views: a toolbar, a search bar, a sort spinner area, a swipe-refresh container
 * with the client RecyclerView, empty-state and hint texts, two ViewStubs and two families of
 * floating action buttons. inflate produces the tree and then calls bind. bind resolves the ids in
 * field order and fails on the first one it cannot find. Two classes share the simple name
 * FloatingActionButton here, so the declared type of each button field decides which class bind
 * expects for that id.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
// fabCollapsed is Material's FloatingActionButton (named in full); the menu items are Clans' ones.
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.search.FixedSearchBar;
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout fragment_coach_client_list (screens1).
 */
public final class FragmentCoachClientListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final FixedSearchBar searchBar;

  @NonNull
  public final LinearLayout spinnerContainer;

  @NonNull
  public final TextView sortSpinnerText;

  @NonNull
  public final BrandAwareSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView coachClientList;

  @NonNull
  public final NoContentView noContent;

  @NonNull
  public final TextView addClientHint;

  @NonNull
  public final TextView emptyListAddClientHint;

  /**
   * Once a ViewStub is inflated it removes itself from the hierarchy, so this field keeps pointing
   * at the detached stub rather than at the view that replaced it.
   */
  @NonNull
  public final ViewStub maxAmountOfClientsNoticeStub;

  @NonNull
  public final ViewStub freemiumUpgradeButtonStub;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final FloatingActionButton fabItemAdd;

  @NonNull
  public final FloatingActionButton fabItemAddFromContacts;

  @NonNull
  public final ExtendedFloatingActionButton fabExtended;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabCollapsed;

  /**
   * Takes sixteen views positionally; the field order here must match the argument order used in
   * bind.
   */
  private FragmentCoachClientListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BrandAwareToolbar toolbar,
      @NonNull FixedSearchBar searchBar,
      @NonNull LinearLayout spinnerContainer,
      @NonNull TextView sortSpinnerText,
      @NonNull BrandAwareSwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView coachClientList,
      @NonNull NoContentView noContent,
      @NonNull TextView addClientHint,
      @NonNull TextView emptyListAddClientHint,
      @NonNull ViewStub maxAmountOfClientsNoticeStub,
      @NonNull ViewStub freemiumUpgradeButtonStub,
      @NonNull FloatingActionMenu fabMenu,
      @NonNull FloatingActionButton fabItemAdd,
      @NonNull FloatingActionButton fabItemAddFromContacts,
      @NonNull ExtendedFloatingActionButton fabExtended,
      @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton fabCollapsed) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchBar = searchBar;
    this.spinnerContainer = spinnerContainer;
    this.sortSpinnerText = sortSpinnerText;
    this.swipeRefresh = swipeRefresh;
    this.coachClientList = coachClientList;
    this.noContent = noContent;
    this.addClientHint = addClientHint;
    this.emptyListAddClientHint = emptyListAddClientHint;
    this.maxAmountOfClientsNoticeStub = maxAmountOfClientsNoticeStub;
    this.freemiumUpgradeButtonStub = freemiumUpgradeButtonStub;
    this.fabMenu = fabMenu;
    this.fabItemAdd = fabItemAdd;
    this.fabItemAddFromContacts = fabItemAddFromContacts;
    this.fabExtended = fabExtended;
    this.fabCollapsed = fabCollapsed;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachClientListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied and the tree stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachClientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated CoordinatorLayout instead of parent, which the
    // cast in bind depends on.
    View root = inflater.inflate(R.layout.fragment_coach_client_list, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachClientListBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips construction. id then names the lookup that failed, so the
    // message reports the earliest missing view in field order.
    missingId: {
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.search_bar;
      FixedSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.spinner_container;
      LinearLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = R.id.sort_spinner_text;
      TextView sortSpinnerText = ViewBindings.findChildViewById(rootView, id);
      if (sortSpinnerText == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      BrandAwareSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.coach_client_list;
      RecyclerView coachClientList = ViewBindings.findChildViewById(rootView, id);
      if (coachClientList == null) {
        break missingId;
      }

      id = R.id.no_content;
      NoContentView noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      id = R.id.add_client_hint;
      TextView addClientHint = ViewBindings.findChildViewById(rootView, id);
      if (addClientHint == null) {
        break missingId;
      }

      id = R.id.empty_list_add_client_hint;
      TextView emptyListAddClientHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyListAddClientHint == null) {
        break missingId;
      }

      // bind must run before either stub is inflated; after inflation the stub has left the tree,
      // and this lookup would fail with this id.
      id = R.id.max_amount_of_clients_notice_stub;
      ViewStub maxAmountOfClientsNoticeStub = ViewBindings.findChildViewById(rootView, id);
      if (maxAmountOfClientsNoticeStub == null) {
        break missingId;
      }

      id = R.id.freemium_upgrade_button_stub;
      ViewStub freemiumUpgradeButtonStub = ViewBindings.findChildViewById(rootView, id);
      if (freemiumUpgradeButtonStub == null) {
        break missingId;
      }

      id = R.id.fab_menu;
      FloatingActionMenu fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      // fabItemAdd and fabItemAddFromContacts are both looked up as the imported
      // FloatingActionButton class.
      id = R.id.fab_item_add;
      FloatingActionButton fabItemAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabItemAdd == null) {
        break missingId;
      }

      id = R.id.fab_item_add_from_contacts;
      FloatingActionButton fabItemAddFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (fabItemAddFromContacts == null) {
        break missingId;
      }

      id = R.id.fab_extended;
      ExtendedFloatingActionButton fabExtended = ViewBindings.findChildViewById(rootView, id);
      if (fabExtended == null) {
        break missingId;
      }

      id = R.id.fab_collapsed;
      // Fully qualified because the simple name FloatingActionButton already refers to the
      // imported class used for the menu items.
      com.google.android.material.floatingactionbutton.FloatingActionButton fabCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (fabCollapsed == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or the cast throws after all sixteen lookups have
      // succeeded.
      return new FragmentCoachClientListBinding((CoordinatorLayout) rootView, toolbar, searchBar, spinnerContainer, sortSpinnerText, swipeRefresh, coachClientList, noContent, addClientHint, emptyListAddClientHint, maxAmountOfClientsNoticeStub, freemiumUpgradeButtonStub, fabMenu, fabItemAdd, fabItemAddFromContacts, fabExtended, fabCollapsed);
    }
    // Produces the full resource name of the failing id, e.g. one ending in id/fab_menu when that
    // lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

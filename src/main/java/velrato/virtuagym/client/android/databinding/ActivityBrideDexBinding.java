/*
 * Holds typed references to the views of the activity_bride_dex layout. inflate builds the view
 * tree and passes its root to bind. bind looks up fifteen child views by id in a fixed order and
 * hands them, with the root cast to ConstraintLayout, to the constructor. The first id that is not
 * found ends the lookup, and its resource name is reported in a NullPointerException, so a binding
 * only exists when every view is present.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.presentation.widget.card.coach.contactinfo.view.CoachContactInfoCard;
import velrato.android.virtuagym.presentation.widget.card.coach.profileheader.view.WelriNexHeaderCard;
import velrato.android.virtuagym.presentation.widget.card.solranix.connecttocoach.view.ConnectDisconnectWithBelvoVan;
import velrato.android.virtuagym.presentation.widget.card.solranix.products.view.CoachProductsCard;
import velrato.android.virtuagym.presentation.widget.card.solranix.skills.view.CoachSkillsCard;

/**
 * View binding of layout activity_bride_dex (screens2): the views that its users look up.
 */
public final class ActivityBrideDexBinding implements ViewBinding {
  /**
   * Private because ViewBinding exposes the root through getRoot. It is typed ConstraintLayout
   * because bind casts the inflated root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FloatingActionButton actionButton;

  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final WelriNexHeaderCard welriNexHeaderCard;

  @NonNull
  public final CoachSkillsCard coachSkillsCard;

  @NonNull
  public final CoachProductsCard coachProductsCard;

  @NonNull
  public final CoachContactInfoCard coachContactInfoCard;

  @NonNull
  public final ConnectDisconnectWithBelvoVan connectDisconnectWithBelvoVan;

  @NonNull
  public final NoContentView noConnection;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final View placeholder;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FloatingActionButton scheduleButton;

  @NonNull
  public final MaterialButton actionLinkButton;

  /**
   * The constructor only assigns and checks nothing. The non-null guarantee comes from bind, which
   * rejects any missing view first.
   */
  public ActivityBrideDexBinding(@NonNull ConstraintLayout rootView, @NonNull BrandAwareToolbar toolbar, @NonNull NestedScrollView scrollView, @NonNull FloatingActionButton actionButton, @NonNull FloatingActionButton fabButton, @NonNull WelriNexHeaderCard welriNexHeaderCard, @NonNull CoachSkillsCard coachSkillsCard, @NonNull CoachProductsCard coachProductsCard, @NonNull CoachContactInfoCard coachContactInfoCard, @NonNull ConnectDisconnectWithBelvoVan connectDisconnectWithBelvoVan, @NonNull NoContentView noConnection, @NonNull ProgressBar loader, @NonNull View placeholder, @NonNull LinearLayout content, @NonNull FloatingActionButton scheduleButton, @NonNull MaterialButton actionLinkButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.actionButton = actionButton;
    this.fabButton = fabButton;
    this.welriNexHeaderCard = welriNexHeaderCard;
    this.coachSkillsCard = coachSkillsCard;
    this.coachProductsCard = coachProductsCard;
    this.coachContactInfoCard = coachContactInfoCard;
    this.connectDisconnectWithBelvoVan = connectDisconnectWithBelvoVan;
    this.noConnection = noConnection;
    this.loader = loader;
    this.placeholder = placeholder;
    this.content = content;
    this.scheduleButton = scheduleButton;
    this.actionLinkButton = actionLinkButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrideDexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes get no parent LayoutParams until
    // it is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrideDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below. That way bind
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_bride_dex, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrideDexBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the view that was missing.
    int id;
    // Labeled block: each break missingId skips the constructor call and falls through to the
    // error below.
    missingId: {
      // The order of the checks decides which id is reported when several are absent; the toolbar
      // is checked first.
      id = R.id.toolbar;
      // findChildViewById searches rootView's children and their descendants, not rootView itself,
      // and returns null when no view has the id. The result is cast to the declared type, so a
      // view of another class fails with ClassCastException.
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.action_button;
      FloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.fab_button;
      FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }
      id = R.id.welri_nex_header_card;
      WelriNexHeaderCard welriNexHeaderCard = ViewBindings.findChildViewById(rootView, id);
      if (welriNexHeaderCard == null) {
        break missingId;
      }
      id = R.id.coach_skills_card;
      CoachSkillsCard coachSkillsCard = ViewBindings.findChildViewById(rootView, id);
      if (coachSkillsCard == null) {
        break missingId;
      }
      id = R.id.coach_products_card;
      CoachProductsCard coachProductsCard = ViewBindings.findChildViewById(rootView, id);
      if (coachProductsCard == null) {
        break missingId;
      }
      id = R.id.coach_contact_info_card;
      CoachContactInfoCard coachContactInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (coachContactInfoCard == null) {
        break missingId;
      }
      id = R.id.connect_disconnect_with_belvo_van;
      ConnectDisconnectWithBelvoVan connectDisconnectWithBelvoVan = ViewBindings.findChildViewById(rootView, id);
      if (connectDisconnectWithBelvoVan == null) {
        break missingId;
      }
      id = R.id.no_connection;
      NoContentView noConnection = ViewBindings.findChildViewById(rootView, id);
      if (noConnection == null) {
        break missingId;
      }
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      id = R.id.placeholder;
      // placeholder is typed as plain View, so any view class with this id is accepted.
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.schedule_button;
      FloatingActionButton scheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleButton == null) {
        break missingId;
      }
      id = R.id.action_link_button;
      // This is the last lookup; reaching the constructor means all fifteen views were found.
      MaterialButton actionLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (actionLinkButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivityBrideDexBinding((ConstraintLayout) rootView, toolbar, scrollView, actionButton, fabButton, welriNexHeaderCard, coachSkillsCard, coachProductsCard, coachContactInfoCard, connectDisconnectWithBelvoVan, noConnection, loader, placeholder, content, scheduleButton, actionLinkButton);
    }
    // getResourceName returns the full name in package:type/entry form. It throws
    // Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that name, so a layout change that drops or renames one of these views
    // shows up here at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

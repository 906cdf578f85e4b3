/*
 * Holds direct references to the 27 views of the activity_coach_membership layout that callers
 * read or change, under a LinearLayout root. Callers reach them through inflate, which builds the
 * tree from the layout resource and passes it to bind, or through bind on a tree built elsewhere.
 * bind looks up each id in a fixed order, stops at the first one that is absent, and throws with
 * that id's resource name. An instance therefore only exists when all 27 views were found. The
 * silver, gold and diamond sections share one shape: a background layout followed by an amount, a
 * clients label, a price and a monthly label.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout activity_coach_membership (screens1).
 */
public final class ActivityCoachMembershipBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so any other root type fails
   * with a ClassCastException once all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandAwareToolbar manageMembershipToolbar;

  @NonNull
  public final BrandAwareLoader loader;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final LinearLayout cardTopRoot;

  @NonNull
  public final TextView currentMembershipViewTitle;

  @NonNull
  public final ImageView tierRocket;

  @NonNull
  public final TextView tierEdgeText;

  @NonNull
  public final LinearLayout tierSilverBackground;

  @NonNull
  public final TextView silverClientsAmount;

  @NonNull
  public final TextView silverClientsText;

  @NonNull
  public final TextView silverPrice;

  @NonNull
  public final TextView silverMonthlyText;

  @NonNull
  public final LinearLayout tierGoldBackground;

  @NonNull
  public final TextView goldClientsAmount;

  @NonNull
  public final TextView goldClientsText;

  @NonNull
  public final TextView goldPrice;

  @NonNull
  public final TextView goldMonthlyText;

  @NonNull
  public final LinearLayout tierDiamondBackground;

  @NonNull
  public final TextView diamondClientsAmount;

  @NonNull
  public final TextView diamondClientsText;

  @NonNull
  public final TextView diamondPrice;

  @NonNull
  public final TextView diamondMonthlyText;

  /**
   * A Space draws nothing; it only takes up room in the layout.
   */
  @NonNull
  public final Space selectorSpaceLeft;

  /**
   * The two action buttons differ in type. bind requires upgrade_downgrade_button to be a
   * BrandAwareRaisedButton, while cancel_membership_button only needs to be a Button.
   */
  @NonNull
  public final BrandAwareRaisedButton upgradeDowngradeButton;

  @NonNull
  public final Button cancelMembershipButton;

  /**
   * Refers to the stub itself. ViewStub.inflate replaces the stub in its parent with the inflated
   * layout, so after that this field points at a detached stub, and the inflated view has to be
   * taken from the value inflate returns.
   */
  @NonNull
  public final ViewStub membershipBoughtOnIosStub;

  @NonNull
  public final FrameLayout successContainer;

  /**
   * Private, so only bind builds instances. Arguments are assigned by position, and thirteen of
   * them are TextViews and five are LinearLayouts, so the order here must match bind's final call
   * exactly. Swapping two of them, such as silverPrice and goldPrice, still compiles but shows
   * data in the wrong view.
   */
  private ActivityCoachMembershipBinding(@NonNull LinearLayout rootView,
      @NonNull BrandAwareToolbar manageMembershipToolbar,
      @NonNull BrandAwareLoader loader,
      @NonNull LinearLayout cardContainer,
      @NonNull LinearLayout cardTopRoot,
      @NonNull TextView currentMembershipViewTitle,
      @NonNull ImageView tierRocket,
      @NonNull TextView tierEdgeText,
      @NonNull LinearLayout tierSilverBackground,
      @NonNull TextView silverClientsAmount,
      @NonNull TextView silverClientsText,
      @NonNull TextView silverPrice,
      @NonNull TextView silverMonthlyText,
      @NonNull LinearLayout tierGoldBackground,
      @NonNull TextView goldClientsAmount,
      @NonNull TextView goldClientsText,
      @NonNull TextView goldPrice,
      @NonNull TextView goldMonthlyText,
      @NonNull LinearLayout tierDiamondBackground,
      @NonNull TextView diamondClientsAmount,
      @NonNull TextView diamondClientsText,
      @NonNull TextView diamondPrice,
      @NonNull TextView diamondMonthlyText,
      @NonNull Space selectorSpaceLeft,
      @NonNull BrandAwareRaisedButton upgradeDowngradeButton,
      @NonNull Button cancelMembershipButton,
      @NonNull ViewStub membershipBoughtOnIosStub,
      @NonNull FrameLayout successContainer) {
    this.rootView = rootView;
    this.manageMembershipToolbar = manageMembershipToolbar;
    this.loader = loader;
    this.cardContainer = cardContainer;
    this.cardTopRoot = cardTopRoot;
    this.currentMembershipViewTitle = currentMembershipViewTitle;
    this.tierRocket = tierRocket;
    this.tierEdgeText = tierEdgeText;
    this.tierSilverBackground = tierSilverBackground;
    this.silverClientsAmount = silverClientsAmount;
    this.silverClientsText = silverClientsText;
    this.silverPrice = silverPrice;
    this.silverMonthlyText = silverMonthlyText;
    this.tierGoldBackground = tierGoldBackground;
    this.goldClientsAmount = goldClientsAmount;
    this.goldClientsText = goldClientsText;
    this.goldPrice = goldPrice;
    this.goldMonthlyText = goldMonthlyText;
    this.tierDiamondBackground = tierDiamondBackground;
    this.diamondClientsAmount = diamondClientsAmount;
    this.diamondClientsText = diamondClientsText;
    this.diamondPrice = diamondPrice;
    this.diamondMonthlyText = diamondMonthlyText;
    this.selectorSpaceLeft = selectorSpaceLeft;
    this.upgradeDowngradeButton = upgradeDowngradeButton;
    this.cancelMembershipButton = cancelMembershipButton;
    this.membershipBoughtOnIosStub = membershipBoughtOnIosStub;
    this.successContainer = successContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoachMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build matching layout params. Attaching is done separately
    // below, so the returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_coach_membership, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoachMembershipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the missing view and skips the
    // rest. For example, a layout lacking only success_container passes 26 lookups and then
    // reports success_container.
    missingId: {
      id = R.id.manage_membership_toolbar;
      BrandAwareToolbar manageMembershipToolbar = ViewBindings.findChildViewById(rootView, id);
      if (manageMembershipToolbar == null) {
        break missingId;
      }

      id = R.id.loader;
      BrandAwareLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.card_top_root;
      LinearLayout cardTopRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardTopRoot == null) {
        break missingId;
      }

      id = R.id.current_membership_view_title;
      TextView currentMembershipViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentMembershipViewTitle == null) {
        break missingId;
      }

      id = R.id.tier_rocket;
      ImageView tierRocket = ViewBindings.findChildViewById(rootView, id);
      if (tierRocket == null) {
        break missingId;
      }

      id = R.id.tier_edge_text;
      TextView tierEdgeText = ViewBindings.findChildViewById(rootView, id);
      if (tierEdgeText == null) {
        break missingId;
      }

      // All three tiers are required. A layout that leaves out a tier fails at that tier's
      // background id, because that is the first of the tier's five lookups.
      id = R.id.tier_silver_background;
      LinearLayout tierSilverBackground = ViewBindings.findChildViewById(rootView, id);
      if (tierSilverBackground == null) {
        break missingId;
      }

      id = R.id.silver_clients_amount;
      TextView silverClientsAmount = ViewBindings.findChildViewById(rootView, id);
      if (silverClientsAmount == null) {
        break missingId;
      }

      id = R.id.silver_clients_text;
      TextView silverClientsText = ViewBindings.findChildViewById(rootView, id);
      if (silverClientsText == null) {
        break missingId;
      }

      id = R.id.silver_price;
      TextView silverPrice = ViewBindings.findChildViewById(rootView, id);
      if (silverPrice == null) {
        break missingId;
      }

      id = R.id.silver_monthly_text;
      TextView silverMonthlyText = ViewBindings.findChildViewById(rootView, id);
      if (silverMonthlyText == null) {
        break missingId;
      }

      id = R.id.tier_gold_background;
      LinearLayout tierGoldBackground = ViewBindings.findChildViewById(rootView, id);
      if (tierGoldBackground == null) {
        break missingId;
      }

      id = R.id.gold_clients_amount;
      TextView goldClientsAmount = ViewBindings.findChildViewById(rootView, id);
      if (goldClientsAmount == null) {
        break missingId;
      }

      id = R.id.gold_clients_text;
      TextView goldClientsText = ViewBindings.findChildViewById(rootView, id);
      if (goldClientsText == null) {
        break missingId;
      }

      id = R.id.gold_price;
      TextView goldPrice = ViewBindings.findChildViewById(rootView, id);
      if (goldPrice == null) {
        break missingId;
      }

      id = R.id.gold_monthly_text;
      TextView goldMonthlyText = ViewBindings.findChildViewById(rootView, id);
      if (goldMonthlyText == null) {
        break missingId;
      }

      id = R.id.tier_diamond_background;
      LinearLayout tierDiamondBackground = ViewBindings.findChildViewById(rootView, id);
      if (tierDiamondBackground == null) {
        break missingId;
      }

      id = R.id.diamond_clients_amount;
      TextView diamondClientsAmount = ViewBindings.findChildViewById(rootView, id);
      if (diamondClientsAmount == null) {
        break missingId;
      }

      id = R.id.diamond_clients_text;
      TextView diamondClientsText = ViewBindings.findChildViewById(rootView, id);
      if (diamondClientsText == null) {
        break missingId;
      }

      id = R.id.diamond_price;
      TextView diamondPrice = ViewBindings.findChildViewById(rootView, id);
      if (diamondPrice == null) {
        break missingId;
      }

      id = R.id.diamond_monthly_text;
      TextView diamondMonthlyText = ViewBindings.findChildViewById(rootView, id);
      if (diamondMonthlyText == null) {
        break missingId;
      }

      id = R.id.selector_space_left;
      Space selectorSpaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (selectorSpaceLeft == null) {
        break missingId;
      }

      id = R.id.upgrade_downgrade_button;
      BrandAwareRaisedButton upgradeDowngradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeDowngradeButton == null) {
        break missingId;
      }

      id = R.id.cancel_membership_button;
      Button cancelMembershipButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelMembershipButton == null) {
        break missingId;
      }

      id = R.id.membership_bought_on_ios_stub;
      // Found as a ViewStub, so bind has to run before the stub is inflated. Running bind again on
      // the same tree after inflation fails at this step, because the stub is no longer in the
      // tree.
      ViewStub membershipBoughtOnIosStub = ViewBindings.findChildViewById(rootView, id);
      if (membershipBoughtOnIosStub == null) {
        break missingId;
      }

      id = R.id.success_container;
      FrameLayout successContainer = ViewBindings.findChildViewById(rootView, id);
      if (successContainer == null) {
        break missingId;
      }

      // Reached only after all 27 lookups returned non-null, which is what makes every NonNull
      // field hold.
      return new ActivityCoachMembershipBinding((LinearLayout) rootView, manageMembershipToolbar, loader, cardContainer, cardTopRoot, currentMembershipViewTitle, tierRocket, tierEdgeText, tierSilverBackground, silverClientsAmount, silverClientsText, silverPrice, silverMonthlyText, tierGoldBackground, goldClientsAmount, goldClientsText, goldPrice, goldMonthlyText, tierDiamondBackground, diamondClientsAmount, diamondClientsText, diamondPrice, diamondMonthlyText, selectorSpaceLeft, upgradeDowngradeButton, cancelMembershipButton, membershipBoughtOnIosStub, successContainer);
    }
    // getResourceName maps the failing numeric id to its package-qualified resource name, so the
    // error names the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

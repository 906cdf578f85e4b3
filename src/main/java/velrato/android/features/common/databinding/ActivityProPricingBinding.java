/*
 * Holds typed references to the views of the activity_pro_pricing layout: a ConstraintLayout root
 * and thirty required children. inflate creates the tree, optionally using a parent for layout
 * params, and passes its root to bind. bind looks up the thirty ids one after another, and either
 * builds the binding or throws a NullPointerException naming the first id that is absent. After
 * construction every field is final and non-null, so callers can read the fields without null
 * checks but cannot replace a view.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Each public field matches one id in activity_pro_pricing; implementing ViewBinding lets generic
 * code call getRoot without knowing this class.
 */
public final class ActivityProPricingBinding implements ViewBinding {
  /**
   * Kept private; other code reaches it through getRoot, which is typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Typed as ScrollView, so the view under scroll_view must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LinearLayout pricingContent;

  @NonNull
  public final TextView twelveMonthsText;

  @NonNull
  public final TextView quarterText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final LinearLayout pricingOptions;

  /**
   * Typed as ConstraintLayout rather than as a button class, as are quarterButton and monthButton.
   */
  @NonNull
  public final ConstraintLayout yearButton;

  @NonNull
  public final TextView yearlyPrice;

  @NonNull
  public final TextView yearlyPricePerWeek;

  @NonNull
  public final TextView yearlySaving;

  @NonNull
  public final TextView yearlyBadge;

  @NonNull
  public final ImageView yearlySelectedIcon;

  /**
   * Typed as plain View, so any view class under this id satisfies bind; only its absence can make
   * the lookup fail.
   */
  @NonNull
  public final View mostPopularSelectedBackground;

  @NonNull
  public final View mostPopularUnselectedBackground;

  @NonNull
  public final ConstraintLayout quarterButton;

  @NonNull
  public final TextView quarterlyPrice;

  @NonNull
  public final TextView quarterlyPricePerWeek;

  @NonNull
  public final TextView quarterlySaving;

  @NonNull
  public final ImageView quarterlySelectedIcon;

  @NonNull
  public final View threeMonthsBackgroundGradient;

  @NonNull
  public final ConstraintLayout monthButton;

  @NonNull
  public final TextView monthlyPrice;

  @NonNull
  public final TextView monthlyPricePerWeek;

  @NonNull
  public final ImageView monthlySelectedIcon;

  @NonNull
  public final View monthBackgroundGradient;

  /**
   * Typed as FrameLayout here, while ActivityProFeaturesBinding binds the same become_pro_button
   * id as a Button; each binding casts to the type its own layout is expected to use.
   */
  @NonNull
  public final FrameLayout becomeProButton;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView footer;

  /**
   * Called only from bind, with all thirty-one views already found. Many arguments share the
   * TextView type, so an argument out of order in bind's call would compile and silently bind the
   * wrong view.
   */
  private ActivityProPricingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon, @NonNull ScrollView scrollView, @NonNull ProgressBar loader, @NonNull LinearLayout pricingContent, @NonNull TextView twelveMonthsText, @NonNull TextView quarterText, @NonNull TextView monthText, @NonNull LinearLayout pricingOptions, @NonNull ConstraintLayout yearButton, @NonNull TextView yearlyPrice, @NonNull TextView yearlyPricePerWeek, @NonNull TextView yearlySaving, @NonNull TextView yearlyBadge, @NonNull ImageView yearlySelectedIcon, @NonNull View mostPopularSelectedBackground, @NonNull View mostPopularUnselectedBackground, @NonNull ConstraintLayout quarterButton, @NonNull TextView quarterlyPrice, @NonNull TextView quarterlyPricePerWeek, @NonNull TextView quarterlySaving, @NonNull ImageView quarterlySelectedIcon, @NonNull View threeMonthsBackgroundGradient, @NonNull ConstraintLayout monthButton, @NonNull TextView monthlyPrice, @NonNull TextView monthlyPricePerWeek, @NonNull ImageView monthlySelectedIcon, @NonNull View monthBackgroundGradient, @NonNull FrameLayout becomeProButton, @NonNull Button actionButton, @NonNull TextView footer) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.scrollView = scrollView;
    this.loader = loader;
    this.pricingContent = pricingContent;
    this.twelveMonthsText = twelveMonthsText;
    this.quarterText = quarterText;
    this.monthText = monthText;
    this.pricingOptions = pricingOptions;
    this.yearButton = yearButton;
    this.yearlyPrice = yearlyPrice;
    this.yearlyPricePerWeek = yearlyPricePerWeek;
    this.yearlySaving = yearlySaving;
    this.yearlyBadge = yearlyBadge;
    this.yearlySelectedIcon = yearlySelectedIcon;
    this.mostPopularSelectedBackground = mostPopularSelectedBackground;
    this.mostPopularUnselectedBackground = mostPopularUnselectedBackground;
    this.quarterButton = quarterButton;
    this.quarterlyPrice = quarterlyPrice;
    this.quarterlyPricePerWeek = quarterlyPricePerWeek;
    this.quarterlySaving = quarterlySaving;
    this.quarterlySelectedIcon = quarterlySelectedIcon;
    this.threeMonthsBackgroundGradient = threeMonthsBackgroundGradient;
    this.monthButton = monthButton;
    this.monthlyPrice = monthlyPrice;
    this.monthlyPricePerWeek = monthlyPricePerWeek;
    this.monthlySelectedIcon = monthlySelectedIcon;
    this.monthBackgroundGradient = monthBackgroundGradient;
    this.becomeProButton = becomeProButton;
    this.actionButton = actionButton;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityProPricingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than parent, and
    // that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_pro_pricing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from activity_pro_pricing, including one inflated elsewhere, and
   * returns only when every child exists.
   */
  @NonNull
  public static ActivityProPricingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A labelled block: every failed lookup breaks out to the code after the block, skipping the
    // return, while id keeps the value that failed.
    missingId: {
      id = R.id.close_icon;
      // This is the first of thirty lookups. Their order decides which id is reported when several
      // are missing; for example, loader is reported before footer.
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // If a view that is not a ScrollView has this id, the cast on assignment throws
      // ClassCastException instead of reaching the missing-id path.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.pricing_content;
      // pricingContent and, further down, pricingOptions are both cast to LinearLayout, so another
      // layout class under either id fails with a cast error.
      LinearLayout pricingContent = ViewBindings.findChildViewById(rootView, id);
      if (pricingContent == null) {
        break missingId;
      }

      id = R.id.twelve_months_text;
      // The three TextView lookups that follow run before any of the later views are searched; a
      // missing twelve_months_text stops the scan here.
      TextView twelveMonthsText = ViewBindings.findChildViewById(rootView, id);
      if (twelveMonthsText == null) {
        break missingId;
      }

      id = R.id.quarter_text;
      TextView quarterText = ViewBindings.findChildViewById(rootView, id);
      if (quarterText == null) {
        break missingId;
      }

      id = R.id.month_text;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.pricing_options;
      LinearLayout pricingOptions = ViewBindings.findChildViewById(rootView, id);
      if (pricingOptions == null) {
        break missingId;
      }

      id = R.id.year_button;
      ConstraintLayout yearButton = ViewBindings.findChildViewById(rootView, id);
      if (yearButton == null) {
        break missingId;
      }

      id = R.id.yearly_price;
      TextView yearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPrice == null) {
        break missingId;
      }

      id = R.id.yearly_price_per_week;
      TextView yearlyPricePerWeek = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPricePerWeek == null) {
        break missingId;
      }

      id = R.id.yearly_saving;
      TextView yearlySaving = ViewBindings.findChildViewById(rootView, id);
      if (yearlySaving == null) {
        break missingId;
      }

      id = R.id.yearly_badge;
      TextView yearlyBadge = ViewBindings.findChildViewById(rootView, id);
      if (yearlyBadge == null) {
        break missingId;
      }

      id = R.id.yearly_selected_icon;
      ImageView yearlySelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (yearlySelectedIcon == null) {
        break missingId;
      }

      id = R.id.most_popular_selected_background;
      // Assigned to View, so no class check happens for this id.
      View mostPopularSelectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (mostPopularSelectedBackground == null) {
        break missingId;
      }

      id = R.id.most_popular_unselected_background;
      View mostPopularUnselectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (mostPopularUnselectedBackground == null) {
        break missingId;
      }

      id = R.id.quarter_button;
      ConstraintLayout quarterButton = ViewBindings.findChildViewById(rootView, id);
      if (quarterButton == null) {
        break missingId;
      }

      id = R.id.quarterly_price;
      TextView quarterlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (quarterlyPrice == null) {
        break missingId;
      }

      id = R.id.quarterly_price_per_week;
      TextView quarterlyPricePerWeek = ViewBindings.findChildViewById(rootView, id);
      if (quarterlyPricePerWeek == null) {
        break missingId;
      }

      id = R.id.quarterly_saving;
      TextView quarterlySaving = ViewBindings.findChildViewById(rootView, id);
      if (quarterlySaving == null) {
        break missingId;
      }

      id = R.id.quarterly_selected_icon;
      ImageView quarterlySelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (quarterlySelectedIcon == null) {
        break missingId;
      }

      id = R.id.three_months_background_gradient;
      View threeMonthsBackgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (threeMonthsBackgroundGradient == null) {
        break missingId;
      }

      id = R.id.month_button;
      ConstraintLayout monthButton = ViewBindings.findChildViewById(rootView, id);
      if (monthButton == null) {
        break missingId;
      }

      id = R.id.monthly_price;
      TextView monthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPrice == null) {
        break missingId;
      }

      id = R.id.monthly_price_per_week;
      TextView monthlyPricePerWeek = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPricePerWeek == null) {
        break missingId;
      }

      id = R.id.monthly_selected_icon;
      ImageView monthlySelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (monthlySelectedIcon == null) {
        break missingId;
      }

      id = R.id.month_background_gradient;
      View monthBackgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (monthBackgroundGradient == null) {
        break missingId;
      }

      id = R.id.become_pro_button;
      // A Button under this id would not pass this cast, even though ActivityProFeaturesBinding
      // expects a Button for the same id.
      FrameLayout becomeProButton = ViewBindings.findChildViewById(rootView, id);
      if (becomeProButton == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.footer;
      // footer is the last lookup; reaching the return below means all thirty children were
      // present.
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // This is the only way out of the block that does not throw; rootView must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityProPricingBinding((ConstraintLayout) rootView, closeIcon, scrollView, loader, pricingContent, twelveMonthsText, quarterText, monthText, pricingOptions, yearButton, yearlyPrice, yearlyPricePerWeek, yearlySaving, yearlyBadge, yearlySelectedIcon, mostPopularSelectedBackground, mostPopularUnselectedBackground, quarterButton, quarterlyPrice, quarterlyPricePerWeek, quarterlySaving, quarterlySelectedIcon, threeMonthsBackgroundGradient, monthButton, monthlyPrice, monthlyPricePerWeek, monthlySelectedIcon, monthBackgroundGradient, becomeProButton, actionButton, footer);
    }
    // Reached only by a break. getResourceName maps the failed id to its full name, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only yearly_badge is missing, twelve lookups succeed, the thirteenth fails,
    // and the message names yearly_badge.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

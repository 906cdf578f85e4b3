/*
 * Turns the activity_coach_onboarding layout into a holder of fourteen typed view references plus
 * its ConstraintLayout root. Callers either inflate the layout through one of the inflate
 * overloads, both of which end in bind, or hand an already inflated tree straight to bind. bind
 * looks each required id up below the root in a fixed order. It calls the private constructor only
 * once every lookup has succeeded, so a binding never holds a missing view. The first absent id
 * stops the process with a NullPointerException that names that id.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout activity_coach_onboarding (screens1).
 */
public final class ActivityCoachOnboardingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the passed view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelBackButton;

  @NonNull
  public final FrameLayout phoneHolder;

  /**
   * pager and registerCoachViewPager share the ViewPager type but come from distinct ids, so each
   * references its own widget in the tree.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ViewPager registerCoachViewPager;

  @NonNull
  public final LinearLayout indicatorHolder;

  @NonNull
  public final Button onboardingNextButton;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout bottomContent;

  @NonNull
  public final View registerBackground;

  @NonNull
  public final View registerOverlay;

  @NonNull
  public final CardView registerCard;

  /**
   * Stores the references as given without checking them; being private, it is reached only from
   * bind, which has already rejected every null.
   */
  private ActivityCoachOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelBackButton,
      @NonNull FrameLayout phoneHolder,
      @NonNull ViewPager pager,
      @NonNull ViewPager registerCoachViewPager,
      @NonNull LinearLayout indicatorHolder,
      @NonNull Button onboardingNextButton,
      @NonNull ImageView phoneImage,
      @NonNull ImageView logoImage,
      @NonNull View headerBackground,
      @NonNull TextView headerText,
      @NonNull LinearLayout bottomContent,
      @NonNull View registerBackground,
      @NonNull View registerOverlay,
      @NonNull CardView registerCard) {
    this.rootView = rootView;
    this.cancelBackButton = cancelBackButton;
    this.phoneHolder = phoneHolder;
    this.pager = pager;
    this.registerCoachViewPager = registerCoachViewPager;
    this.indicatorHolder = indicatorHolder;
    this.onboardingNextButton = onboardingNextButton;
    this.phoneImage = phoneImage;
    this.logoImage = logoImage;
    this.headerBackground = headerBackground;
    this.headerText = headerText;
    this.bottomContent = bottomContent;
    this.registerBackground = registerBackground;
    this.registerOverlay = registerOverlay;
    this.registerCard = registerCard;
  }

  /**
   * Returns the same root instance on every call: the view that inflate built or the one that was
   * passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the layout root is created without
   * a parent to derive its LayoutParams from.
   */
  @NonNull
  public static ActivityCoachOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityCoachOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only shapes the root's LayoutParams and the
    // returned view is the layout root rather than parent, which is what bind needs; attaching, if
    // asked, is done by hand in the next step.
    View root = inflater.inflate(R.layout.activity_coach_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root; the cast at the end throws ClassCastException if it is
   * not a ConstraintLayout, even when every child id is found.
   */
  @NonNull
  public static ActivityCoachOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, skipping
    // construction.
    missingId: {
      // id is assigned before each lookup so that, when a lookup fails and the block is left, id
      // still holds the one that was missing.
      id = R.id.cancel_back_button;
      ImageView cancelBackButton = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order, so with two views absent, for example phone_holder and pager,
      // only phone_holder is reported.
      if (cancelBackButton == null) {
        break missingId;
      }

      id = R.id.phone_holder;
      FrameLayout phoneHolder = ViewBindings.findChildViewById(rootView, id);
      if (phoneHolder == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.register_coach_view_pager;
      ViewPager registerCoachViewPager = ViewBindings.findChildViewById(rootView, id);
      if (registerCoachViewPager == null) {
        break missingId;
      }

      id = R.id.indicator_holder;
      LinearLayout indicatorHolder = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHolder == null) {
        break missingId;
      }

      id = R.id.onboarding_next_button;
      Button onboardingNextButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingNextButton == null) {
        break missingId;
      }

      id = R.id.phone_image;
      ImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.header_background;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.bottom_content;
      LinearLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.register_background;
      View registerBackground = ViewBindings.findChildViewById(rootView, id);
      if (registerBackground == null) {
        break missingId;
      }

      id = R.id.register_overlay;
      View registerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (registerOverlay == null) {
        break missingId;
      }

      id = R.id.register_card;
      CardView registerCard = ViewBindings.findChildViewById(rootView, id);
      if (registerCard == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new ActivityCoachOnboardingBinding((ConstraintLayout) rootView, cancelBackButton, phoneHolder, pager, registerCoachViewPager, indicatorHolder, onboardingNextButton, phoneImage, logoImage, headerBackground, headerText, bottomContent, registerBackground, registerOverlay, registerCard);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name, so the
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no try block, and a layout that
    // lacks a view fails on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

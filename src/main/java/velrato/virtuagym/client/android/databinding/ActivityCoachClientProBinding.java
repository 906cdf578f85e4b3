/*
 * Collects the fourteen views of the activity_coach_client_pro layout that callers need, under a
 * CoordinatorLayout root. inflate builds the tree from the layout resource and passes it to bind,
 * which can also take a tree built elsewhere. Thirteen of the views are found by id in a fixed
 * order, while screenContainer is not looked up but is the root itself. The constructor is
 * private, so bind is the only way to get an instance, and every field is non-null once it
 * returns.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout activity_coach_client_pro (screens1).
 */
public final class ActivityCoachClientProBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView. bind assigns the cast root here instead of searching, so no id is
   * ever looked up for it.
   */
  @NonNull
  public final CoordinatorLayout screenContainer;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final ImageView memberImage;

  @NonNull
  public final LinearLayout proSwitchContainer;

  @NonNull
  public final SwitchCompat proSwitch;

  @NonNull
  public final TextView proPeriodTitle;

  /**
   * Typed as plain View, so any kind of view carrying pro_period_divider satisfies bind.
   */
  @NonNull
  public final View proPeriodDivider;

  @NonNull
  public final TextView proPeriodDescription;

  /**
   * Each date uses two separate entries. The TextInputLayout and its TextInputEditText are
   * resolved by their own ids, and bind requires both to exist.
   */
  @NonNull
  public final TextInputLayout proStartDateInputLayout;

  @NonNull
  public final TextInputEditText proStartDateText;

  @NonNull
  public final LinearLayout proEndDateContainer;

  @NonNull
  public final TextInputLayout proEndDateInputLayout;

  @NonNull
  public final TextInputEditText proEndDateText;

  @NonNull
  public final ImageView clearProEndDateButton;

  /**
   * Private, so only bind creates instances. Arguments are assigned by position, and several share
   * a type (two CoordinatorLayouts, two TextInputLayouts, two TextInputEditTexts, two ImageViews,
   * two LinearLayouts, two TextViews), so reordering them compiles but binds the wrong views.
   */
  private ActivityCoachClientProBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout screenContainer,
      @NonNull BrandAwareToolbar toolbar,
      @NonNull ImageView memberImage,
      @NonNull LinearLayout proSwitchContainer,
      @NonNull SwitchCompat proSwitch,
      @NonNull TextView proPeriodTitle,
      @NonNull View proPeriodDivider,
      @NonNull TextView proPeriodDescription,
      @NonNull TextInputLayout proStartDateInputLayout,
      @NonNull TextInputEditText proStartDateText,
      @NonNull LinearLayout proEndDateContainer,
      @NonNull TextInputLayout proEndDateInputLayout,
      @NonNull TextInputEditText proEndDateText,
      @NonNull ImageView clearProEndDateButton) {
    this.rootView = rootView;
    this.screenContainer = screenContainer;
    this.toolbar = toolbar;
    this.memberImage = memberImage;
    this.proSwitchContainer = proSwitchContainer;
    this.proSwitch = proSwitch;
    this.proPeriodTitle = proPeriodTitle;
    this.proPeriodDivider = proPeriodDivider;
    this.proPeriodDescription = proPeriodDescription;
    this.proStartDateInputLayout = proStartDateInputLayout;
    this.proStartDateText = proStartDateText;
    this.proEndDateContainer = proEndDateContainer;
    this.proEndDateInputLayout = proEndDateInputLayout;
    this.proEndDateText = proEndDateText;
    this.clearProEndDateButton = clearProEndDateButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoachClientProBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachClientProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params. Passing false keeps the returned view the
    // layout's root, and attaching is handled just below.
    View root = inflater.inflate(R.layout.activity_coach_client_pro, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoachClientProBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails with a
      // ClassCastException before any id is checked. The same cast is repeated for the rootView
      // argument below.
      CoordinatorLayout screenContainer = (CoordinatorLayout) rootView;

      // id is written before each search, so a break leaves it naming the absent view and the
      // remaining lookups are skipped. For example, a missing member_image is reported after
      // toolbar was found, without checking pro_switch_container or anything after it.
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.member_image;
      ImageView memberImage = ViewBindings.findChildViewById(rootView, id);
      if (memberImage == null) {
        break missingId;
      }

      id = R.id.pro_switch_container;
      LinearLayout proSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (proSwitchContainer == null) {
        break missingId;
      }

      id = R.id.pro_switch;
      SwitchCompat proSwitch = ViewBindings.findChildViewById(rootView, id);
      if (proSwitch == null) {
        break missingId;
      }

      id = R.id.pro_period_title;
      TextView proPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (proPeriodTitle == null) {
        break missingId;
      }

      id = R.id.pro_period_divider;
      View proPeriodDivider = ViewBindings.findChildViewById(rootView, id);
      if (proPeriodDivider == null) {
        break missingId;
      }

      id = R.id.pro_period_description;
      TextView proPeriodDescription = ViewBindings.findChildViewById(rootView, id);
      if (proPeriodDescription == null) {
        break missingId;
      }

      id = R.id.pro_start_date_input_layout;
      TextInputLayout proStartDateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (proStartDateInputLayout == null) {
        break missingId;
      }

      id = R.id.pro_start_date_text;
      TextInputEditText proStartDateText = ViewBindings.findChildViewById(rootView, id);
      if (proStartDateText == null) {
        break missingId;
      }

      id = R.id.pro_end_date_container;
      LinearLayout proEndDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (proEndDateContainer == null) {
        break missingId;
      }

      id = R.id.pro_end_date_input_layout;
      TextInputLayout proEndDateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (proEndDateInputLayout == null) {
        break missingId;
      }

      id = R.id.pro_end_date_text;
      TextInputEditText proEndDateText = ViewBindings.findChildViewById(rootView, id);
      if (proEndDateText == null) {
        break missingId;
      }

      id = R.id.clear_pro_end_date_button;
      ImageView clearProEndDateButton = ViewBindings.findChildViewById(rootView, id);
      if (clearProEndDateButton == null) {
        break missingId;
      }

      // screenContainer and the cast rootView are passed as the same object, so getRoot and
      // screenContainer always return one view.
      return new ActivityCoachClientProBinding((CoordinatorLayout) rootView, screenContainer, toolbar, memberImage, proSwitchContainer, proSwitch, proPeriodTitle, proPeriodDivider, proPeriodDescription, proStartDateInputLayout, proStartDateText, proEndDateContainer, proEndDateInputLayout, proEndDateText, clearProEndDateButton);
    }
    // getResourceName turns the failing numeric id into its package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

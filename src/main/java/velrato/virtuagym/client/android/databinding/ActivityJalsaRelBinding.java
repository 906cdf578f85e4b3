/*
 * Gives typed access to the views of the activity_jalsa_rel layout. These are a toolbar, an
 * overflow menu image, a description field with a counter, a workout images list, and four
 * dropdowns each split into a background row and a value text. Then come a starting-weights
 * switch, a days list, a no-content view, an activity list, an add button, a loader, a name field
 * and a starting-weight input. bind looks up twenty-two children in a fixed order and throws on
 * the first absent one. The root also fills screenContainer, and the description field is exposed
 * under three names.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemRecyclerView;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout activity_jalsa_rel (screens1).
 */
public final class ActivityJalsaRelBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not a child: bind fills it with the root view itself, so this field and getRoot() return the
   * same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout screenContainer;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView overflowMenu;

  @NonNull
  public final EditText jalsaRelDescription;

  @NonNull
  public final TextView descriptionCounter;

  @NonNull
  public final RecyclerView workoutImagesList;

  /**
   * Each dropdown is a LinearLayout background row paired with a TextView value. The goal, level,
   * days and privacy pairs are looked up as eight separate required children.
   */
  @NonNull
  public final LinearLayout goalDropdownBackground;

  @NonNull
  public final TextView goalDropdownValue;

  @NonNull
  public final LinearLayout levelDropdownBackground;

  @NonNull
  public final TextView levelDropdownValue;

  @NonNull
  public final LinearLayout daysDropdownBackground;

  @NonNull
  public final TextView daysDropdownValue;

  @NonNull
  public final LinearLayout privacyDropdownBackground;

  @NonNull
  public final TextView privacyDropdownValue;

  @NonNull
  public final SwitchCompat startingWeightsToggle;

  @NonNull
  public final RecyclerView jalsaRelListDays;

  @NonNull
  public final NoContentView noContent;

  @NonNull
  public final ActivityListItemRecyclerView jalsaRelListActivities;

  @NonNull
  public final BrandAwareRaisedButton buttonAdd;

  @NonNull
  public final BrandAwareLoader loader;

  /**
   * The description input under the names its users read it by: the same view as
   * jalsaRelDescription.
   */
  @NonNull
  public final EditText description;

  /**
   * Third reference to the jalsa_rel_description view. Text or listeners set through
   * jalsaRelDescription, description or descriptionInput all act on the same field.
   */
  @NonNull
  public final EditText descriptionInput;

  @NonNull
  public final EditText name;

  /**
   * Typed only as View, so any view class under starting_weight_input satisfies bind. Callers must
   * cast it to use anything more specific.
   */
  @NonNull
  public final View startingWeightInput;

  /**
   * Private, so bind is the only way to build this binding. It takes a single EditText for the
   * three description fields, which is why it has fewer parameters than there are fields.
   */
  private ActivityJalsaRelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout screenContainer,
      @NonNull BrandAwareToolbar toolbar,
      @NonNull NestedScrollView scrollView,
      @NonNull ImageView overflowMenu,
      @NonNull EditText jalsaRelDescription,
      @NonNull TextView descriptionCounter,
      @NonNull RecyclerView workoutImagesList,
      @NonNull LinearLayout goalDropdownBackground,
      @NonNull TextView goalDropdownValue,
      @NonNull LinearLayout levelDropdownBackground,
      @NonNull TextView levelDropdownValue,
      @NonNull LinearLayout daysDropdownBackground,
      @NonNull TextView daysDropdownValue,
      @NonNull LinearLayout privacyDropdownBackground,
      @NonNull TextView privacyDropdownValue,
      @NonNull SwitchCompat startingWeightsToggle,
      @NonNull RecyclerView jalsaRelListDays,
      @NonNull NoContentView noContent,
      @NonNull ActivityListItemRecyclerView jalsaRelListActivities,
      @NonNull BrandAwareRaisedButton buttonAdd,
      @NonNull BrandAwareLoader loader,
      @NonNull EditText name,
      @NonNull View startingWeightInput) {
    this.rootView = rootView;
    this.screenContainer = screenContainer;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.overflowMenu = overflowMenu;
    this.jalsaRelDescription = jalsaRelDescription;
    // Both aliases take the same argument, so the three description fields can never refer to
    // different views.
    this.description = jalsaRelDescription;
    this.descriptionInput = jalsaRelDescription;
    this.descriptionCounter = descriptionCounter;
    this.workoutImagesList = workoutImagesList;
    this.goalDropdownBackground = goalDropdownBackground;
    this.goalDropdownValue = goalDropdownValue;
    this.levelDropdownBackground = levelDropdownBackground;
    this.levelDropdownValue = levelDropdownValue;
    this.daysDropdownBackground = daysDropdownBackground;
    this.daysDropdownValue = daysDropdownValue;
    this.privacyDropdownBackground = privacyDropdownBackground;
    this.privacyDropdownValue = privacyDropdownValue;
    this.startingWeightsToggle = startingWeightsToggle;
    this.jalsaRelListDays = jalsaRelListDays;
    this.noContent = noContent;
    this.jalsaRelListActivities = jalsaRelListActivities;
    this.buttonAdd = buttonAdd;
    this.loader = loader;
    this.name = name;
    this.startingWeightInput = startingWeightInput;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJalsaRelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJalsaRelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the CoordinatorLayout root rather than the
    // parent; bind casts that root and searches it.
    View root = inflater.inflate(R.layout.activity_jalsa_rel, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJalsaRelBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the first absent child in this order is the one reported.
    // For example, if both toolbar and loader are absent, the message names toolbar, because its
    // lookup breaks out first.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException even when every child exists.
      CoordinatorLayout screenContainer = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.overflow_menu;
      ImageView overflowMenu = ViewBindings.findChildViewById(rootView, id);
      if (overflowMenu == null) {
        break missingId;
      }

      id = R.id.jalsa_rel_description;
      // This single lookup feeds three fields: jalsaRelDescription, description and
      // descriptionInput.
      EditText jalsaRelDescription = ViewBindings.findChildViewById(rootView, id);
      if (jalsaRelDescription == null) {
        break missingId;
      }

      id = R.id.description_counter;
      TextView descriptionCounter = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCounter == null) {
        break missingId;
      }

      id = R.id.workout_images_list;
      RecyclerView workoutImagesList = ViewBindings.findChildViewById(rootView, id);
      if (workoutImagesList == null) {
        break missingId;
      }

      id = R.id.goal_dropdown_background;
      LinearLayout goalDropdownBackground = ViewBindings.findChildViewById(rootView, id);
      if (goalDropdownBackground == null) {
        break missingId;
      }

      id = R.id.goal_dropdown_value;
      TextView goalDropdownValue = ViewBindings.findChildViewById(rootView, id);
      if (goalDropdownValue == null) {
        break missingId;
      }

      id = R.id.level_dropdown_background;
      LinearLayout levelDropdownBackground = ViewBindings.findChildViewById(rootView, id);
      if (levelDropdownBackground == null) {
        break missingId;
      }

      id = R.id.level_dropdown_value;
      TextView levelDropdownValue = ViewBindings.findChildViewById(rootView, id);
      if (levelDropdownValue == null) {
        break missingId;
      }

      id = R.id.days_dropdown_background;
      LinearLayout daysDropdownBackground = ViewBindings.findChildViewById(rootView, id);
      if (daysDropdownBackground == null) {
        break missingId;
      }

      id = R.id.days_dropdown_value;
      TextView daysDropdownValue = ViewBindings.findChildViewById(rootView, id);
      if (daysDropdownValue == null) {
        break missingId;
      }

      id = R.id.privacy_dropdown_background;
      LinearLayout privacyDropdownBackground = ViewBindings.findChildViewById(rootView, id);
      if (privacyDropdownBackground == null) {
        break missingId;
      }

      id = R.id.privacy_dropdown_value;
      TextView privacyDropdownValue = ViewBindings.findChildViewById(rootView, id);
      if (privacyDropdownValue == null) {
        break missingId;
      }

      id = R.id.starting_weights_toggle;
      // The return type follows the assignment. A view with this id that is not a SwitchCompat
      // throws ClassCastException here instead of reaching the missing-view report.
      SwitchCompat startingWeightsToggle = ViewBindings.findChildViewById(rootView, id);
      if (startingWeightsToggle == null) {
        break missingId;
      }

      id = R.id.jalsa_rel_list_days;
      RecyclerView jalsaRelListDays = ViewBindings.findChildViewById(rootView, id);
      if (jalsaRelListDays == null) {
        break missingId;
      }

      id = R.id.no_content;
      NoContentView noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      id = R.id.jalsa_rel_list_activities;
      // The activity list must be this RecyclerView subclass; a plain RecyclerView under this id
      // would fail the cast.
      ActivityListItemRecyclerView jalsaRelListActivities = ViewBindings.findChildViewById(rootView, id);
      if (jalsaRelListActivities == null) {
        break missingId;
      }

      id = R.id.button_add;
      BrandAwareRaisedButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.loader;
      BrandAwareLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.starting_weight_input;
      // Any view under this id passes, since only a null result breaks out.
      View startingWeightInput = ViewBindings.findChildViewById(rootView, id);
      if (startingWeightInput == null) {
        break missingId;
      }


      // The root is passed twice, as rootView and as screenContainer. This line is reached only
      // after all twenty-two lookups succeed.
      return new ActivityJalsaRelBinding((CoordinatorLayout) rootView, screenContainer, toolbar, scrollView, overflowMenu, jalsaRelDescription, descriptionCounter, workoutImagesList, goalDropdownBackground, goalDropdownValue, levelDropdownBackground, levelDropdownValue, daysDropdownBackground, daysDropdownValue, privacyDropdownBackground, privacyDropdownValue, startingWeightsToggle, jalsaRelListDays, noContent, jalsaRelListActivities, buttonAdd, loader, name, startingWeightInput);
    }
    // Resolves the recorded id to its package:type/entry name for the message. The
    // NullPointerException then propagates out of bind and, through it, out of inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

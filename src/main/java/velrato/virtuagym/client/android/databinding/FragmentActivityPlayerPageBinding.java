/*
 * Gives typed, non-null access to the views of the fragment_activity_player_page layout, so
 * callers read fields instead of searching the view tree each time. Both inflate methods create
 * the layout and end in bind, and callers that already hold an inflated root go straight to bind.
 * bind checks each required child id in a fixed order, stops at the first one absent and throws
 * with its resource name. Only when every lookup succeeds does it pass the views to the
 * constructor. Each instance just holds these references, and none of its fields can change after
 * construction.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailHistoryView;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDifficultyView;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.TordeZaCollectionView;
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView;

/**
 * View binding of layout fragment_activity_player_page (screens2): the views that its users look up.
 */
public final class FragmentActivityPlayerPageBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot. It is typed ConstraintLayout
   * because bind casts the inflated root to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on is a descendant of rootView that bind found under the id of the
   * same name in snake case, such as add_note_container for this one. bind throws rather than
   * leave any of them null.
   */
  @NonNull
  public final FrameLayout addNoteContainer;

  @NonNull
  public final CardioDataCollectionView cardio;

  @NonNull
  public final ActivityDifficultyView details;

  /**
   * Declared as plain View, as are doneCheckmarkBackground, proOnlyOverlay, proOnlyPlaceholder and
   * videoClickOverlayOverride, so only View methods are reachable on them without a cast.
   */
  @NonNull
  public final View doneBackground;

  @NonNull
  public final ImageView doneCheckmark;

  @NonNull
  public final View doneCheckmarkBackground;

  @NonNull
  public final ImageView doneSparkles;

  /**
   * A RecyclerView, so its rows come from whatever adapter and layout manager callers set; the
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView equipmentList;

  @NonNull
  public final ImageView externalOriginIcon;

  @NonNull
  public final TextView externalOriginName;

  @NonNull
  public final TextView muscleGroupPrimary;

  @NonNull
  public final TextView muscleGroupPrimaryHeading;

  @NonNull
  public final TextView muscleGroupSecondary;

  @NonNull
  public final TextView muscleGroupSecondaryHeading;

  @NonNull
  public final LinearLayout personalNoteContainer;

  @NonNull
  public final TextView personalNoteHeader;

  @NonNull
  public final TextView personalNoteText;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView playLabel;

  @NonNull
  public final TextView proOnlyLabel;

  @NonNull
  public final View proOnlyOverlay;

  @NonNull
  public final View proOnlyPlaceholder;

  @NonNull
  public final FrameLayout proOverlayLayout;

  /**
   * Declared and looked up as a TextView, so only TextView methods are available on it without a
   * cast.
   */
  @NonNull
  public final TextView recentlyWorkoutHistoryProgressBar;

  @NonNull
  public final ActivityDetailHistoryView rowAutoAdjust;

  @NonNull
  public final ImageView rpeIcon;

  /**
   * The scroll container is a descendant like the others, not the root, so getRoot and this field
   * return different views.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TordeZaCollectionView strength;

  @NonNull
  public final ActivityVideoView video;

  @NonNull
  public final View videoClickOverlayOverride;

  @NonNull
  public final TextView workoutManagerDifficulty;

  @NonNull
  public final TextView workoutManagerDifficultyProOnly;

  @NonNull
  public final TextView workoutManagerMediaNote;

  @NonNull
  public final LinearLayout workoutManagerRequiredEquipmentLayout;

  @NonNull
  public final LinearLayout workoutNoteContainer;

  @NonNull
  public final TextView workoutNoteHeader;

  @NonNull
  public final TextView workoutNoteText;

  public FragmentActivityPlayerPageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout addNoteContainer, @NonNull CardioDataCollectionView cardio, @NonNull ActivityDifficultyView details, @NonNull View doneBackground, @NonNull ImageView doneCheckmark, @NonNull View doneCheckmarkBackground, @NonNull ImageView doneSparkles, @NonNull RecyclerView equipmentList, @NonNull ImageView externalOriginIcon, @NonNull TextView externalOriginName, @NonNull TextView muscleGroupPrimary, @NonNull TextView muscleGroupPrimaryHeading, @NonNull TextView muscleGroupSecondary, @NonNull TextView muscleGroupSecondaryHeading, @NonNull LinearLayout personalNoteContainer, @NonNull TextView personalNoteHeader, @NonNull TextView personalNoteText, @NonNull ImageView playIcon, @NonNull TextView playLabel, @NonNull TextView proOnlyLabel, @NonNull View proOnlyOverlay, @NonNull View proOnlyPlaceholder, @NonNull FrameLayout proOverlayLayout, @NonNull TextView recentlyWorkoutHistoryProgressBar, @NonNull ActivityDetailHistoryView rowAutoAdjust, @NonNull ImageView rpeIcon, @NonNull NestedScrollView scrollView, @NonNull TordeZaCollectionView strength, @NonNull ActivityVideoView video, @NonNull View videoClickOverlayOverride, @NonNull TextView workoutManagerDifficulty, @NonNull TextView workoutManagerDifficultyProOnly, @NonNull TextView workoutManagerMediaNote, @NonNull LinearLayout workoutManagerRequiredEquipmentLayout, @NonNull LinearLayout workoutNoteContainer, @NonNull TextView workoutNoteHeader, @NonNull TextView workoutNoteText) {
    this.rootView = rootView;
    this.addNoteContainer = addNoteContainer;
    this.cardio = cardio;
    this.details = details;
    this.doneBackground = doneBackground;
    this.doneCheckmark = doneCheckmark;
    this.doneCheckmarkBackground = doneCheckmarkBackground;
    this.doneSparkles = doneSparkles;
    this.equipmentList = equipmentList;
    this.externalOriginIcon = externalOriginIcon;
    this.externalOriginName = externalOriginName;
    this.muscleGroupPrimary = muscleGroupPrimary;
    this.muscleGroupPrimaryHeading = muscleGroupPrimaryHeading;
    this.muscleGroupSecondary = muscleGroupSecondary;
    this.muscleGroupSecondaryHeading = muscleGroupSecondaryHeading;
    this.personalNoteContainer = personalNoteContainer;
    this.personalNoteHeader = personalNoteHeader;
    this.personalNoteText = personalNoteText;
    this.playIcon = playIcon;
    this.playLabel = playLabel;
    this.proOnlyLabel = proOnlyLabel;
    this.proOnlyOverlay = proOnlyOverlay;
    this.proOnlyPlaceholder = proOnlyPlaceholder;
    this.proOverlayLayout = proOverlayLayout;
    this.recentlyWorkoutHistoryProgressBar = recentlyWorkoutHistoryProgressBar;
    this.rowAutoAdjust = rowAutoAdjust;
    this.rpeIcon = rpeIcon;
    this.scrollView = scrollView;
    this.strength = strength;
    this.video = video;
    this.videoClickOverlayOverride = videoClickOverlayOverride;
    this.workoutManagerDifficulty = workoutManagerDifficulty;
    this.workoutManagerDifficultyProOnly = workoutManagerDifficultyProOnly;
    this.workoutManagerMediaNote = workoutManagerMediaNote;
    this.workoutManagerRequiredEquipmentLayout = workoutManagerRequiredEquipmentLayout;
    this.workoutNoteContainer = workoutNoteContainer;
    this.workoutNoteHeader = workoutNoteHeader;
    this.workoutNoteText = workoutNoteText;
  }

  /**
   * Returns the same object bind received, already typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no container, the inflater cannot turn the
   * root's layout_ attributes into LayoutParams, so the root carries none until something adds it
   * to a parent.
   */
  @NonNull
  public static FragmentActivityPlayerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is then called on it. With
   * attachToParent false, the parent, if any, only supplies LayoutParams and is left unchanged.
   */
  @NonNull
  public static FragmentActivityPlayerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false for attaching lets the parent build LayoutParams from the
    // root's layout_ attributes while the call still returns the layout root. With true, the
    // inflater would return the parent instead, which bind could not use as this root.
    View root = inflater.inflate(R.layout.fragment_activity_player_page, parent, false);
    if (attachToParent) {
      // Adding the root here, after inflation, gives the same attachment as the inflater would but
      // keeps root pointing at the layout's own top view.
      parent.addView(root);
    }
    // bind searches only below root, so attaching first does not change which views it finds.
    return bind(root);
  }

  /**
   * Requires an already inflated root that is a ConstraintLayout and holds every listed id below
   * it. It returns a new binding on each call, so two calls on one root give two objects sharing
   * the same views.
   */
  @NonNull
  public static FragmentActivityPlayerPageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it stays in scope after a break and still holds the id
    // of the view that was not found.
    int id;
    // Labeled block: the only normal way out is the return at its end, and each break jumps past
    // that return to the throw below.
    missingId: {
      // id is set before each lookup so a failure reports that exact id. For example, if
      // add_note_container is found but cardio is not, the break at the cardio check leaves id
      // equal to R.id.cardio.
      id = R.id.add_note_container;
      // findChildViewById searches the root's descendants at any depth but never matches the root
      // itself. Its generic result is cast to the declared type on assignment, so a view of a
      // different class under this id throws ClassCastException here rather than the missing-view
      // error.
      FrameLayout addNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (addNoteContainer == null) {
        break missingId;
      }
      // The order of these checks decides which id is reported when several views are absent: the
      // first one in this sequence wins, and the rest are never checked.
      id = R.id.cardio;
      CardioDataCollectionView cardio = ViewBindings.findChildViewById(rootView, id);
      if (cardio == null) {
        break missingId;
      }
      id = R.id.details;
      ActivityDifficultyView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }
      id = R.id.done_background;
      View doneBackground = ViewBindings.findChildViewById(rootView, id);
      if (doneBackground == null) {
        break missingId;
      }
      id = R.id.done_checkmark;
      ImageView doneCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (doneCheckmark == null) {
        break missingId;
      }
      id = R.id.done_checkmark_background;
      View doneCheckmarkBackground = ViewBindings.findChildViewById(rootView, id);
      if (doneCheckmarkBackground == null) {
        break missingId;
      }
      id = R.id.done_sparkles;
      ImageView doneSparkles = ViewBindings.findChildViewById(rootView, id);
      if (doneSparkles == null) {
        break missingId;
      }
      id = R.id.equipment_list;
      RecyclerView equipmentList = ViewBindings.findChildViewById(rootView, id);
      if (equipmentList == null) {
        break missingId;
      }
      id = R.id.external_origin_icon;
      ImageView externalOriginIcon = ViewBindings.findChildViewById(rootView, id);
      if (externalOriginIcon == null) {
        break missingId;
      }
      id = R.id.external_origin_name;
      TextView externalOriginName = ViewBindings.findChildViewById(rootView, id);
      if (externalOriginName == null) {
        break missingId;
      }
      id = R.id.muscle_group_primary;
      TextView muscleGroupPrimary = ViewBindings.findChildViewById(rootView, id);
      if (muscleGroupPrimary == null) {
        break missingId;
      }
      id = R.id.muscle_group_primary_heading;
      TextView muscleGroupPrimaryHeading = ViewBindings.findChildViewById(rootView, id);
      if (muscleGroupPrimaryHeading == null) {
        break missingId;
      }
      id = R.id.muscle_group_secondary;
      TextView muscleGroupSecondary = ViewBindings.findChildViewById(rootView, id);
      if (muscleGroupSecondary == null) {
        break missingId;
      }
      id = R.id.muscle_group_secondary_heading;
      TextView muscleGroupSecondaryHeading = ViewBindings.findChildViewById(rootView, id);
      if (muscleGroupSecondaryHeading == null) {
        break missingId;
      }
      id = R.id.personal_note_container;
      LinearLayout personalNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalNoteContainer == null) {
        break missingId;
      }
      id = R.id.personal_note_header;
      TextView personalNoteHeader = ViewBindings.findChildViewById(rootView, id);
      if (personalNoteHeader == null) {
        break missingId;
      }
      id = R.id.personal_note_text;
      TextView personalNoteText = ViewBindings.findChildViewById(rootView, id);
      if (personalNoteText == null) {
        break missingId;
      }
      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }
      id = R.id.play_label;
      TextView playLabel = ViewBindings.findChildViewById(rootView, id);
      if (playLabel == null) {
        break missingId;
      }
      id = R.id.pro_only_label;
      TextView proOnlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (proOnlyLabel == null) {
        break missingId;
      }
      id = R.id.pro_only_overlay;
      View proOnlyOverlay = ViewBindings.findChildViewById(rootView, id);
      if (proOnlyOverlay == null) {
        break missingId;
      }
      id = R.id.pro_only_placeholder;
      View proOnlyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (proOnlyPlaceholder == null) {
        break missingId;
      }
      id = R.id.pro_overlay_layout;
      FrameLayout proOverlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (proOverlayLayout == null) {
        break missingId;
      }
      id = R.id.recently_workout_history_progress_bar;
      TextView recentlyWorkoutHistoryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (recentlyWorkoutHistoryProgressBar == null) {
        break missingId;
      }
      id = R.id.row_auto_adjust;
      // Typed as ActivityDetailHistoryView; as with every lookup here, the id only needs to appear
      // somewhere below the root.
      ActivityDetailHistoryView rowAutoAdjust = ViewBindings.findChildViewById(rootView, id);
      if (rowAutoAdjust == null) {
        break missingId;
      }
      id = R.id.rpe_icon;
      ImageView rpeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rpeIcon == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.strength;
      TordeZaCollectionView strength = ViewBindings.findChildViewById(rootView, id);
      if (strength == null) {
        break missingId;
      }
      id = R.id.video;
      // Held as ActivityVideoView; the binding only stores the reference and does not start, stop
      // or release it.
      ActivityVideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }
      id = R.id.video_click_overlay_override;
      View videoClickOverlayOverride = ViewBindings.findChildViewById(rootView, id);
      if (videoClickOverlayOverride == null) {
        break missingId;
      }
      id = R.id.workout_manager_difficulty;
      TextView workoutManagerDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (workoutManagerDifficulty == null) {
        break missingId;
      }
      id = R.id.workout_manager_difficulty_pro_only;
      TextView workoutManagerDifficultyProOnly = ViewBindings.findChildViewById(rootView, id);
      if (workoutManagerDifficultyProOnly == null) {
        break missingId;
      }
      id = R.id.workout_manager_media_note;
      TextView workoutManagerMediaNote = ViewBindings.findChildViewById(rootView, id);
      if (workoutManagerMediaNote == null) {
        break missingId;
      }
      id = R.id.workout_manager_required_equipment_layout;
      LinearLayout workoutManagerRequiredEquipmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (workoutManagerRequiredEquipmentLayout == null) {
        break missingId;
      }
      id = R.id.workout_note_container;
      LinearLayout workoutNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (workoutNoteContainer == null) {
        break missingId;
      }
      id = R.id.workout_note_header;
      TextView workoutNoteHeader = ViewBindings.findChildViewById(rootView, id);
      if (workoutNoteHeader == null) {
        break missingId;
      }
      id = R.id.workout_note_text;
      TextView workoutNoteText = ViewBindings.findChildViewById(rootView, id);
      if (workoutNoteText == null) {
        break missingId;
      }

      // Views are passed by position, and many share a declared type (TextView, ImageView, View),
      // so the argument order must match the constructor's parameter order; the compiler would not
      // catch two TextViews swapped. The cast throws ClassCastException if the root is not a
      // ConstraintLayout, even after every child was found.
      return new FragmentActivityPlayerPageBinding((ConstraintLayout) rootView, addNoteContainer, cardio, details, doneBackground, doneCheckmark, doneCheckmarkBackground, doneSparkles, equipmentList, externalOriginIcon, externalOriginName, muscleGroupPrimary, muscleGroupPrimaryHeading, muscleGroupSecondary, muscleGroupSecondaryHeading, personalNoteContainer, personalNoteHeader, personalNoteText, playIcon, playLabel, proOnlyLabel, proOnlyOverlay, proOnlyPlaceholder, proOverlayLayout, recentlyWorkoutHistoryProgressBar, rowAutoAdjust, rpeIcon, scrollView, strength, video, videoClickOverlayOverride, workoutManagerDifficulty, workoutManagerDifficultyProOnly, workoutManagerMediaNote, workoutManagerRequiredEquipmentLayout, workoutNoteContainer, workoutNoteHeader, workoutNoteText);
    }
    // Reached only through a break. A local String may reuse the label's name because Java keeps
    // labels in a separate namespace. getResourceName gives the full package:type/entry form and
    // throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The result is a NullPointerException that reports a missing view rather than a null
    // dereference, with a message such as "Missing required view with ID: <package>:id/cardio".
    // Code that catches NullPointerException around bind will catch this too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

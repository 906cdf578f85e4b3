/*
 * Binds the activity_activity_detail layout. bind looks up fifty-two required children under a
 * RelativeLayout root in a fixed order, stops at the first one that is absent and throws with its
 * resource name. Otherwise it hands them all to the constructor in lookup order. The constructor
 * stores each child in a field and stores the history and video views a second time under other
 * names, so fifty-five fields come from fifty-two lookups plus the root.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailHistoryView;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDifficultyView;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityTimePickerView;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.TordeZaCollectionView;
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView;
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView;

public final class ActivityActivityDetailBinding implements ViewBinding {
	/**
	 * FloatingActionButton found under R.id.fab. It is the eighth lookup and the ninth constructor
	 * argument, counting the root.
	 */
	@NonNull
	public final FloatingActionButton fab;
	@NonNull
	public final TextView footerLabelText;
	@NonNull
	public final ConstraintLayout footerLayout;
	@NonNull
	public final BrandAwareTextView footerText;
	@NonNull
	public final ActivityDetailHistoryView historyView;
	@NonNull
	public final ConstraintLayout infoLayout;
	/**
	 * valueText1 to valueText3 come from the textView3, textView4 and textView5 parameters.
	 * valueText4 and valueText5 come from textView6 and textView7, which follow the thumbnail,
	 * content and scroll views, so field and parameter numbers differ by two.
	 */
	@NonNull
	public final TextView valueText1;
	@NonNull
	public final TextView valueText2;
	@NonNull
	public final TextView valueText3;
	@NonNull
	public final TextView valueText4;
	@NonNull
	public final TextView valueText5;
	/**
	 * The first of three ConstraintLayout parameters. infoLayout is the second and footerLayout
	 * the third, and all three are found by id below the root.
	 */
	@NonNull
	public final ConstraintLayout containerLayout;
	/**
	 * CardioDataCollectionView found under R.id.cardio_data_view as the third lookup. tordeZaView
	 * is a separate collection view found much later under torde_za_view.
	 */
	@NonNull
	public final CardioDataCollectionView cardioDataView;
	@NonNull
	public final RelativeLayout contentLayout;
	/**
	 * Both BrandAwareTextView parameters share a type: the first becomes descriptionText and the
	 * second becomes footerText.
	 */
	@NonNull
	public final BrandAwareTextView descriptionText;
	/**
	 * The four dividers are plain Views taken from the parameters view, view2, view3 and view4 in
	 * that order. Their numbering lines up even though they sit far apart in the argument list.
	 */
	@NonNull
	public final View dividerView;
	@NonNull
	public final View dividerView2;
	@NonNull
	public final View dividerView3;
	@NonNull
	public final View dividerView4;
	/**
	 * Of the two ImageView parameters without descriptive names, imageView fills this field and
	 * imageView2 fills thumbnailImage.
	 */
	@NonNull
	public final ImageView imageView;
	/**
	 * MuscleGroupsView found under muscle_groups_view. The primary and secondary muscle group
	 * TextViews are separate required lookups further down.
	 */
	@NonNull
	public final MuscleGroupsView muscleGroupsView;
	@NonNull
	public final BrandAwareRaisedButton raisedButton;
	@NonNull
	public final RecyclerView recyclerView;
	/**
	 * The layout root, taken from the first RelativeLayout parameter. The second RelativeLayout
	 * parameter becomes contentLayout, a child found under R.id.content_layout.
	 */
	@NonNull
	public final RelativeLayout rootView;
	@NonNull
	public final NestedScrollView scrollView;
	@NonNull
	public final TordeZaCollectionView tordeZaView;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final ImageView thumbnailImage;
	@NonNull
	public final BrandAwareToolbar toolbar;
	/**
	 * Fed by the parameter named textView, the first TextView without a number. subtitleText takes
	 * textView2 and footerLabelText takes textView8.
	 */
	@NonNull
	public final TextView titleText;
	@NonNull
	public final ActivityVideoView videoView;
	@NonNull
	public final ImageView trackerIcon;
	@NonNull
	public final TextView tracker;
	@NonNull
	public final ImageView equipmentIcon;
	@NonNull
	public final TextView startedText;
	@NonNull
	public final TextView primaryMuscleGroupsText;
	@NonNull
	public final TextView primaryMuscleGroupsTitle;
	@NonNull
	public final TextView secondaryMuscleGroupsText;
	@NonNull
	public final TextView notAvailableText;
	@NonNull
	public final TextView activityDifficultyTitle;
	@NonNull
	public final TextView freemiumText;
	@NonNull
	public final TextView previousStatsHeaderText;
	/**
	 * Typed as plain View, as are timeBasedViews, workoutNoteText, personalNoteText and comments.
	 * bind fetches them without a narrower type, so callers get only View methods unless they
	 * cast.
	 */
	@NonNull
	public final View repBasedViews;
	@NonNull
	public final View timeBasedViews;
	@NonNull
	public final View workoutNoteText;
	@NonNull
	public final View personalNoteText;
	/**
	 * Unlike workoutNoteText, this field is a TextView. The inner texts and the icons are separate
	 * lookups by their own ids.
	 */
	@NonNull
	public final TextView workoutNoteInnerText;
	@NonNull
	public final TextView personalNoteInnerText;
	@NonNull
	public final ImageView workoutNoteIcon;
	@NonNull
	public final ImageView personalNoteIcon;
	@NonNull
	public final View comments;
	/**
	 * ActivityTimePickerView found under R.id.time_picker. Like every child here it is required,
	 * so the layout must always contain it.
	 */
	@NonNull
	public final ActivityTimePickerView timePicker;
	/**
	 * Typed ActivityDifficultyView; it is both the last constructor argument and the last lookup
	 * in bind.
	 */
	@NonNull
	public final ActivityDifficultyView difficultyContainer;
	/**
	 * The history view and the video view under the names the detail presenter reads them by: the
	 * same views as historyView and videoView.
	 */
	@NonNull
	public final ActivityDetailHistoryView previousStatsView;
	@NonNull
	public final ActivityVideoView videoPlayer;

	/**
	 * Takes fifty-three parameters: the root first, then the fifty-two children in exactly the
	 * order bind looks them up. The later, named parameters map one to one onto same-named fields.
	 * The early generic names such as textView, view2 and constraintLayout3 do not match field
	 * names, so the assignments below are the only record of which argument feeds which field.
	 */
	public ActivityActivityDetailBinding(@NonNull RelativeLayout relativeLayout, @NonNull BrandAwareRaisedButton brandAwareRaisedButton, @NonNull ConstraintLayout constraintLayout, @NonNull CardioDataCollectionView cardioDataCollectionView, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull FloatingActionButton floatingActionButton, @NonNull View view2, @NonNull ActivityDetailHistoryView activityDetailHistoryView, @NonNull TextView textView2, @NonNull View view3, @NonNull MuscleGroupsView muscleGroupsView, @NonNull ConstraintLayout constraintLayout2, @NonNull BrandAwareTextView brandAwareTextView, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull ImageView imageView2, @NonNull RelativeLayout relativeLayout2, @NonNull NestedScrollView nestedScrollView, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TordeZaCollectionView tordeZaCollectionView, @NonNull BrandAwareToolbar brandAwareToolbar, @NonNull ActivityVideoView activityVideoView, @NonNull View view4, @NonNull ConstraintLayout constraintLayout3, @NonNull BrandAwareTextView brandAwareTextView2, @NonNull TextView textView8, @NonNull ImageView trackerIcon, @NonNull TextView tracker, @NonNull ImageView equipmentIcon, @NonNull TextView startedText, @NonNull TextView primaryMuscleGroupsText, @NonNull TextView primaryMuscleGroupsTitle, @NonNull TextView secondaryMuscleGroupsText, @NonNull TextView notAvailableText, @NonNull TextView activityDifficultyTitle, @NonNull TextView freemiumText, @NonNull TextView previousStatsHeaderText, @NonNull View repBasedViews, @NonNull View timeBasedViews, @NonNull View workoutNoteText, @NonNull View personalNoteText, @NonNull TextView workoutNoteInnerText, @NonNull TextView personalNoteInnerText, @NonNull ImageView workoutNoteIcon, @NonNull ImageView personalNoteIcon, @NonNull View comments, @NonNull ActivityTimePickerView timePicker, @NonNull ActivityDifficultyView difficultyContainer) {
		// The root is the view bind received, cast to RelativeLayout, not a child found by id.
		this.rootView = relativeLayout;
		this.raisedButton = brandAwareRaisedButton;
		this.containerLayout = constraintLayout;
		this.cardioDataView = cardioDataCollectionView;
		this.dividerView = view;
		this.recyclerView = recyclerView;
		this.imageView = imageView;
		this.titleText = textView;
		this.fab = floatingActionButton;
		this.dividerView2 = view2;
		this.historyView = activityDetailHistoryView;
		this.subtitleText = textView2;
		this.dividerView3 = view3;
		this.muscleGroupsView = muscleGroupsView;
		this.infoLayout = constraintLayout2;
		this.descriptionText = brandAwareTextView;
		this.valueText1 = textView3;
		this.valueText2 = textView4;
		this.valueText3 = textView5;
		this.thumbnailImage = imageView2;
		this.contentLayout = relativeLayout2;
		this.scrollView = nestedScrollView;
		this.valueText4 = textView6;
		this.valueText5 = textView7;
		this.tordeZaView = tordeZaCollectionView;
		this.toolbar = brandAwareToolbar;
		this.videoView = activityVideoView;
		this.dividerView4 = view4;
		this.footerLayout = constraintLayout3;
		this.footerText = brandAwareTextView2;
		// textView8, the last numbered TextView, goes to footerLabelText rather than to a
		// valueText field.
		this.footerLabelText = textView8;
		this.trackerIcon = trackerIcon;
		this.tracker = tracker;
		this.equipmentIcon = equipmentIcon;
		this.startedText = startedText;
		this.primaryMuscleGroupsText = primaryMuscleGroupsText;
		this.primaryMuscleGroupsTitle = primaryMuscleGroupsTitle;
		this.secondaryMuscleGroupsText = secondaryMuscleGroupsText;
		this.notAvailableText = notAvailableText;
		this.activityDifficultyTitle = activityDifficultyTitle;
		this.freemiumText = freemiumText;
		this.previousStatsHeaderText = previousStatsHeaderText;
		this.repBasedViews = repBasedViews;
		this.timeBasedViews = timeBasedViews;
		this.workoutNoteText = workoutNoteText;
		this.personalNoteText = personalNoteText;
		this.workoutNoteInnerText = workoutNoteInnerText;
		this.personalNoteInnerText = personalNoteInnerText;
		this.workoutNoteIcon = workoutNoteIcon;
		this.personalNoteIcon = personalNoteIcon;
		this.comments = comments;
		this.timePicker = timePicker;
		this.difficultyContainer = difficultyContainer;
		// Has no parameter of its own and reuses the history view argument. bind therefore looks
		// up no second id for it, and the two fields cannot diverge.
		this.previousStatsView = activityDetailHistoryView;
		// Likewise reuses the video view argument, which is found under R.id.video_view.
		this.videoPlayer = activityVideoView;
	}

	@Override // androidx.viewbinding.ViewBinding
	@NonNull
	public View getRoot() {
		return this.rootView;
	}

  @NonNull
  public static ActivityActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is not attached anywhere and its XML layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the RelativeLayout root itself. When attachToParent is
    // true the root is added afterwards, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityDetailBinding bind(@NonNull View rootView) {
    // The labelled block lets any failed lookup leave through one break while id still holds the
    // id that was just tried.
    int id;
    missingId: {
      // The first of fifty-two lookups. When several views are missing, only the earliest in this
      // sequence is named in the exception.
      id = R.id.raised_button;
      BrandAwareRaisedButton raisedButton = ViewBindings.findChildViewById(rootView, id);
      if (raisedButton == null) {
        break missingId;
      }
      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }
      id = R.id.cardio_data_view;
      CardioDataCollectionView cardioDataView = ViewBindings.findChildViewById(rootView, id);
      if (cardioDataView == null) {
        break missingId;
      }
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // image_view here and thumbnail_image later are both plain ImageViews, so mixing them up
      // would compile and would only show on screen.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }
      id = R.id.divider_view2;
      View dividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView2 == null) {
        break missingId;
      }
      // This single history_view lookup feeds both historyView and previousStatsView.
      id = R.id.history_view;
      ActivityDetailHistoryView historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.divider_view3;
      View dividerView3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView3 == null) {
        break missingId;
      }
      id = R.id.muscle_groups_view;
      MuscleGroupsView muscleGroupsView = ViewBindings.findChildViewById(rootView, id);
      if (muscleGroupsView == null) {
        break missingId;
      }
      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }
      id = R.id.description_text;
      BrandAwareTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      // value_text1 to value_text3 are found together here, but value_text4 and value_text5 only
      // after the scroll view. Each one must exist or bind stops.
      id = R.id.value_text1;
      TextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }
      id = R.id.value_text2;
      TextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }
      id = R.id.value_text3;
      TextView valueText3 = ViewBindings.findChildViewById(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }
      // thumbnail_image is the second ImageView without a descriptive name; its value goes to the
      // imageView2 parameter.
      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }
      // content_layout is a RelativeLayout like the root, but it is a child found by id. The root
      // itself is never searched for by id.
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.value_text4;
      TextView valueText4 = ViewBindings.findChildViewById(rootView, id);
      if (valueText4 == null) {
        break missingId;
      }
      id = R.id.value_text5;
      TextView valueText5 = ViewBindings.findChildViewById(rootView, id);
      if (valueText5 == null) {
        break missingId;
      }
      id = R.id.torde_za_view;
      TordeZaCollectionView tordeZaView = ViewBindings.findChildViewById(rootView, id);
      if (tordeZaView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The only video_view lookup; its result is stored as both videoView and videoPlayer.
      id = R.id.video_view;
      ActivityVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }
      id = R.id.divider_view4;
      View dividerView4 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView4 == null) {
        break missingId;
      }
      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      // footer_text is a BrandAwareTextView and footer_label_text a plain TextView. The footer
      // layout, text and label are three independent lookups, none found through another.
      id = R.id.footer_text;
      BrandAwareTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      id = R.id.footer_label_text;
      TextView footerLabelText = ViewBindings.findChildViewById(rootView, id);
      if (footerLabelText == null) {
        break missingId;
      }
      // From tracker_icon onward, local names, field names and parameter names are the same, so
      // the constructor call below lists them in matching order.
      id = R.id.tracker_icon;
      ImageView trackerIcon = ViewBindings.findChildViewById(rootView, id);
      if (trackerIcon == null) {
        break missingId;
      }
      id = R.id.tracker;
      TextView tracker = ViewBindings.findChildViewById(rootView, id);
      if (tracker == null) {
        break missingId;
      }
      id = R.id.equipment_icon;
      ImageView equipmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (equipmentIcon == null) {
        break missingId;
      }
      id = R.id.started_text;
      TextView startedText = ViewBindings.findChildViewById(rootView, id);
      if (startedText == null) {
        break missingId;
      }
      id = R.id.primary_muscle_groups_text;
      TextView primaryMuscleGroupsText = ViewBindings.findChildViewById(rootView, id);
      if (primaryMuscleGroupsText == null) {
        break missingId;
      }
      id = R.id.primary_muscle_groups_title;
      TextView primaryMuscleGroupsTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryMuscleGroupsTitle == null) {
        break missingId;
      }
      id = R.id.secondary_muscle_groups_text;
      TextView secondaryMuscleGroupsText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryMuscleGroupsText == null) {
        break missingId;
      }
      id = R.id.not_available_text;
      TextView notAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableText == null) {
        break missingId;
      }
      id = R.id.activity_difficulty_title;
      TextView activityDifficultyTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityDifficultyTitle == null) {
        break missingId;
      }
      id = R.id.freemium_text;
      TextView freemiumText = ViewBindings.findChildViewById(rootView, id);
      if (freemiumText == null) {
        break missingId;
      }
      id = R.id.previous_stats_header_text;
      TextView previousStatsHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (previousStatsHeaderText == null) {
        break missingId;
      }
      // findChildViewById casts its result to whatever the local variable declares. For a narrower
      // type such as TextView, a view of another class in the layout throws ClassCastException;
      // these plain View locals accept any view.
      id = R.id.rep_based_views;
      View repBasedViews = ViewBindings.findChildViewById(rootView, id);
      if (repBasedViews == null) {
        break missingId;
      }
      id = R.id.time_based_views;
      View timeBasedViews = ViewBindings.findChildViewById(rootView, id);
      if (timeBasedViews == null) {
        break missingId;
      }
      // workout_note_text and personal_note_text are fetched as plain Views. Their inner TextViews
      // and icons are fetched under separate ids just below.
      id = R.id.workout_note_text;
      View workoutNoteText = ViewBindings.findChildViewById(rootView, id);
      if (workoutNoteText == null) {
        break missingId;
      }
      id = R.id.personal_note_text;
      View personalNoteText = ViewBindings.findChildViewById(rootView, id);
      if (personalNoteText == null) {
        break missingId;
      }
      id = R.id.workout_note_inner_text;
      TextView workoutNoteInnerText = ViewBindings.findChildViewById(rootView, id);
      if (workoutNoteInnerText == null) {
        break missingId;
      }
      id = R.id.personal_note_inner_text;
      TextView personalNoteInnerText = ViewBindings.findChildViewById(rootView, id);
      if (personalNoteInnerText == null) {
        break missingId;
      }
      id = R.id.workout_note_icon;
      ImageView workoutNoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (workoutNoteIcon == null) {
        break missingId;
      }
      id = R.id.personal_note_icon;
      ImageView personalNoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (personalNoteIcon == null) {
        break missingId;
      }
      // comments is looked up as a plain View under R.id.comments, like the other untyped
      // containers.
      id = R.id.comments;
      View comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }
      id = R.id.time_picker;
      ActivityTimePickerView timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }
      // The last lookup; reaching the constructor call means all fifty-two children were found.
      id = R.id.difficulty_container;
      ActivityDifficultyView difficultyContainer = ViewBindings.findChildViewById(rootView, id);
      if (difficultyContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast matches the rootView field type, and any other root class throws
      // ClassCastException. The arguments follow lookup order, which is also the constructor's
      // parameter order.
      return new ActivityActivityDetailBinding((RelativeLayout) rootView, raisedButton, containerLayout, cardioDataView, dividerView, recyclerView, imageView, titleText, fab, dividerView2, historyView, subtitleText, dividerView3, muscleGroupsView, infoLayout, descriptionText, valueText1, valueText2, valueText3, thumbnailImage, contentLayout, scrollView, valueText4, valueText5, tordeZaView, toolbar, videoView, dividerView4, footerLayout, footerText, footerLabelText, trackerIcon, tracker, equipmentIcon, startedText, primaryMuscleGroupsText, primaryMuscleGroupsTitle, secondaryMuscleGroupsText, notAvailableText, activityDifficultyTitle, freemiumText, previousStatsHeaderText, repBasedViews, timeBasedViews, workoutNoteText, personalNoteText, workoutNoteInnerText, personalNoteInnerText, workoutNoteIcon, personalNoteIcon, comments, timePicker, difficultyContainer);
    }
    // Reached only through a break. The message ends with the resource name of the first missing
    // id, and the exception type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

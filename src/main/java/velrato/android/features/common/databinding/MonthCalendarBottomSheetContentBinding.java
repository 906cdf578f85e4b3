/*
 * Gives callers direct references to the views of the month calendar bottom sheet layout. The
 * static inflate method inflates the layout without a parent, then looks up twenty-one child ids
 * in a fixed order. The first id that is not found stops the search and becomes an exception, so a
 * binding exists only when every lookup succeeded. Nineteen of the found views, plus the root, go
 * through the constructor into public final fields that are not reassigned afterwards, and getRoot
 * hands the root back to the caller.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.virtuagym.pro.huxsport.R;

public final class MonthCalendarBottomSheetContentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, stored after inflate casts it to ConstraintLayout; getRoot
   * returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandAwareRaisedButton actionButton;

  @NonNull
  public final ImageView bookingImage;

  @NonNull
  public final TextView bookingLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView exerciseImage;

  @NonNull
  public final TextView exerciseLabel;

  @NonNull
  public final LinearLayout fromCard;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final TextView fromSelectedDate;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final LinearLayout rowContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout untilCard;

  @NonNull
  public final TextView untilLabel;

  @NonNull
  public final TextView untilSelectedDate;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the given views as they are, without checking them; inflate calls it only after every
   * lookup has returned non-null, so a direct caller must supply matching views itself.
   */
  public MonthCalendarBottomSheetContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandAwareRaisedButton actionButton, @NonNull ImageView bookingImage,
      @NonNull TextView bookingLabel, @NonNull View divider, @NonNull TextView errorMessage,
      @NonNull ImageView exerciseImage, @NonNull TextView exerciseLabel,
      @NonNull LinearLayout fromCard, @NonNull TextView fromLabel,
      @NonNull TextView fromSelectedDate, @NonNull TextView headerText, @NonNull ImageView nextButton,
      @NonNull ImageView previousButton, @NonNull LinearLayout rowContainer, @NonNull TextView title,
      @NonNull LinearLayout untilCard, @NonNull TextView untilLabel,
      @NonNull TextView untilSelectedDate, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bookingImage = bookingImage;
    this.bookingLabel = bookingLabel;
    this.divider = divider;
    this.errorMessage = errorMessage;
    this.exerciseImage = exerciseImage;
    this.exerciseLabel = exerciseLabel;
    this.fromCard = fromCard;
    this.fromLabel = fromLabel;
    this.fromSelectedDate = fromSelectedDate;
    this.headerText = headerText;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.rowContainer = rowContainer;
    this.title = title;
    this.untilCard = untilCard;
    this.untilLabel = untilLabel;
    this.untilSelectedDate = untilSelectedDate;
    this.viewPager = viewPager;
  }

  /**
   * Returns the one root stored at construction, typed as View as ViewBinding declares.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthCalendarBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false the call returns the layout's own root, detached
    // from any hierarchy, and the root's XML layout_ attributes are not turned into layout params,
    // so the caller has to add the root to a parent itself.
    View rootView = inflater.inflate(R.layout.month_calendar_bottom_sheet_content, null, false);
    // Set before each lookup so that, after a break, it still holds the id whose view was not
    // found.
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      // Lookups run in a fixed order and the first null ends them, so the exception names only one
      // view: with both action_button and view_pager absent, the message names action_button.
      id = R.id.action_button;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id; a view of another type with this id makes the assignment throw ClassCastException.
      BrandAwareRaisedButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.booking_image;
      ImageView bookingImage = ViewBindings.findChildViewById(rootView, id);
      if (bookingImage == null) {
        break missingId;
      }

      id = R.id.booking_label;
      TextView bookingLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookingLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.exercise_image;
      ImageView exerciseImage = ViewBindings.findChildViewById(rootView, id);
      if (exerciseImage == null) {
        break missingId;
      }

      id = R.id.exercise_label;
      TextView exerciseLabel = ViewBindings.findChildViewById(rootView, id);
      if (exerciseLabel == null) {
        break missingId;
      }

      id = R.id.fromCard;
      LinearLayout fromCard = ViewBindings.findChildViewById(rootView, id);
      if (fromCard == null) {
        break missingId;
      }

      id = R.id.fromLabel;
      TextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.fromSelectedDate;
      TextView fromSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (fromSelectedDate == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // legend_container must exist for inflate to succeed, although no field or constructor
      // parameter receives it.
      id = R.id.legend_container;
      LinearLayout legendContainer = ViewBindings.findChildViewById(rootView, id);
      if (legendContainer == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previous_button;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.row_container;
      LinearLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowContainer == null) {
        break missingId;
      }

      // This id comes from androidx.media.R rather than the R imported above, so the layout's
      // title view must carry that id for the lookup to succeed.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // title_section, like legend_container, is only checked for presence.
      id = R.id.title_section;
      LinearLayout titleSection = ViewBindings.findChildViewById(rootView, id);
      if (titleSection == null) {
        break missingId;
      }

      id = R.id.untilCard;
      LinearLayout untilCard = ViewBindings.findChildViewById(rootView, id);
      if (untilCard == null) {
        break missingId;
      }

      id = R.id.untilLabel;
      TextView untilLabel = ViewBindings.findChildViewById(rootView, id);
      if (untilLabel == null) {
        break missingId;
      }

      id = R.id.untilSelectedDate;
      TextView untilSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (untilSelectedDate == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new MonthCalendarBottomSheetContentBinding((ConstraintLayout) rootView, actionButton,
          bookingImage, bookingLabel, divider, errorMessage, exerciseImage, exerciseLabel, fromCard,
          fromLabel, fromSelectedDate, headerText, nextButton, previousButton, rowContainer, title,
          untilCard, untilLabel, untilSelectedDate, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing divider
    // gives a message ending in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports an incomplete layout at inflate time, before any field could hold
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

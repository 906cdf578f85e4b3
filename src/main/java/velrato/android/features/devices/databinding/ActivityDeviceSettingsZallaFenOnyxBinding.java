/*
 * Holds the typed views of the activity_device_settings_zalla_fen_onyx layout in final fields.
 * Both inflate methods end in bind. bind resolves thirty child ids in a fixed order, stops at the
 * first missing one and throws with its resource name; otherwise it casts the root to
 * ConstraintLayout and passes every view to the private constructor. The views fall into groups:
 * title and subtitle texts with an action button and icon, four row layouts with label and value
 * texts, three cards, the scroll view and toolbar, four setting texts each with a LinearLayout
 * container, and two plain views.
 */
package velrato.android.features.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.pro.huxsport.R;

public final class ActivityDeviceSettingsZallaFenOnyxBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Typed as the rounded brand button. The generic lookup casts to that class, so if a different
   * widget sits under action_button, bind throws ClassCastException instead of the missing-id
   * error.
   */
  @NonNull
  public final BrandAwareRoundedButton actionButton;

  /**
   * Value text of the first row. It is looked up before firstRowLayout and firstLabelText, so a
   * layout lacking both first_value_text and first_row_layout reports first_value_text.
   */
  @NonNull
  public final TextView firstValueText;

  /**
   * Each of the four row layouts comes from its own id, separately from its label and value texts.
   * The binding does not check that those texts are children of the row.
   */
  @NonNull
  public final RelativeLayout firstRowLayout;

  @NonNull
  public final TextView firstLabelText;

  @NonNull
  public final RelativeLayout secondRowLayout;

  @NonNull
  public final TextView secondLabelText;

  /**
   * The second and third rows look up their label before their value, while the first row looks up
   * its value first; the error message follows this order.
   */
  @NonNull
  public final TextView secondValueText;

  @NonNull
  public final RelativeLayout thirdRowLayout;

  @NonNull
  public final TextView thirdLabelText;

  @NonNull
  public final TextView thirdValueText;

  /**
   * Only the fourth row's value text is bound; this binding has no field for a fourth label.
   */
  @NonNull
  public final RelativeLayout fourthRowLayout;

  @NonNull
  public final TextView fourthValueText;

  @NonNull
  public final ImageView iconView;

  /**
   * firstCard, secondCard and thirdCard have separate ids. thirdCard is resolved after scrollView
   * and toolbar, following the constructor's parameter order rather than the card numbering.
   */
  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final CardView thirdCard;

  /**
   * The four setting texts are distinct views from the four containers declared below, each found
   * by its own id.
   */
  @NonNull
  public final TextView deviceSettingActivityLevel;

  @NonNull
  public final TextView deviceSettingBirthday;

  @NonNull
  public final TextView deviceSettingGender;

  @NonNull
  public final TextView deviceSettingHeight;

  /**
   * Containers for the gender, birthday, height and activity-level rows. They are declared in a
   * different order from the setting texts above, and bind and the constructor follow that
   * declared order.
   */
  @NonNull
  public final LinearLayout deviceSettingGenderContainer;

  @NonNull
  public final LinearLayout deviceSettingBirthdayContainer;

  @NonNull
  public final LinearLayout deviceSettingHeightContainer;

  @NonNull
  public final LinearLayout deviceSettingActivityLevelContainer;

  /**
   * Typed as plain View, like unlinkDeviceCard. Only the id's presence is checked, so any widget
   * class under device_measure_now binds without error.
   */
  @NonNull
  public final View deviceMeasureNow;

  @NonNull
  public final View unlinkDeviceCard;

  /**
   * Only bind calls this, with thirty-one arguments in field order. Many adjacent parameters share
   * a type, such as TextView after TextView, and a swap would still compile. Keep the argument
   * order in bind matching this list when editing either one.
   */
  private ActivityDeviceSettingsZallaFenOnyxBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull BrandAwareRoundedButton actionButton, @NonNull TextView firstValueText, @NonNull RelativeLayout firstRowLayout, @NonNull TextView firstLabelText, @NonNull RelativeLayout secondRowLayout, @NonNull TextView secondLabelText, @NonNull TextView secondValueText, @NonNull RelativeLayout thirdRowLayout, @NonNull TextView thirdLabelText, @NonNull TextView thirdValueText, @NonNull RelativeLayout fourthRowLayout, @NonNull TextView fourthValueText, @NonNull ImageView iconView, @NonNull CardView firstCard, @NonNull CardView secondCard, @NonNull NestedScrollView scrollView, @NonNull BrandAwareToolbar toolbar, @NonNull CardView thirdCard, @NonNull TextView deviceSettingActivityLevel, @NonNull TextView deviceSettingBirthday, @NonNull TextView deviceSettingGender, @NonNull TextView deviceSettingHeight, @NonNull LinearLayout deviceSettingGenderContainer, @NonNull LinearLayout deviceSettingBirthdayContainer, @NonNull LinearLayout deviceSettingHeightContainer, @NonNull LinearLayout deviceSettingActivityLevelContainer, @NonNull View deviceMeasureNow, @NonNull View unlinkDeviceCard) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.firstValueText = firstValueText;
    this.firstRowLayout = firstRowLayout;
    this.firstLabelText = firstLabelText;
    this.secondRowLayout = secondRowLayout;
    this.secondLabelText = secondLabelText;
    this.secondValueText = secondValueText;
    this.thirdRowLayout = thirdRowLayout;
    this.thirdLabelText = thirdLabelText;
    this.thirdValueText = thirdValueText;
    this.fourthRowLayout = fourthRowLayout;
    this.fourthValueText = fourthValueText;
    this.iconView = iconView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.thirdCard = thirdCard;
    this.deviceSettingActivityLevel = deviceSettingActivityLevel;
    this.deviceSettingBirthday = deviceSettingBirthday;
    this.deviceSettingGender = deviceSettingGender;
    this.deviceSettingHeight = deviceSettingHeight;
    this.deviceSettingGenderContainer = deviceSettingGenderContainer;
    this.deviceSettingBirthdayContainer = deviceSettingBirthdayContainer;
    this.deviceSettingHeightContainer = deviceSettingHeightContainer;
    this.deviceSettingActivityLevelContainer = deviceSettingActivityLevelContainer;
    this.deviceMeasureNow = deviceMeasureNow;
    this.unlinkDeviceCard = unlinkDeviceCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no parent layout params and is left unattached for the
   * caller to place.
   */
  @NonNull
  public static ActivityDeviceSettingsZallaFenOnyxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettingsZallaFenOnyxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view. Attaching happens only through addView when
    // attachToParent is true, and then a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_device_settings_zalla_fen_onyx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup writes its id into id before the null check, so after a break id holds the first
   * id that was not found. Lookups after it are never tried.
   */
  @NonNull
  public static ActivityDeviceSettingsZallaFenOnyxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Left by break on the first missing view. Falling through is impossible because the block
    // ends with a return.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.action_button;
      BrandAwareRoundedButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.first_value_text;
      TextView firstValueText = ViewBindings.findChildViewById(rootView, id);
      if (firstValueText == null) {
        break missingId;
      }

      id = R.id.first_row_layout;
      RelativeLayout firstRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRowLayout == null) {
        break missingId;
      }

      id = R.id.first_label_text;
      TextView firstLabelText = ViewBindings.findChildViewById(rootView, id);
      if (firstLabelText == null) {
        break missingId;
      }

      id = R.id.second_row_layout;
      RelativeLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRowLayout == null) {
        break missingId;
      }

      id = R.id.second_label_text;
      TextView secondLabelText = ViewBindings.findChildViewById(rootView, id);
      if (secondLabelText == null) {
        break missingId;
      }

      id = R.id.second_value_text;
      TextView secondValueText = ViewBindings.findChildViewById(rootView, id);
      if (secondValueText == null) {
        break missingId;
      }

      id = R.id.third_row_layout;
      RelativeLayout thirdRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdRowLayout == null) {
        break missingId;
      }

      id = R.id.third_label_text;
      TextView thirdLabelText = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabelText == null) {
        break missingId;
      }

      id = R.id.third_value_text;
      TextView thirdValueText = ViewBindings.findChildViewById(rootView, id);
      if (thirdValueText == null) {
        break missingId;
      }

      id = R.id.fourth_row_layout;
      RelativeLayout fourthRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthRowLayout == null) {
        break missingId;
      }

      id = R.id.fourth_value_text;
      TextView fourthValueText = ViewBindings.findChildViewById(rootView, id);
      if (fourthValueText == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.first_card;
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.second_card;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.third_card;
      CardView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = R.id.device_setting_activity_level;
      TextView deviceSettingActivityLevel = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingActivityLevel == null) {
        break missingId;
      }

      id = R.id.device_setting_birthday;
      TextView deviceSettingBirthday = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingBirthday == null) {
        break missingId;
      }

      id = R.id.device_setting_gender;
      TextView deviceSettingGender = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingGender == null) {
        break missingId;
      }

      id = R.id.device_setting_height;
      TextView deviceSettingHeight = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingHeight == null) {
        break missingId;
      }

      id = R.id.device_setting_gender_container;
      LinearLayout deviceSettingGenderContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingGenderContainer == null) {
        break missingId;
      }

      id = R.id.device_setting_birthday_container;
      LinearLayout deviceSettingBirthdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingBirthdayContainer == null) {
        break missingId;
      }

      id = R.id.device_setting_height_container;
      LinearLayout deviceSettingHeightContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingHeightContainer == null) {
        break missingId;
      }

      id = R.id.device_setting_activity_level_container;
      LinearLayout deviceSettingActivityLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingActivityLevelContainer == null) {
        break missingId;
      }

      id = R.id.device_measure_now;
      View deviceMeasureNow = ViewBindings.findChildViewById(rootView, id);
      if (deviceMeasureNow == null) {
        break missingId;
      }

      id = R.id.unlink_device_card;
      View unlinkDeviceCard = ViewBindings.findChildViewById(rootView, id);
      if (unlinkDeviceCard == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root throws ClassCastException
      // here even when all thirty views were found.
      return new ActivityDeviceSettingsZallaFenOnyxBinding((ConstraintLayout) rootView, titleText, subtitleText, actionButton, firstValueText, firstRowLayout, firstLabelText, secondRowLayout, secondLabelText, secondValueText, thirdRowLayout, thirdLabelText, thirdValueText, fourthRowLayout, fourthValueText, iconView, firstCard, secondCard, scrollView, toolbar, thirdCard, deviceSettingActivityLevel, deviceSettingBirthday, deviceSettingGender, deviceSettingHeight, deviceSettingGenderContainer, deviceSettingBirthdayContainer, deviceSettingHeightContainer, deviceSettingActivityLevelContainer, deviceMeasureNow, unlinkDeviceCard);
    }
    // Converts the failing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

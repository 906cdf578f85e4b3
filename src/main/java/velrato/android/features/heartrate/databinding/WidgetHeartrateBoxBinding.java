/*
 * Inflates the heart rate box layout into a HeartRateBoxView and binds fourteen children of its
 * ConstraintLayout root: two loaders, the device name, an icon, five zone indicator images and
 * their container, a record button, and text views for the value, track and timer. inflate
 * attaches the root to the parent, then looks the children up one by one in a fixed order. The
 * first absent id stops the walk and throws a NullPointerException with that id's resource name.
 * The constructor runs only when every lookup succeeds, so each field of a built binding is
 * non-null.
 */
package velrato.android.features.heartrate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;
import velrato.android.features.heartrate.presentation.widget.heartratebox.HeartRateBoxView;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * Binding for the heart rate box: loaders, device name, zone indicators, record button, and text
 * views for the value, the track and the timer. Its root and cardContent are the same view.
 */
public final class WidgetHeartrateBoxBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView; both are the inflated root cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout cardContent;

    /**
     * Bound to heart_rate_connection_loader. heartRateReconnectingLoader below is a separate
     * loader bound to heart_rate_reconnecting_loader.
     */
    @NonNull
    public final BrandAwareLoader connectionLoader;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final AppCompatImageView heartRateIcon;

    /**
     * The five zone indicators are separate image views bound to heart_rate_indicator_easy, _high,
     * _light, _max and _moderate. The fields are declared in the same order as their lookups in
     * inflate.
     */
    @NonNull
    public final AppCompatImageView easyIndicator;

    @NonNull
    public final AppCompatImageView highIndicator;

    @NonNull
    public final AppCompatImageView lightIndicator;

    @NonNull
    public final AppCompatImageView maxIndicator;

    @NonNull
    public final AppCompatImageView moderateIndicator;

    /**
     * Bound to heart_rate_indicators and typed ConstraintLayout, so a view of another type under
     * that id fails when the generic lookup result is assigned.
     */
    @NonNull
    public final ConstraintLayout heartRateIndicators;

    @NonNull
    public final BrandAwareLoader heartRateReconnectingLoader;

    @NonNull
    public final BrandAwareRoundedButton heartRateRecordButton;

    /**
     * Typed as BrandAwareTextView, while heartRateTextValue is an AppCompatTextView and
     * timerTextValue a plain TextView, so each exposes a different API without casting.
     */
    @NonNull
    public final BrandAwareTextView heartRateTextTrack;

    @NonNull
    public final AppCompatTextView heartRateTextValue;

    @NonNull
    public final TextView timerTextValue;

    /**
     * Parameters follow the field order, which differs from the lookup order in inflate. The final
     * call in inflate passes the locals in this parameter order.
     */
    public WidgetHeartrateBoxBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cardContent, @NonNull BrandAwareLoader connectionLoader,
            @NonNull TextView deviceName, @NonNull AppCompatImageView heartRateIcon,
            @NonNull AppCompatImageView easyIndicator, @NonNull AppCompatImageView highIndicator,
            @NonNull AppCompatImageView lightIndicator, @NonNull AppCompatImageView maxIndicator,
            @NonNull AppCompatImageView moderateIndicator,
            @NonNull ConstraintLayout heartRateIndicators,
            @NonNull BrandAwareLoader heartRateReconnectingLoader,
            @NonNull BrandAwareRoundedButton heartRateRecordButton,
            @NonNull BrandAwareTextView heartRateTextTrack, @NonNull AppCompatTextView heartRateTextValue,
            @NonNull TextView timerTextValue) {
        this.rootView = rootView;
        this.cardContent = cardContent;
        this.connectionLoader = connectionLoader;
        this.deviceName = deviceName;
        this.heartRateIcon = heartRateIcon;
        this.easyIndicator = easyIndicator;
        this.highIndicator = highIndicator;
        this.lightIndicator = lightIndicator;
        this.maxIndicator = maxIndicator;
        this.moderateIndicator = moderateIndicator;
        this.heartRateIndicators = heartRateIndicators;
        this.heartRateReconnectingLoader = heartRateReconnectingLoader;
        this.heartRateRecordButton = heartRateRecordButton;
        this.heartRateTextTrack = heartRateTextTrack;
        this.heartRateTextValue = heartRateTextValue;
        this.timerTextValue = timerTextValue;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetHeartrateBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable HeartRateBoxView parent) {
        // Inflated unattached and then added with addView, so the view bound here is the box
        // layout itself, not the parent.
        View rootView = inflater.inflate(R.layout.widget_heartrate_box, parent, false);
        // parent is used without a null check, so it must be non-null. It keeps the added view
        // even when a missing child makes inflate throw further down.
        parent.addView(rootView);
        // Cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than a missing-id message.
        ConstraintLayout cardContent = (ConstraintLayout) rootView;

        int id;
        // Each step writes id before its search, so a break leaves id on the first failing child.
        // If heart_rate_indicator_max is absent, the first six lookups succeed and id ends at
        // R.id.heart_rate_indicator_max. The views from moderate through the timer are then never
        // searched.
        missingId: {
            id = R.id.heart_rate_connection_loader;
            BrandAwareLoader connectionLoader = ViewBindings.findChildViewById(rootView, id);
            if (connectionLoader == null) {
                break missingId;
            }

            id = R.id.heart_rate_device_name;
            TextView deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.heart_rate_icon;
            AppCompatImageView heartRateIcon = ViewBindings.findChildViewById(rootView, id);
            if (heartRateIcon == null) {
                break missingId;
            }

            id = R.id.heart_rate_indicator_easy;
            AppCompatImageView easyIndicator = ViewBindings.findChildViewById(rootView, id);
            if (easyIndicator == null) {
                break missingId;
            }

            id = R.id.heart_rate_indicator_high;
            AppCompatImageView highIndicator = ViewBindings.findChildViewById(rootView, id);
            if (highIndicator == null) {
                break missingId;
            }

            id = R.id.heart_rate_indicator_light;
            AppCompatImageView lightIndicator = ViewBindings.findChildViewById(rootView, id);
            if (lightIndicator == null) {
                break missingId;
            }

            id = R.id.heart_rate_indicator_max;
            AppCompatImageView maxIndicator = ViewBindings.findChildViewById(rootView, id);
            if (maxIndicator == null) {
                break missingId;
            }

            id = R.id.heart_rate_indicator_moderate;
            AppCompatImageView moderateIndicator = ViewBindings.findChildViewById(rootView, id);
            if (moderateIndicator == null) {
                break missingId;
            }

            id = R.id.heart_rate_indicators;
            ConstraintLayout heartRateIndicators = ViewBindings.findChildViewById(rootView, id);
            if (heartRateIndicators == null) {
                break missingId;
            }

            id = R.id.heart_rate_reconnecting_loader;
            BrandAwareLoader heartRateReconnectingLoader = ViewBindings.findChildViewById(rootView, id);
            if (heartRateReconnectingLoader == null) {
                break missingId;
            }

            id = R.id.heart_rate_record_button;
            BrandAwareRoundedButton heartRateRecordButton = ViewBindings.findChildViewById(rootView, id);
            if (heartRateRecordButton == null) {
                break missingId;
            }

            id = R.id.heart_rate_text_track;
            BrandAwareTextView heartRateTextTrack = ViewBindings.findChildViewById(rootView, id);
            if (heartRateTextTrack == null) {
                break missingId;
            }

            id = R.id.heart_rate_text_value;
            AppCompatTextView heartRateTextValue = ViewBindings.findChildViewById(rootView, id);
            if (heartRateTextValue == null) {
                break missingId;
            }

            id = R.id.timer_text_value;
            TextView timerTextValue = ViewBindings.findChildViewById(rootView, id);
            if (timerTextValue == null) {
                break missingId;
            }

            // rootView is cast again here and passed alongside cardContent, giving two fields for
            // the same view.
            return new WidgetHeartrateBoxBinding((ConstraintLayout) rootView, cardContent,
                    connectionLoader, deviceName, heartRateIcon, easyIndicator, highIndicator,
                    lightIndicator, maxIndicator, moderateIndicator, heartRateIndicators,
                    heartRateReconnectingLoader, heartRateRecordButton, heartRateTextTrack, heartRateTextValue, timerTextValue);
        }
        // Reached only through a break; getResourceName gives the package:type/entry name of the
        // id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

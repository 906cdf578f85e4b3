/*
 * Binds the sticky day header of the diary, a LinearLayout holding a day-of-week text and a
 * day-of-month number text. inflate creates the layout and calls bind, which finds both texts by
 * id and throws on the first one missing. The header field is the root view itself, not a separate
 * child.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout view_holder_diary_sticky_header (screens1).
 */
public final class ViewHolderDiaryStickyHeaderBinding implements ViewBinding {
  /**
   * Same object as header; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView dayOfWeek;

  @NonNull
  public final TextView numberOfMonth;

  private ViewHolderDiaryStickyHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout header,
      @NonNull TextView dayOfWeek,
      @NonNull TextView numberOfMonth) {
    this.rootView = rootView;
    this.header = header;
    this.dayOfWeek = dayOfWeek;
    this.numberOfMonth = numberOfMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderDiaryStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-based layout params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderDiaryStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attach is false; the root is added by
    // hand below, and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.view_holder_diary_sticky_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderDiaryStickyHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is the root itself, so a root that is not a LinearLayout throws
      // ClassCastException here before either text is looked up.
      LinearLayout header = (LinearLayout) rootView;

      // id is assigned first so that, after a break, the message names this child; if day_of_week
      // is missing, number_of_month is never looked up.
      id = R.id.day_of_week;
      TextView dayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      id = R.id.number_of_month;
      TextView numberOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (numberOfMonth == null) {
        break missingId;
      }

      // rootView fills both the root and header fields, cast to the same type again.
      return new ViewHolderDiaryStickyHeaderBinding((LinearLayout) rootView, header, dayOfWeek, numberOfMonth);
    }
    // Runs only after a break, turning the last id tried into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the five text views of the fragment_access_text layout under a
 * LinearLayout root. Callers either inflate the layout, optionally under a parent, or bind a view
 * tree they already have. Both paths end in bind, which checks every child before building the
 * binding.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentAccessTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView bigTitle;

  @NonNull
  public final TextView bigSubtitle;

  @NonNull
  public final TextView frontPageSubtitle;

  /**
   * Every argument is non-null by the time bind calls this, so the fields can be read without
   * checks.
   */
  private FragmentAccessTextBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull TextView textView, @NonNull TextView bigTitle, @NonNull TextView bigSubtitle, @NonNull TextView frontPageSubtitle) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.textView = textView;
    this.bigTitle = bigTitle;
    this.bigSubtitle = bigSubtitle;
    this.frontPageSubtitle = frontPageSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to build the root's layout params from, so
    // the layout_ attributes on the layout's root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_access_text, parent, false);
    // Attaching here, rather than inside the inflater, keeps root as the returned view, so bind
    // receives the layout's own root and not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order; with both big_title and front_page_subtitle missing, the
    // exception names only big_title.
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.big_title;
      TextView bigTitle = ViewBindings.findChildViewById(rootView, id);
      if (bigTitle == null) {
        break missingId;
      }

      id = R.id.big_subtitle;
      TextView bigSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bigSubtitle == null) {
        break missingId;
      }

      id = R.id.front_page_subtitle;
      TextView frontPageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (frontPageSubtitle == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind was given a root of
      // another class.
      return new FragmentAccessTextBinding((LinearLayout) rootView, titleView, textView, bigTitle, bigSubtitle, frontPageSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

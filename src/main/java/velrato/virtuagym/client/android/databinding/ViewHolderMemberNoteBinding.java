/*
 * Wraps the member-note item layout: a LinearLayout root with a profile image and four text views,
 * for user name, time, category and main text. The constructor is private, so every binding is
 * built by bind, called directly or through an inflate overload. bind looks up the five children
 * in order and throws on the first missing one. Each public field of a returned binding is
 * therefore non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout view_holder_member_note (screens1).
 */
public final class ViewHolderMemberNoteBinding implements ViewBinding {
  /**
   * Typed LinearLayout, matching the cast in bind, so getRoot returns it without further casts.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * userProfileimg keeps the casing of its id user_profileimg, from which the field name is
   * formed.
   */
  @NonNull
  public final ImageView userProfileimg;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView mainText;

  /**
   * Private, so the only way to an instance runs through bind's presence checks.
   */
  private ViewHolderMemberNoteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView userProfileimg,
      @NonNull TextView username,
      @NonNull TextView time,
      @NonNull TextView category,
      @NonNull TextView mainText) {
    this.rootView = rootView;
    this.userProfileimg = userProfileimg;
    this.username = username;
    this.time = time;
    this.category = category;
    this.mainText = mainText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMemberNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout_* attributes do not yet become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMemberNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means bind receives the item's LinearLayout, not the
    // parent.
    View root = inflater.inflate(R.layout.view_holder_member_note, parent, false);
    // When this flag is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMemberNoteBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups share this block; a null result breaks out with id naming that view.
    missingId: {
      // Searched first, so if this and later views are all missing, only user_profileimg appears
      // in the message.
      id = R.id.user_profileimg;
      ImageView userProfileimg = ViewBindings.findChildViewById(rootView, id);
      if (userProfileimg == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the children alone do not satisfy bind.
      return new ViewHolderMemberNoteBinding((LinearLayout) rootView, userProfileimg, username, time, category, mainText);
    }
    // Only reached through a break; the resource name identifies the missing child in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

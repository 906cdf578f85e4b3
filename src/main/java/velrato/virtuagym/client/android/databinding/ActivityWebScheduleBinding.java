/*
 * Binds the activity_web_schedule layout, a ConstraintLayout root with one FrameLayout child,
 * content_frame. The one-argument inflate does its own lookup inline, while the three-argument
 * inflate goes through bind. Both search the same id and throw the same NullPointerException when
 * it is absent.
 */
package velrato.virtuagym.client.android.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.huxsport.R;

public final class ActivityWebScheduleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  public ActivityWebScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    View root = inflater.inflate(R.layout.activity_web_schedule, null, false);
    // The content frame is the layout's content_frame view.
    int id = R.id.content_frame;
    FrameLayout contentFrame = ViewBindings.findChildViewById(root, id);
    // A missing content_frame throws here before the ConstraintLayout cast below, so a wrong root
    // type is only noticed once the child has been found.
    if (contentFrame == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityWebScheduleBinding((ConstraintLayout) root, contentFrame);
  }

  @NonNull
  public static ActivityWebScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebScheduleBinding bind(@NonNull View rootView) {
    int id;
    // With a single search, the labelled block either returns the binding or breaks to the throw;
    // on that path id always holds content_frame.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      return new ActivityWebScheduleBinding((ConstraintLayout) rootView, contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

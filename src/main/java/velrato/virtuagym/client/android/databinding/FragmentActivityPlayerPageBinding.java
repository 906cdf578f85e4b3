package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView;

/**
 * View binding of layout fragment_activity_player_page (screens2): the views that its users look up.
 */
public final class FragmentActivityPlayerPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addNoteContainer;

  @NonNull
  public final RecyclerView equipmentList;

  @NonNull
  public final TextView proOnlyLabel;

  @NonNull
  public final View proOnlyOverlay;

  @NonNull
  public final FrameLayout proOverlayLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ActivityVideoView video;

  @NonNull
  public final View videoClickOverlayOverride;

  public FragmentActivityPlayerPageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout addNoteContainer, @NonNull RecyclerView equipmentList, @NonNull TextView proOnlyLabel, @NonNull View proOnlyOverlay, @NonNull FrameLayout proOverlayLayout, @NonNull NestedScrollView scrollView, @NonNull ActivityVideoView video, @NonNull View videoClickOverlayOverride) {
    this.rootView = rootView;
    this.addNoteContainer = addNoteContainer;
    this.equipmentList = equipmentList;
    this.proOnlyLabel = proOnlyLabel;
    this.proOnlyOverlay = proOnlyOverlay;
    this.proOverlayLayout = proOverlayLayout;
    this.scrollView = scrollView;
    this.video = video;
    this.videoClickOverlayOverride = videoClickOverlayOverride;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityPlayerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityPlayerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_activity_player_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityPlayerPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_note_container;
      FrameLayout addNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (addNoteContainer == null) {
        break missingId;
      }
      id = R.id.equipment_list;
      RecyclerView equipmentList = ViewBindings.findChildViewById(rootView, id);
      if (equipmentList == null) {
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
      id = R.id.pro_overlay_layout;
      FrameLayout proOverlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (proOverlayLayout == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.video;
      ActivityVideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }
      id = R.id.video_click_overlay_override;
      View videoClickOverlayOverride = ViewBindings.findChildViewById(rootView, id);
      if (videoClickOverlayOverride == null) {
        break missingId;
      }

      return new FragmentActivityPlayerPageBinding((ConstraintLayout) rootView, addNoteContainer, equipmentList, proOnlyLabel, proOnlyOverlay, proOverlayLayout, scrollView, video, videoClickOverlayOverride);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

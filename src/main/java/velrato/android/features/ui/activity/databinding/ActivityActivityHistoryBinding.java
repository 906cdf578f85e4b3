package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.text.BrandAwareTextView;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * Layout for Activity History.
 */
public final class ActivityActivityHistoryBinding implements ViewBinding {

    /**
     * Root of the history layout and the view returned by getRoot.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Two RecyclerView fields of the same type; the constructor takes firstList before secondList,
     * so swapping the arguments compiles but binds the wrong list.
     */
    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final BrandAwareTextView titleText;

    @NonNull
    public final BrandAwareToolbar toolbar;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Each argument is stored unchanged in the field of the same name.
     */
    public ActivityActivityHistoryBinding(
            @NonNull LinearLayout root,
            @NonNull RecyclerView firstList,
            @NonNull RecyclerView secondList,
            @NonNull LinearLayout contentLayout,
            @NonNull BrandAwareTextView titleText,
            @NonNull BrandAwareToolbar toolbar,
            @NonNull LinearLayout bottomLayout) {
        this.root = root;
        this.firstList = firstList;
        this.secondList = secondList;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Returns the LinearLayout root, not contentLayout or bottomLayout, which share its type.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

  @NonNull
  public static ActivityActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.first_list;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.second_list;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      BrandAwareTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      return new ActivityActivityHistoryBinding((LinearLayout) rootView, firstList, secondList, contentLayout, titleText, toolbar, bottomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

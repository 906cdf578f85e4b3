package velrato.android.features.common.databinding;

import android.view.ViewGroup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * Holds the views of the content base layout for a ContentBaseWidget parent.
 */
public final class WidgetContentBaseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final TextView contentTitle;

    @NonNull
    public final LinearLayout imagesMenu;

    @NonNull
    public final ViewStub promotionStub;

    @NonNull
    public final BrandAwareTextView topActionText;

    @NonNull
    public final View topButton;

    public WidgetContentBaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout content,
            @NonNull TextView contentTitle,
            @NonNull LinearLayout imagesMenu,
            @NonNull ViewStub promotionStub,
            @NonNull BrandAwareTextView topActionText,
            @NonNull View topButton) {
        this.rootView = rootView;
        this.content = content;
        this.contentTitle = contentTitle;
        this.imagesMenu = imagesMenu;
        this.promotionStub = promotionStub;
        this.topActionText = topActionText;
        this.topButton = topButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates into the given parent and binds views; throws when any required id is absent.
     */
    @NonNull
    public static WidgetContentBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ContentBaseWidget parent) {
        // Inflating with attachToRoot false keeps the return value as the layout root, which is
        // then added to parent by hand.
        View root = inflater.inflate(R.layout.widget_content_base, parent, false);
        // Parent is dereferenced despite being annotated nullable, so null fails here.
        parent.addView(root);

        // Holds the id being checked, so after a break the message names the first view not found.
        int id;
        missingId: {
            // The content id is taken from another library's resource class.
            id = com.brightcove.player.appcompat.R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(root, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content_title;
            TextView contentTitle = ViewBindings.findChildViewById(root, id);
            if (contentTitle == null) {
                break missingId;
            }

            id = R.id.images_menu;
            LinearLayout imagesMenu = ViewBindings.findChildViewById(root, id);
            if (imagesMenu == null) {
                break missingId;
            }

            id = R.id.promotion_stub;
            ViewStub promotionStub = ViewBindings.findChildViewById(root, id);
            if (promotionStub == null) {
                break missingId;
            }

            id = R.id.top_action_text;
            BrandAwareTextView topActionText = ViewBindings.findChildViewById(root, id);
            if (topActionText == null) {
                break missingId;
            }

            id = R.id.top_button;
            View topButton = ViewBindings.findChildViewById(root, id);
            if (topButton == null) {
                break missingId;
            }

            // Root is cast to ConstraintLayout; another root type in the layout throws
            // ClassCastException.
            return new WidgetContentBaseBinding((ConstraintLayout) root, content,
                    contentTitle, imagesMenu, promotionStub, topActionText, topButton);
        }
        // Reached only through a break out of the labelled block.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @NonNull
  public static WidgetContentBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.images_menu;
      LinearLayout imagesMenu = ViewBindings.findChildViewById(rootView, id);
      if (imagesMenu == null) {
        break missingId;
      }

      id = R.id.promotion_stub;
      ViewStub promotionStub = ViewBindings.findChildViewById(rootView, id);
      if (promotionStub == null) {
        break missingId;
      }

      id = R.id.top_action_text;
      BrandAwareTextView topActionText = ViewBindings.findChildViewById(rootView, id);
      if (topActionText == null) {
        break missingId;
      }

      id = R.id.top_button;
      View topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      return new WidgetContentBaseBinding((ConstraintLayout) rootView, content, contentTitle, imagesMenu, promotionStub, topActionText, topButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the activity_briro_to layout, so callers reach them
 * through fields instead of repeated id lookups. Both inflate overloads build the view tree and
 * pass it to bind. Bind fetches each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. When every lookup succeeds, it passes
 * all views to the private constructor. The root CoordinatorLayout is used twice, as the result of
 * getRoot and as the mainContent field, and no field changes after construction.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import velrato.android.common.presentation.widget.image.RoundedImageView;
import velrato.android.common.presentation.widget.loader.SyncingIndicator;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.presentation.widget.navigationfab.BrandAwareNavigationFab;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout activity_briro_to (screens1).
 */
public final class ActivityBriroToBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, the one method the ViewBinding interface
   * requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of finding it by
   * id, so no main_content lookup can fail.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout clientInfo;

  @NonNull
  public final RoundedImageView clientPicture;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final ImageView birthdayIcon;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final TextView goalText;

  @NonNull
  public final ImageView callButton;

  @NonNull
  public final ImageView messageButton;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final ImageView toolbarIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SyncingIndicator syncingIndicator;

  @NonNull
  public final BrandAwareNavigationFab fabButton;

  /**
   * Private, so bind is the only way to build an instance; the non-null promise of every field
   * rests on bind having checked each lookup before this call.
   */
  private ActivityBriroToBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mainContent,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout clientInfo,
      @NonNull RoundedImageView clientPicture,
      @NonNull ImageView avatar,
      @NonNull TextView nameText,
      @NonNull TextView ageText,
      @NonNull ImageView birthdayIcon,
      @NonNull ImageView genderIcon,
      @NonNull TextView goalText,
      @NonNull ImageView callButton,
      @NonNull ImageView messageButton,
      @NonNull BrandAwareToolbar toolbar,
      @NonNull ImageView toolbarIcon,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager pager,
      @NonNull SyncingIndicator syncingIndicator,
      @NonNull BrandAwareNavigationFab fabButton) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.collapsingToolbar = collapsingToolbar;
    this.clientInfo = clientInfo;
    this.clientPicture = clientPicture;
    this.avatar = avatar;
    this.nameText = nameText;
    this.ageText = ageText;
    this.birthdayIcon = birthdayIcon;
    this.genderIcon = genderIcon;
    this.goalText = goalText;
    this.callButton = callButton;
    this.messageButton = messageButton;
    this.toolbar = toolbar;
    this.toolbarIcon = toolbarIcon;
    this.tabLayout = tabLayout;
    this.pager = pager;
    this.syncingIndicator = syncingIndicator;
    this.fabButton = fabButton;
  }

  /**
   * Returns the same root on every call; the binding never replaces its views.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller places the returned root itself.
   */
  @NonNull
  public static ActivityBriroToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so a non-null parent only supplies layout params,
   * and the root is added by hand when attachToParent is true. Parent must be non-null in that
   * case, since addView is called on it. Bind runs after attaching, so a missing id throws while
   * the root is already inside parent.
   */
  @NonNull
  public static ActivityBriroToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_briro_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in declaration order. Each failed lookup breaks
   * out of the labelled block with id still holding the failing id, so only the first missing view
   * is reported. RootView must be a CoordinatorLayout, because it is cast before any lookup and
   * another type raises ClassCastException.
   */
  @NonNull
  public static ActivityBriroToBinding bind(@NonNull View rootView) {
    // Declared outside the block so the error path after it can read whichever id was assigned
    // last.
    int id;
    // Labelled block used as a forward jump: any break skips the return and lands on the exception
    // below.
    missingId: {
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.collapsing_toolbar;
      // FindChildViewById is generic, so this assignment casts to the declared type; a view with
      // this id but another class fails with ClassCastException instead of the missing-view
      // message.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.client_info;
      ConstraintLayout clientInfo = ViewBindings.findChildViewById(rootView, id);
      if (clientInfo == null) {
        break missingId;
      }

      id = R.id.client_picture;
      RoundedImageView clientPicture = ViewBindings.findChildViewById(rootView, id);
      if (clientPicture == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.age_text;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.birthday_icon;
      ImageView birthdayIcon = ViewBindings.findChildViewById(rootView, id);
      if (birthdayIcon == null) {
        break missingId;
      }

      id = R.id.gender_icon;
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.goal_text;
      TextView goalText = ViewBindings.findChildViewById(rootView, id);
      if (goalText == null) {
        break missingId;
      }

      id = R.id.call_button;
      ImageView callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.message_button;
      ImageView messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_icon;
      ImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.syncing_indicator;
      SyncingIndicator syncingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (syncingIndicator == null) {
        break missingId;
      }

      id = R.id.fab_button;
      BrandAwareNavigationFab fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so every argument is non-null; rootView
      // goes in twice, as root and as mainContent.
      return new ActivityBriroToBinding((CoordinatorLayout) rootView, mainContent, collapsingToolbar, clientInfo, clientPicture, avatar, nameText, ageText, birthdayIcon, genderIcon, goalText, callButton, messageButton, toolbar, toolbarIcon, tabLayout, pager, syncingIndicator, fabButton);
    }
    // Turns the numeric id into its resource name in package:id/entry form. For example, if avatar
    // is absent, id still holds R.id.avatar at the break and the message ends with id/avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

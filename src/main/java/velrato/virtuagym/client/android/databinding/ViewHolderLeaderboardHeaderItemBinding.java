/*
 * Binds the leaderboard header layout: a filter selector with its text, a top-three podium of
 * images and names, a no-results text, a rank-position header, and an embedded user-item layout
 * that gets its own nested binding. Both inflate overloads pass the inflated root to bind. bind
 * searches the eleven children in a fixed order and stops at the first missing one. For the
 * embedded layout, bind first finds its root view and then calls that layout's own bind on it. The
 * finished binding holds the root, ten direct views and the nested binding.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout view_holder_leaderboard_header_item (screens2): the views that its users look up.
 */
public final class ViewHolderLeaderboardHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container for the filter control; selectedFilterText is found separately, from the item root,
   * rather than through this layout.
   */
  @NonNull
  public final LinearLayout selectedFilter;

  @NonNull
  public final TextView selectedFilterText;

  /**
   * The three podium images and the three names form matching first, second and third slots, each
   * found under its own id.
   */
  @NonNull
  public final ImageView firstUserImage;

  @NonNull
  public final ImageView secondUserImage;

  @NonNull
  public final ImageView thirdUserImage;

  @NonNull
  public final TextView firstUserName;

  @NonNull
  public final TextView secondUserName;

  @NonNull
  public final TextView thirdUserName;

  /**
   * Stored like every other field; bind does not decide whether it is shown.
   */
  @NonNull
  public final TextView noResults;

  @NonNull
  public final LinearLayout userRankPositionHeader;

  /**
   * Not a view but a binding over the included user-item layout, so its children are reached
   * through this object's own fields.
   */
  @NonNull
  public final ViewHolderLeaderboardUserItemBinding userItemLayout;

  /**
   * Takes the nested binding already built, so this constructor does no lookups and does not check
   * its arguments.
   */
  public ViewHolderLeaderboardHeaderItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout selectedFilter, @NonNull TextView selectedFilterText, @NonNull ImageView firstUserImage, @NonNull ImageView secondUserImage, @NonNull ImageView thirdUserImage, @NonNull TextView firstUserName, @NonNull TextView secondUserName, @NonNull TextView thirdUserName, @NonNull TextView noResults, @NonNull LinearLayout userRankPositionHeader, @NonNull ViewHolderLeaderboardUserItemBinding userItemLayout) {
    this.rootView = rootView;
    this.selectedFilter = selectedFilter;
    this.selectedFilterText = selectedFilterText;
    this.firstUserImage = firstUserImage;
    this.secondUserImage = secondUserImage;
    this.thirdUserImage = thirdUserImage;
    this.firstUserName = firstUserName;
    this.secondUserName = secondUserName;
    this.thirdUserName = thirdUserName;
    this.noResults = noResults;
    this.userRankPositionHeader = userRankPositionHeader;
    this.userItemLayout = userItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderLeaderboardHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the header root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderLeaderboardHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the header's own root; passing the parent still
    // gives that root fitting layout params.
    View root = inflater.inflate(R.layout.view_holder_leaderboard_header_item, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderLeaderboardHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // All lookups, including the one for the embedded layout's root, share this block and its
    // single error path.
    missingId: {
      // Order decides what is reported: with both selected_filter and no_results missing, the
      // exception names selected_filter.
      id = R.id.selected_filter;
      LinearLayout selectedFilter = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilter == null) {
        break missingId;
      }
      id = R.id.selected_filter_text;
      TextView selectedFilterText = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilterText == null) {
        break missingId;
      }
      id = R.id.first_user_image;
      ImageView firstUserImage = ViewBindings.findChildViewById(rootView, id);
      if (firstUserImage == null) {
        break missingId;
      }
      id = R.id.second_user_image;
      ImageView secondUserImage = ViewBindings.findChildViewById(rootView, id);
      if (secondUserImage == null) {
        break missingId;
      }
      id = R.id.third_user_image;
      ImageView thirdUserImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdUserImage == null) {
        break missingId;
      }
      id = R.id.first_user_name;
      TextView firstUserName = ViewBindings.findChildViewById(rootView, id);
      if (firstUserName == null) {
        break missingId;
      }
      id = R.id.second_user_name;
      TextView secondUserName = ViewBindings.findChildViewById(rootView, id);
      if (secondUserName == null) {
        break missingId;
      }
      id = R.id.third_user_name;
      TextView thirdUserName = ViewBindings.findChildViewById(rootView, id);
      if (thirdUserName == null) {
        break missingId;
      }
      id = R.id.no_results;
      TextView noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }
      id = R.id.user_rank_position_header;
      LinearLayout userRankPositionHeader = ViewBindings.findChildViewById(rootView, id);
      if (userRankPositionHeader == null) {
        break missingId;
      }
      // The last direct lookup targets the root of the included layout, found as a plain View
      // because it is only passed on.
      id = R.id.user_item_layout;
      View userItemLayoutView = ViewBindings.findChildViewById(rootView, id);
      // A missing included root is reported here with user_item_layout, before any nested bind
      // runs.
      if (userItemLayoutView == null) {
        break missingId;
      }
      // Runs only after the included root is found. Anything this call throws is not caught here
      // and leaves bind unchanged, instead of producing this method's missing-id message.
      ViewHolderLeaderboardUserItemBinding userItemLayout = ViewHolderLeaderboardUserItemBinding.bind(userItemLayoutView);

      // Requires the header root to be a ConstraintLayout; another root class fails at this cast.
      return new ViewHolderLeaderboardHeaderItemBinding((ConstraintLayout) rootView, selectedFilter, selectedFilterText, firstUserImage, secondUserImage, thirdUserImage, firstUserName, secondUserName, thirdUserName, noResults, userRankPositionHeader, userItemLayout);
    }
    // id names the last direct lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

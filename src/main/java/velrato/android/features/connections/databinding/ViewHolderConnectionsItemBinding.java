/*
 * Binds a connection list card: a CardView root holding a nested icon card, an icon and a linked
 * marker, title, status, subtitle and settings texts, and several buttons. The inflate overloads
 * create the tree and pass it to bind, which resolves eleven children by id in a fixed order. It
 * throws a NullPointerException naming the first id it cannot find. The fields are final
 * references to the found views, so changing the layout's ids or view classes requires matching
 * changes here.
 */
package velrato.android.features.connections.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;
import velrato.android.common.presentation.widget.circularprogressbar.CircularProgressBar;
import velrato.android.virtuagym.pro.huxsport.R;

public final class ViewHolderConnectionsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BrandAwareRoundedButton actionButton;

  /**
   * A separate CardView inside the root card. Its lookup starts below the root, so the root itself
   * never satisfies this id.
   */
  @NonNull
  public final CardView iconCard;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final BrandAwareRoundedButton secondaryButton;

  @NonNull
  public final ImageView icLinked;

  @NonNull
  public final TextView connectionSubtitle;

  /**
   * Typed only as TextView, while three other action views are BrandAwareRoundedButton; any
   * TextView subclass with this id binds.
   */
  @NonNull
  public final TextView primaryButton;

  @NonNull
  public final BrandAwareRoundedButton connectButton;

  @NonNull
  public final TextView connectionSettingsText;

  private ViewHolderConnectionsItemBinding(@NonNull CardView rootView, @NonNull BrandAwareRoundedButton actionButton, @NonNull CardView iconCard, @NonNull TextView status, @NonNull TextView title, @NonNull AppCompatImageView icon, @NonNull BrandAwareRoundedButton secondaryButton, @NonNull ImageView icLinked, @NonNull TextView connectionSubtitle, @NonNull TextView primaryButton, @NonNull BrandAwareRoundedButton connectButton, @NonNull TextView connectionSettingsText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconCard = iconCard;
    this.status = status;
    this.title = title;
    this.icon = icon;
    this.secondaryButton = secondaryButton;
    this.icLinked = icLinked;
    this.connectionSubtitle = connectionSubtitle;
    this.primaryButton = primaryButton;
    this.connectButton = connectButton;
    this.connectionSettingsText = connectionSettingsText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderConnectionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, detached inflation; the root's layout_ attributes are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderConnectionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the card itself is returned. When attachToParent is
    // true, addView attaches it, and a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_holder_connections_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderConnectionsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set ahead of each lookup, so the break carries the failing id out. For example, with
    // icon missing, the error names icon and the six later ids are never checked.
    missingId: {
      id = R.id.action_button;
      BrandAwareRoundedButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon_card;
      CardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.icon;
      // The generic lookup casts at this assignment, so a view with this id that is not an
      // AppCompatImageView throws ClassCastException instead of reaching the null check.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      BrandAwareRoundedButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.ic_linked;
      ImageView icLinked = ViewBindings.findChildViewById(rootView, id);
      if (icLinked == null) {
        break missingId;
      }

      id = R.id.connection_subtitle;
      TextView connectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (connectionSubtitle == null) {
        break missingId;
      }

      id = R.id.primary_button;
      TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.connect_button;
      BrandAwareRoundedButton connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.connection_settings_text;
      TextView connectionSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (connectionSettingsText == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException.
      return new ViewHolderConnectionsItemBinding((CardView) rootView, actionButton, iconCard, status, title, icon, secondaryButton, icLinked, connectionSubtitle, primaryButton, connectButton, connectionSettingsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

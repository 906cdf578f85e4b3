/*
 * Binds the fragment_coach_client_account layout, whose root is a BrandAwareSwipeRefreshLayout
 * holding a NestedScrollView and seven cards. bind searches the eight child ids in order, throws
 * naming the first absent one, and otherwise builds the binding. The root fills two fields,
 * rootView and refreshLayout, so both refer to one object.
 */
package velrato.virtuagym.client.android.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.card.base.ActionCard;
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout;
import velrato.android.common.presentation.widget.tabtip.TipCard;
import velrato.android.virtuagym.presentation.screen.coach.client.account.view.ClientInfoCard;
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateCoachClientCard;
import velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.view.DisconnectClientCard;
import velrato.android.virtuagym.presentation.widget.card.coach.product.GarreVanStatusCard;
import velrato.android.virtuagym.presentation.widget.card.coach.product.ClubMemberProductCard;

public final class FragmentCoachClientAccountBinding implements ViewBinding {
  @NonNull
  public final BrandAwareSwipeRefreshLayout rootView;

  @NonNull
  public final ActivateCoachClientCard activateClientCard;

  @NonNull
  public final ClientInfoCard clientInfoCard;

  @NonNull
  public final ActionCard actionCard;

  @NonNull
  public final TipCard tipCard;

  @NonNull
  public final DisconnectClientCard disconnectClientCard;

  /**
   * Found under id pro_status_card but typed GarreVanStatusCard; the assignment in bind casts to
   * that type.
   */
  @NonNull
  public final GarreVanStatusCard proStatusCard;

  @NonNull
  public final ClubMemberProductCard productCard;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Same object as rootView. bind casts the root into both fields, because findChildViewById never
   * matches the root and so cannot supply it by id.
   */
  @NonNull
  public final BrandAwareSwipeRefreshLayout refreshLayout;

  public FragmentCoachClientAccountBinding(@NonNull BrandAwareSwipeRefreshLayout rootView,
      @NonNull ActivateCoachClientCard activateClientCard, @NonNull ClientInfoCard clientInfoCard,
      @NonNull ActionCard actionCard, @NonNull TipCard tipCard,
      @NonNull DisconnectClientCard disconnectClientCard,
      @NonNull GarreVanStatusCard proStatusCard, @NonNull ClubMemberProductCard productCard,
      @NonNull NestedScrollView scrollView, @NonNull BrandAwareSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.activateClientCard = activateClientCard;
    this.clientInfoCard = clientInfoCard;
    this.actionCard = actionCard;
    this.tipCard = tipCard;
    this.disconnectClientCard = disconnectClientCard;
    this.proStatusCard = proStatusCard;
    this.productCard = productCard;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachClientAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachClientAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attachment, if requested, comes afterwards
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coach_client_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachClientAccountBinding bind(@NonNull View rootView) {
    int id;
    // Eight searches in fixed order. For example, if tip_card and scroll_view are both missing,
    // activate_client_card, client_info_card and action_card pass, tip_card fails fourth, and the
    // remaining ids are never searched.
    missingId: {
      id = R.id.activate_client_card;
      ActivateCoachClientCard activateClientCard = ViewBindings.findChildViewById(rootView, id);
      if (activateClientCard == null) {
        break missingId;
      }

      id = R.id.client_info_card;
      ClientInfoCard clientInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoCard == null) {
        break missingId;
      }

      id = R.id.action_card;
      ActionCard actionCard = ViewBindings.findChildViewById(rootView, id);
      if (actionCard == null) {
        break missingId;
      }

      id = R.id.tip_card;
      TipCard tipCard = ViewBindings.findChildViewById(rootView, id);
      if (tipCard == null) {
        break missingId;
      }

      id = R.id.disconnect_client_card;
      DisconnectClientCard disconnectClientCard = ViewBindings.findChildViewById(rootView, id);
      if (disconnectClientCard == null) {
        break missingId;
      }

      id = R.id.pro_status_card;
      GarreVanStatusCard proStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (proStatusCard == null) {
        break missingId;
      }

      id = R.id.product_card;
      ClubMemberProductCard productCard = ViewBindings.findChildViewById(rootView, id);
      if (productCard == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // No search and no null check here: the root itself serves as the refresh layout. This cast
      // fails with ClassCastException when the root is another type, but only after all eight
      // children have been found.
      BrandAwareSwipeRefreshLayout refreshLayout = (BrandAwareSwipeRefreshLayout) rootView;

      // rootView is cast a second time here; since refreshLayout came from the same cast, both
      // constructor arguments are one instance.
      return new FragmentCoachClientAccountBinding((BrandAwareSwipeRefreshLayout) rootView, activateClientCard, clientInfoCard, actionCard, tipCard, disconnectClientCard, proStatusCard, productCard, scrollView, refreshLayout);
    }
    // id still holds the failed search's id, because each assignment precedes its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Implements Dagger member injection for AccountNavigationCardPresenter through an injectMembers
 * that does nothing with its argument, so no state changes and a null presenter causes no error.
 */
package velrato.android.virtuagym.presentation.widget.card.accountnavigation.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AccountNavigationCardPresenter_MembersInjector
    implements MembersInjector<AccountNavigationCardPresenter> {
  @Override
  public void injectMembers(AccountNavigationCardPresenter instance) {
  }
}

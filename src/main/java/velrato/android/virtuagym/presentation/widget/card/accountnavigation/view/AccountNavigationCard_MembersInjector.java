/*
 * Implements Dagger member injection for AccountNavigationCard with an empty injectMembers method,
 * so the card is untouched and null is accepted.
 */
package velrato.android.virtuagym.presentation.widget.card.accountnavigation.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AccountNavigationCard_MembersInjector implements MembersInjector<AccountNavigationCard> {
  @Override
  public void injectMembers(AccountNavigationCard instance) {
  }
}

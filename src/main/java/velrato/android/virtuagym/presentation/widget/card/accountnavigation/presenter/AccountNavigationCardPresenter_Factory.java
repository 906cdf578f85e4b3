/*
 * Serves as the Dagger factory for AccountNavigationCardPresenter, which has no dependencies:
 * get() calls the no-argument constructor, then throws null, which becomes a NullPointerException,
 * so the built presenter is never handed back.
 */
package velrato.android.virtuagym.presentation.widget.card.accountnavigation.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountNavigationCardPresenter_Factory
    implements Factory<AccountNavigationCardPresenter> {
  @Override
  public AccountNavigationCardPresenter get() {
    // Construction happens, but providing an instance always fails.
    new AccountNavigationCardPresenter();
    throw null;
  }
}

/*
 * Dagger factory for AccountClubViewPresenter. Each get() call returns a new presenter from its
 * no-argument constructor, and nothing is cached between calls.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view.club;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccountClubViewPresenter_Factory implements Factory {
    @Override
    public final Object get() {
        return new AccountClubViewPresenter();
    }
}

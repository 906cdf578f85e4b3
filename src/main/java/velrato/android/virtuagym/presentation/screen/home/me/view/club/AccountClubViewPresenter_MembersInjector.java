/*
 * Dagger members injector for AccountClubViewPresenter. injectMembers is empty, so the presenter
 * keeps whatever state its constructor gave it.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view.club;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AccountClubViewPresenter_MembersInjector implements MembersInjector<AccountClubViewPresenter> {
    @Override
    public void injectMembers(AccountClubViewPresenter accountClubViewPresenter) {
    }
}

/*
 * Dagger members injector for AccountClubView. The empty injectMembers body assigns no fields on
 * the view passed in.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view.club;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AccountClubView_MembersInjector implements MembersInjector<AccountClubView> {
    @Override
    public void injectMembers(AccountClubView accountClubView) {
    }
}

/*
 * Dagger member injector for ClubDetailPresenter that holds no provider fields.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ClubDetailPresenter_MembersInjector implements MembersInjector<ClubDetailPresenter> {
    // Leaves the presenter untouched, since nothing runs inside this empty body.
    @Override
    public void injectMembers(ClubDetailPresenter instance) {
    }
}

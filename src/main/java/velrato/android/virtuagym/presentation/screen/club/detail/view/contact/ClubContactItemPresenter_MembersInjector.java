/*
 * Dagger member injector for ClubContactItemPresenter, holding no provider fields.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.contact;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ClubContactItemPresenter_MembersInjector implements MembersInjector<ClubContactItemPresenter> {
    // Sets no fields on the given presenter, since the body is empty.
    @Override
    public void injectMembers(ClubContactItemPresenter instance) {
    }
}

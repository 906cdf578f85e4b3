/*
 * Dagger member injector for ClubContactCard that keeps no providers.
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
public final class ClubContactCard_MembersInjector implements MembersInjector<ClubContactCard> {
    // Nothing is written to the card, because the method body is empty.
    @Override
    public void injectMembers(ClubContactCard instance) {
    }
}

/*
 * Dagger members injector for ClubLocationCard; injectMembers has an empty body, so the card gets
 * no fields injected through it.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.location;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ClubLocationCard_MembersInjector implements MembersInjector<ClubLocationCard> {

    @Override
    public void injectMembers(ClubLocationCard instance) {
    }
}

/*
 * Dagger members injector for ClubSubscribedContentRepository; injectMembers does nothing to the
 * passed instance, so calling it before or after construction changes no state.
 */
package velrato.android.common.domain.db.clubsubscribedcontent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ClubSubscribedContentRepository_MembersInjector implements MembersInjector<ClubSubscribedContentRepository> {
    @Override
    public void injectMembers(ClubSubscribedContentRepository instance) {
        // No members to inject.
    }
}

/*
 * Meets Dagger's MembersInjector contract for ReplaceSubscribedContentForClubs; injectMembers
 * returns without touching the instance, and the empty QualifierMetadata list records that no
 * qualifiers apply.
 */
package velrato.android.common.domain.db.clubsubscribedcontent.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({

})
@DaggerGenerated
public final class ReplaceSubscribedContentForClubs_MembersInjector implements MembersInjector<ReplaceSubscribedContentForClubs> {
    @Override
    public void injectMembers(ReplaceSubscribedContentForClubs instance) {
        // No members to inject.
    }
}

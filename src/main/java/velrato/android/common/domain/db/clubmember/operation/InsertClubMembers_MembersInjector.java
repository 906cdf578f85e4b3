/*
 * Meets Dagger's MembersInjector contract for InsertClubMembers; injectMembers leaves the given
 * instance unchanged, and the empty QualifierMetadata records that no qualifiers apply.
 */
package velrato.android.common.domain.db.clubmember.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({

})
@DaggerGenerated
public final class InsertClubMembers_MembersInjector implements MembersInjector<InsertClubMembers> {
    @Override
    public void injectMembers(InsertClubMembers instance) {
        // No members to inject.
    }
}

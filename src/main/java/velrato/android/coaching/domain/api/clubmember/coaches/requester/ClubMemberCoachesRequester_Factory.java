/*
 * Dagger factory for ClubMemberCoachesRequester; its empty scope and qualifier metadata mark the
 * binding as unscoped and unqualified.
 */
package velrato.android.coaching.domain.api.clubmember.coaches.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClubMemberCoachesRequester_Factory implements Factory {
  @Override
  public final Object get() {
    new ClubMemberCoachesRequester();
    throw null;
  }
}

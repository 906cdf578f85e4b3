/*
 * Dagger-generated Factory binding for ClubMemberInteractor. The empty scope and qualifier
 * metadata mark it as unscoped and unqualified.
 */
package velrato.android.common.domain.db.clubmember;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClubMemberInteractor_Factory implements Factory<ClubMemberInteractor> {
  @Override
  public ClubMemberInteractor get() {
    // Uses the no-argument constructor, so the factory supplies no dependencies.
    new ClubMemberInteractor();
    throw null;
  }
}

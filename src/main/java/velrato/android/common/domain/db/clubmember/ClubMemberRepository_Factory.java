/*
 * Dagger-generated Factory binding for ClubMemberRepository. The empty scope and qualifier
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
public final class ClubMemberRepository_Factory implements Factory<ClubMemberRepository> {
  @Override
  public ClubMemberRepository get() {
    // Uses the no-argument constructor, so the factory supplies no dependencies.
    new ClubMemberRepository();
    throw null;
  }
}

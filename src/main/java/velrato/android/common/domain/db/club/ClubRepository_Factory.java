/*
 * Dagger-generated Factory binding for ClubRepository. The empty scope and qualifier metadata mark
 * it as unscoped and unqualified.
 */
package velrato.android.common.domain.db.club;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClubRepository_Factory implements Factory<ClubRepository> {
  @Override
  public ClubRepository get() {
    // Uses the no-argument constructor, with no dependencies passed.
    new ClubRepository();
    throw null;
  }
}

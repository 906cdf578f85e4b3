/*
 * Dagger Factory bound to GroupRepository; each get() call runs the no-argument constructor before
 * the statement that follows it.
 */
package velrato.android.virtuagym.domain.db.group;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GroupRepository_Factory implements Factory<GroupRepository> {
  @Override
  public GroupRepository get() {
    new GroupRepository();
    // Always fails with a NullPointerException.
    throw null;
  }
}

/*
 * Dagger-generated stateless factory. Each get() call builds and returns a new GroupsSync through
 * its no-argument constructor.
 */
package velrato.android.virtuagym.domain.sync.task.group;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GroupsSync_Factory implements Factory {
  @Override
  public final Object get() {
    return new GroupsSync();
  }
}

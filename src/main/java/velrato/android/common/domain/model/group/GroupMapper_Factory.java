/*
 * Supplies GroupMapper objects to Dagger: get() delegates to newInstance(), which builds a new
 * mapper each time, and create() returns the single factory held by InstanceHolder.
 */
package velrato.android.common.domain.model.group;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GroupMapper_Factory implements Factory<GroupMapper> {
  @Override
  public GroupMapper get() {
    return newInstance();
  }

  public static GroupMapper_Factory create() {
    // Repeated create() calls return the same factory object.
    return InstanceHolder.INSTANCE;
  }

  public static GroupMapper newInstance() {
    return new GroupMapper();
  }

  public static final class InstanceHolder {
    static final GroupMapper_Factory INSTANCE = new GroupMapper_Factory();
  }
}

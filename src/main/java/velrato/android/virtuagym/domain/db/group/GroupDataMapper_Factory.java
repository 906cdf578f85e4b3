/*
 * Dagger Factory for GroupDataMapper; get() calls the no-argument constructor on every request, so
 * each caller gets a separate mapper.
 */
package velrato.android.virtuagym.domain.db.group;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GroupDataMapper_Factory implements Factory<GroupDataMapper> {
  @Override
  public GroupDataMapper get() {
    return new GroupDataMapper();
  }

  /**
   * Runs once, on first initialization of this holder class, building one factory that is not
   * stored.
   */
  public static final class InstanceHolder {
    static {
      new GroupDataMapper_Factory();
    }
  }
}

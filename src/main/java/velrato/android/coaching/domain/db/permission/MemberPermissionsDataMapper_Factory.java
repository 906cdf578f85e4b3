/*
 * Dagger factory for MemberPermissionsDataMapper with no providers; a nested holder keeps one
 * shared factory object.
 */
package velrato.android.coaching.domain.db.permission;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MemberPermissionsDataMapper_Factory implements Factory {
  @Override
  public final Object get() {
    // Unscoped binding: each call to get returns a new mapper, even when the shared factory is
    // reused.
    return new MemberPermissionsDataMapper();
  }

  /**
   * The nested class is initialized only when INSTANCE is first read, and JVM class initialization
   * runs that once.
   */
  public static final class InstanceHolder {
    static final MemberPermissionsDataMapper_Factory INSTANCE = new MemberPermissionsDataMapper_Factory();
  }
}

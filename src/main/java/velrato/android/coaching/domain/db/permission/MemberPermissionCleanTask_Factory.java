/*
 * Dagger factory for MemberPermissionCleanTask that takes no providers and keeps no state between
 * calls.
 */
package velrato.android.coaching.domain.db.permission;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MemberPermissionCleanTask_Factory implements Factory {
  /**
   * Nothing is cached here, so two calls to get yield two distinct task objects.
   */
  @Override
  public final Object get() {
    // Creates a new MemberPermissionCleanTask.
    return new MemberPermissionCleanTask();
  }
}

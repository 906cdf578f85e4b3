/*
 * Dagger-generated Factory for MemberPermissionsSyncTask whose get() invokes the task's
 * no-argument constructor. The factory itself holds no providers or state.
 */
package velrato.android.virtuagym.domain.sync.task.coach.permissions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MemberPermissionsSyncTask_Factory implements Factory {
  @Override
  public final Object get() {
    new MemberPermissionsSyncTask();
    throw null;
  }
}

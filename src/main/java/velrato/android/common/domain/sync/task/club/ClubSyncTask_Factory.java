/*
 * Dagger factory that hands ClubSyncTask instances to the component through get().
 */
package velrato.android.common.domain.sync.task.club;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata record that this binding has no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClubSyncTask_Factory implements Factory<ClubSyncTask> {
  @Override
  public ClubSyncTask get() {
    new ClubSyncTask();
    throw null;
  }
}

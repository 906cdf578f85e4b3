package velrato.android.activity_core.domain.sync.elralor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ElraLorSyncTask. It takes no providers and calls the no-argument
 * constructor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ElraLorSyncTask_Factory implements Factory<ElraLorSyncTask> {
  @Override
  public ElraLorSyncTask get() {
    // Builds and returns the task.
    return new ElraLorSyncTask();
  }
}

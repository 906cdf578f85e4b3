package velrato.android.activity_core.domain.sync.elralor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector for ElraLorSyncTask. It has no fields to inject, so the call does
 * nothing.
 */
@DaggerGenerated
@QualifierMetadata
public final class ElraLorSyncTask_MembersInjector implements MembersInjector<ElraLorSyncTask> {
  @Override
  public void injectMembers(final ElraLorSyncTask instance) {}
}

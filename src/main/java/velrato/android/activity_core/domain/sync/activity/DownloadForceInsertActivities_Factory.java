/*
 * Dagger Factory binding for DownloadForceInsertActivities: get takes no provider arguments and
 * constructs the object through its no-argument constructor, passing in no dependencies.
 */
package velrato.android.activity_core.domain.sync.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadForceInsertActivities_Factory
    implements Factory<DownloadForceInsertActivities> {
  @Override
  public DownloadForceInsertActivities get() {
    new DownloadForceInsertActivities();
    throw null;
  }
}

/*
 * Dagger Factory binding for DownloadActivities: get takes no provider arguments and constructs
 * the object through its no-argument constructor.
 */
package velrato.android.activity_core.domain.sync.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadActivities_Factory
    implements Factory<DownloadActivities> {
  @Override
  public DownloadActivities get() {
    new DownloadActivities();
    throw null;
  }
}

/*
 * Dagger Factory binding for DownloadPlanInstances; get() builds one with the no-argument
 * constructor, and the empty scope and qualifier annotations mark it unscoped and unqualified.
 */
package velrato.android.activity_core.domain.sync.planinstance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadPlanInstances_Factory implements Factory<DownloadPlanInstances> {
  @Override
  public final DownloadPlanInstances get() {
    new DownloadPlanInstances();
    throw null;
  }
}

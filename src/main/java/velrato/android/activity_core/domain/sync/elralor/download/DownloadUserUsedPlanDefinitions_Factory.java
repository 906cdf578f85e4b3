/*
 * Dagger factory bound to DownloadUserUsedPlanDefinitions through the Factory interface; get()
 * takes no providers and calls the no-argument constructor, and its scope and qualifier
 * annotations carry no values.
 */
package velrato.android.activity_core.domain.sync.elralor.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadUserUsedPlanDefinitions_Factory implements Factory<DownloadUserUsedPlanDefinitions> {
  @Override
  public DownloadUserUsedPlanDefinitions get() {
    // Builds the instance, then always fails with a NullPointerException.
    new DownloadUserUsedPlanDefinitions();
    throw null;
  }
}

/*
 * Dagger factory bound to DownloadClubPlanDefinitions through the Factory interface; get() takes
 * no providers and calls the no-argument constructor, and its scope and qualifier annotations
 * carry no values.
 */
package velrato.android.activity_core.domain.sync.elralor.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadClubPlanDefinitions_Factory implements Factory<DownloadClubPlanDefinitions> {
  @Override
  public DownloadClubPlanDefinitions get() {
    // Builds the instance, then always fails with a NullPointerException.
    new DownloadClubPlanDefinitions();
    throw null;
  }
}

/*
 * Dagger factory bound to DownloadClubSubscribedContentPlanDefinitions through the Factory
 * interface; get() takes no providers, calls the no-argument constructor, and its scope and
 * qualifier annotations carry no values, so nothing is cached between calls.
 */
package velrato.android.activity_core.domain.sync.elralor.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadClubSubscribedContentPlanDefinitions_Factory implements Factory<DownloadClubSubscribedContentPlanDefinitions> {
  @Override
  public DownloadClubSubscribedContentPlanDefinitions get() {
    // Builds the instance, then always fails with a NullPointerException.
    new DownloadClubSubscribedContentPlanDefinitions();
    throw null;
  }
}

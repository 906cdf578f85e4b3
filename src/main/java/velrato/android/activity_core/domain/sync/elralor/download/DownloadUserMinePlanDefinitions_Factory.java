/*
 * Dagger factory bound to DownloadUserMinePlanDefinitions through the Factory interface; get()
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
public final class DownloadUserMinePlanDefinitions_Factory implements Factory<DownloadUserMinePlanDefinitions> {
  @Override
  public DownloadUserMinePlanDefinitions get() {
    // Builds the instance, then always fails with a NullPointerException.
    new DownloadUserMinePlanDefinitions();
    throw null;
  }
}

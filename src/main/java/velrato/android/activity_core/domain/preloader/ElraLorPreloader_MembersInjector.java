/*
 * Dagger MembersInjector for ElraLorPreloader: it holds no providers, and injectMembers makes no
 * change to the preloader instance passed to it.
 */
package velrato.android.activity_core.domain.preloader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ElraLorPreloader_MembersInjector
    implements MembersInjector<ElraLorPreloader> {
  public ElraLorPreloader_MembersInjector() {
  }

  @Override
  public void injectMembers(ElraLorPreloader instance) {
  }
}

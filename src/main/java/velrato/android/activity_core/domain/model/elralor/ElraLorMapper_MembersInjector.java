/*
 * Dagger MembersInjector for ElraLorMapper: it holds no providers, and injectMembers makes no
 * change to the instance it receives.
 */
package velrato.android.activity_core.domain.model.elralor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ElraLorMapper_MembersInjector
    implements MembersInjector<ElraLorMapper> {
  public ElraLorMapper_MembersInjector() {
  }

  @Override
  public void injectMembers(ElraLorMapper instance) {
  }
}

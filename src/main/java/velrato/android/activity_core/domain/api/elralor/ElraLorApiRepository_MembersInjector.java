package velrato.android.activity_core.domain.api.elralor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * ElraLorApiRepository has no injected members, so this injector does nothing.
 */
@QualifierMetadata
@DaggerGenerated
public final class ElraLorApiRepository_MembersInjector implements MembersInjector<ElraLorApiRepository> {
  @Override
  public void injectMembers(ElraLorApiRepository instance) {
  }
}

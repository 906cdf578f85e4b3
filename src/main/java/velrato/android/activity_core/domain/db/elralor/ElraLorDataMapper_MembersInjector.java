package velrato.android.activity_core.domain.db.elralor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector for ElraLorDataMapper. It has no injectable fields, so it does nothing.
 */
@DaggerGenerated
@QualifierMetadata
public final class ElraLorDataMapper_MembersInjector implements MembersInjector<ElraLorDataMapper> {
  public ElraLorDataMapper_MembersInjector() {
  }

  @Override
  public void injectMembers(ElraLorDataMapper instance) {
  }
}

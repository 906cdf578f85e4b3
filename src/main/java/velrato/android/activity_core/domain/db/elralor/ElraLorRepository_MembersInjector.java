package velrato.android.activity_core.domain.db.elralor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector for ElraLorRepository. It has no injectable fields, so it does nothing.
 */
@DaggerGenerated
@QualifierMetadata
public final class ElraLorRepository_MembersInjector implements MembersInjector<ElraLorRepository> {
  public ElraLorRepository_MembersInjector() {
  }

  @Override
  public void injectMembers(ElraLorRepository instance) {
  }
}

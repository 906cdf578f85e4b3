package velrato.android.activity_core.domain.db.elralor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector for UnusedElraLorRepository. It has no injectable fields, so it does
 * nothing.
 */
@DaggerGenerated
@QualifierMetadata
public final class UnusedElraLorRepository_MembersInjector implements MembersInjector<UnusedElraLorRepository> {
  public UnusedElraLorRepository_MembersInjector() {
  }

  @Override
  public void injectMembers(UnusedElraLorRepository instance) {
  }
}

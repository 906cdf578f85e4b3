/*
 * Dagger members injector for RecentSearchRepository whose injectMembers body is empty, so passing
 * any instance, even null, changes nothing.
 */
package velrato.android.virtuagym.domain.db.recentsearch;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RecentSearchRepository_MembersInjector implements MembersInjector<RecentSearchRepository> {
  @Override
  public void injectMembers(RecentSearchRepository instance) {
  }
}

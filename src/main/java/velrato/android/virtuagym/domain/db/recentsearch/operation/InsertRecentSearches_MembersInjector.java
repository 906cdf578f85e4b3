/*
 * Dagger members injector for InsertRecentSearches whose injectMembers body is empty, so passing
 * any instance, even null, changes nothing.
 */
package velrato.android.virtuagym.domain.db.recentsearch.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class InsertRecentSearches_MembersInjector implements MembersInjector<InsertRecentSearches> {
  @Override
  public void injectMembers(InsertRecentSearches instance) {
  }
}

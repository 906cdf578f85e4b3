/*
 * Dagger members injector for RecentSearchMapper whose injectMembers body is empty, so passing any
 * instance, even null, changes nothing.
 */
package velrato.android.virtuagym.domain.model.recentsearch;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RecentSearchMapper_MembersInjector implements MembersInjector<RecentSearchMapper> {
  @Override
  public void injectMembers(RecentSearchMapper instance) {
  }
}

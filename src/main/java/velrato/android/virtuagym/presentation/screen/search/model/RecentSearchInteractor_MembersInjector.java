/*
 * MembersInjector for RecentSearchInteractor; injectMembers does nothing, so the instance is left
 * unchanged and null raises no error.
 */
package velrato.android.virtuagym.presentation.screen.search.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RecentSearchInteractor_MembersInjector implements MembersInjector<RecentSearchInteractor> {
  @Override
  public void injectMembers(RecentSearchInteractor instance) {
  }
}

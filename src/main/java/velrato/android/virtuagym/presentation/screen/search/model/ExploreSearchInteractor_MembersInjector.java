/*
 * MembersInjector for ExploreSearchInteractor whose injectMembers body is empty, so no field is
 * set and a null instance is accepted.
 */
package velrato.android.virtuagym.presentation.screen.search.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ExploreSearchInteractor_MembersInjector implements MembersInjector<ExploreSearchInteractor> {
  @Override
  public void injectMembers(ExploreSearchInteractor instance) {
  }
}

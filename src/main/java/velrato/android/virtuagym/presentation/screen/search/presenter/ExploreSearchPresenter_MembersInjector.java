/*
 * Dagger members injector for ExploreSearchPresenter; injectMembers has an empty body, so the
 * given instance is left unchanged.
 */
package velrato.android.virtuagym.presentation.screen.search.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ExploreSearchPresenter_MembersInjector implements MembersInjector<ExploreSearchPresenter> {
  @Override
  public void injectMembers(ExploreSearchPresenter instance) {
  }
}

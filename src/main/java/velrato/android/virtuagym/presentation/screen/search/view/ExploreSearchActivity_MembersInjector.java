/*
 * Dagger members injector for ExploreSearchActivity; its injectMembers body is empty, so no field
 * of the passed activity is set.
 */
package velrato.android.virtuagym.presentation.screen.search.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ExploreSearchActivity_MembersInjector implements MembersInjector<ExploreSearchActivity> {
  @Override
  public void injectMembers(ExploreSearchActivity instance) {
  }
}

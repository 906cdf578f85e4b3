/*
 * Meets Dagger's MembersInjector contract for HomeActivity; injectMembers has an empty body, so it
 * sets no fields.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {

  @Override
  public void injectMembers(HomeActivity instance) {
  }
}

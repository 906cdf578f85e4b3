/*
 * Dagger members injector for the support access interactor; injectMembers performs no assignments
 * on the instance.
 */
package velrato.android.common.presentation.screen.grantaccess.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SupportAccessInteractor_MembersInjector implements MembersInjector<SupportAccessInteractor> {
  @Override
  public void injectMembers(SupportAccessInteractor instance) {
  }
}

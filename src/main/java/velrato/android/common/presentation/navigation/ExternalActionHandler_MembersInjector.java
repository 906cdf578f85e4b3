/*
 * Dagger members injector for the external action handler; injectMembers assigns nothing, leaving
 * the instance unchanged.
 */
package velrato.android.common.presentation.navigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ExternalActionHandler_MembersInjector implements MembersInjector<ExternalActionHandler> {
  @Override
  public void injectMembers(ExternalActionHandler instance) {
  }
}

/*
 * Dagger member injector for CmaAccessActivity whose injectMembers body is empty, so calling it
 * assigns nothing on the activity.
 */
package velrato.android.virtuagym.presentation.screen.access.cma.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CmaAccessActivity_MembersInjector implements MembersInjector<CmaAccessActivity> {
  @Override
  public void injectMembers(CmaAccessActivity instance) {
  }
}

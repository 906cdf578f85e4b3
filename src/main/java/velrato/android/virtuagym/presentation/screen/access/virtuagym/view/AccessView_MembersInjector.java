/*
 * Dagger member injector for AccessView; its empty injectMembers body assigns nothing on the view
 * passed in.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AccessView_MembersInjector implements MembersInjector<AccessView> {
  @Override
  public void injectMembers(AccessView instance) {
  }
}

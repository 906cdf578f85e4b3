/*
 * Dagger member injector for AccessModel; the empty injectMembers body means an injected instance
 * is left unchanged.
 */
package velrato.android.virtuagym.presentation.screen.access.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AccessModel_MembersInjector implements MembersInjector<AccessModel> {
  @Override
  public void injectMembers(AccessModel instance) {
  }
}

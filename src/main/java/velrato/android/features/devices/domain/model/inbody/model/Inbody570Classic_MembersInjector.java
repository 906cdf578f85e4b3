/*
 * Dagger member injector for Inbody570Classic instances.
 */
package velrato.android.features.devices.domain.model.inbody.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class Inbody570Classic_MembersInjector implements MembersInjector<Inbody570Classic> {
  /**
   * The body is empty, so no members are set and a null instance is tolerated.
   */
  @Override
  public void injectMembers(Inbody570Classic instance) {}
}

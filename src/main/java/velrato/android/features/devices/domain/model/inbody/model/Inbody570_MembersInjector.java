/*
 * Dagger member injector for Inbody570 instances.
 */
package velrato.android.features.devices.domain.model.inbody.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class Inbody570_MembersInjector implements MembersInjector<Inbody570> {
  /**
   * The body is empty, so nothing is injected and a null instance is accepted.
   */
  @Override
  public void injectMembers(Inbody570 instance) {}
}

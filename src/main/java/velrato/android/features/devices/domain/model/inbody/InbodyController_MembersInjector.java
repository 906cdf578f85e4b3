/*
 * Dagger member injector for InbodyController instances.
 */
package velrato.android.features.devices.domain.model.inbody;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class InbodyController_MembersInjector implements MembersInjector<InbodyController> {
  /**
   * The body is empty, so nothing is set and a null instance causes no error.
   */
  @Override
  public void injectMembers(InbodyController instance) {}
}

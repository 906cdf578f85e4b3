/*
 * Member injector that Dagger calls on an InbodyClassicController after it has been constructed.
 */
package velrato.android.features.devices.domain.model.inbody;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class InbodyClassicController_MembersInjector
    implements MembersInjector<InbodyClassicController> {
  /**
   * The body is empty, so nothing is injected and a null instance passes without error.
   */
  @Override
  public void injectMembers(InbodyClassicController instance) {}
}

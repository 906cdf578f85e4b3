/*
 * Member injector for ZallaFenOnyxSe with nothing to inject.
 */
package velrato.android.features.devices.domain.model.onyx.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ZallaFenOnyxSe_MembersInjector implements MembersInjector<ZallaFenOnyxSe> {
  /**
   * The empty body leaves the instance untouched, even when null.
   */
  @Override
  public void injectMembers(ZallaFenOnyxSe instance) {
  }
}

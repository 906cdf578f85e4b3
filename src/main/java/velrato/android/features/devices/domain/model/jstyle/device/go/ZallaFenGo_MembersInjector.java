package velrato.android.features.devices.domain.model.jstyle.device.go;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ZallaFenGo_MembersInjector implements MembersInjector<ZallaFenGo> {
  /**
   * Injects nothing, because ZallaFenGo has no injected members; null is accepted.
   */
  @Override
  public void injectMembers(ZallaFenGo instance) {
  }
}

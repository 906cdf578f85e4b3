/*
 * Dagger member injection for ZallaFenOnyxMeasurementResponseDecoder; no members are set.
 */
package velrato.android.features.devices.domain.model.onyx.response;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ZallaFenOnyxMeasurementResponseDecoder_MembersInjector implements MembersInjector<ZallaFenOnyxMeasurementResponseDecoder> {
  /**
   * Nothing is written to the decoder, so its state is the same before and after, and null is
   * accepted.
   */
  @Override
  public void injectMembers(ZallaFenOnyxMeasurementResponseDecoder instance) {
  }
}

/*
 * Dagger members injector for Fitbit; injectMembers has an empty body and sets nothing on the
 * instance.
 */
package velrato.android.features.connections.domain.model.fitbit;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class Fitbit_MembersInjector implements MembersInjector<Fitbit> {
  @Override
  public void injectMembers(Fitbit instance) {
  }
}

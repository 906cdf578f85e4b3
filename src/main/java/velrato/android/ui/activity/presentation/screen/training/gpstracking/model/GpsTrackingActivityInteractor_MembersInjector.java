/*
 * Implements Dagger's MembersInjector for GpsTrackingActivityInteractor; injectMembers has an
 * empty body, so the interactor keeps every field as it was and null causes no error.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GpsTrackingActivityInteractor_MembersInjector
        implements MembersInjector<GpsTrackingActivityInteractor> {
  @Override
  public void injectMembers(GpsTrackingActivityInteractor instance) {
  }
}

/*
 * Dagger MembersInjector for HeartRateZoneInfoBottomSheetContent; injectMembers leaves the passed
 * instance exactly as it was and holds no state of its own.
 */
package velrato.android.features.heartrate.presentation.widget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HeartRateZoneInfoBottomSheetContent_MembersInjector implements MembersInjector<HeartRateZoneInfoBottomSheetContent> {
  @Override
  public void injectMembers(HeartRateZoneInfoBottomSheetContent instance) {
    // No members to inject.
  }
}

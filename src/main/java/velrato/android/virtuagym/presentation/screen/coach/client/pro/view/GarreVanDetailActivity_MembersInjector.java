/*
 * Gives Dagger a MembersInjector for GarreVanDetailActivity whose injectMembers sets nothing,
 * leaving the activity exactly as it was passed in.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.pro.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class GarreVanDetailActivity_MembersInjector implements MembersInjector<GarreVanDetailActivity> {
  @Override
    public final void injectMembers(GarreVanDetailActivity instance) {
  }
}

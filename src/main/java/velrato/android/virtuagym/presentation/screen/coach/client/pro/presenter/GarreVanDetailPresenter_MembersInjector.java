/*
 * Gives Dagger a MembersInjector for GarreVanDetailPresenter; injectMembers does no work, so the
 * presenter it receives keeps whatever state it already had.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.pro.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class GarreVanDetailPresenter_MembersInjector implements MembersInjector<GarreVanDetailPresenter> {
  @Override
    public final void injectMembers(GarreVanDetailPresenter instance) {
  }
}

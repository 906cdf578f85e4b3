/*
 * Dagger members injector for ClientInfoCardPresenter; injectMembers has an empty body, so a card
 * presenter passed in keeps its fields unchanged.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ClientInfoCardPresenter_MembersInjector
    implements MembersInjector<ClientInfoCardPresenter> {
  @Override
  public void injectMembers(ClientInfoCardPresenter instance) {
  }
}

/*
 * Dagger members injector for ClientInfoCard; injectMembers has an empty body, so any card passed
 * in keeps its fields unchanged.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ClientInfoCard_MembersInjector implements MembersInjector<ClientInfoCard> {
  @Override
  public void injectMembers(ClientInfoCard instance) {
  }
}

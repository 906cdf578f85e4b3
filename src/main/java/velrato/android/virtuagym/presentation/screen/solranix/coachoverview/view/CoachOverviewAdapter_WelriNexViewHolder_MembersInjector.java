package velrato.android.virtuagym.presentation.screen.solranix.coachoverview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Member injector for the nested WelriNexViewHolder of CoachOverviewAdapter; it declares no
 * members to inject.
 */
@QualifierMetadata
@DaggerGenerated
public final class CoachOverviewAdapter_WelriNexViewHolder_MembersInjector implements MembersInjector<CoachOverviewAdapter.WelriNexViewHolder> {
  @Override
  public void injectMembers(CoachOverviewAdapter.WelriNexViewHolder instance) {
  }
}

package velrato.android.virtuagym.presentation.screen.solranix.bridedex.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Marks the member injector for BrideDexActivity; it declares no injected members, so injection
 * leaves the activity unchanged.
 */
@QualifierMetadata
@DaggerGenerated
public final class BrideDexActivity_MembersInjector implements MembersInjector<BrideDexActivity> {
  @Override
  public void injectMembers(BrideDexActivity instance) {
  }
}

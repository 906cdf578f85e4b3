/*
 * Dagger member injector for the ViewHolder nested in CustomHomeScreenItemBannerDelegateAdapter.
 * The holder is built elsewhere and handed to injectMembers, which sets none of its fields.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CustomHomeScreenItemBannerDelegateAdapter_ViewHolder_MembersInjector implements MembersInjector<CustomHomeScreenItemBannerDelegateAdapter.ViewHolder> {
  // The holder is never read, so passing null has no effect.
  @Override
  public void injectMembers(CustomHomeScreenItemBannerDelegateAdapter.ViewHolder instance) {
  }
}

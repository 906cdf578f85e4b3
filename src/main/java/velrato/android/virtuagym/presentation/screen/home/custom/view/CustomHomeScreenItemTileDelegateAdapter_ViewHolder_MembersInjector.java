/*
 * Dagger member injector for the ViewHolder nested in CustomHomeScreenItemTileDelegateAdapter. It
 * receives an already-built holder, and its empty injectMembers sets no fields on it.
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
public final class CustomHomeScreenItemTileDelegateAdapter_ViewHolder_MembersInjector implements MembersInjector<CustomHomeScreenItemTileDelegateAdapter.ViewHolder> {
  // The holder is never used, so a null argument passes without error.
  @Override
  public void injectMembers(CustomHomeScreenItemTileDelegateAdapter.ViewHolder instance) {
  }
}

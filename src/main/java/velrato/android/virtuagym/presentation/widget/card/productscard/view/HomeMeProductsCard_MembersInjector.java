/*
 * Dagger MembersInjector for HomeMeProductsCard with an empty injectMembers. It sets nothing on
 * the instance it receives and never reads it, so null passes too.
 */
package velrato.android.virtuagym.presentation.widget.card.productscard.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeMeProductsCard_MembersInjector implements MembersInjector<HomeMeProductsCard> {
  @Override
  public void injectMembers(HomeMeProductsCard instance) {
  }
}

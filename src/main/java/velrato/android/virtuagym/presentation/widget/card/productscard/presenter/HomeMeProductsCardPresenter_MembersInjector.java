/*
 * Dagger MembersInjector for HomeMeProductsCardPresenter whose injectMembers body is empty. It
 * sets nothing on the given instance and never reads it, so null passes too.
 */
package velrato.android.virtuagym.presentation.widget.card.productscard.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeMeProductsCardPresenter_MembersInjector implements MembersInjector<HomeMeProductsCardPresenter> {
  @Override
  public void injectMembers(HomeMeProductsCardPresenter instance) {
  }
}

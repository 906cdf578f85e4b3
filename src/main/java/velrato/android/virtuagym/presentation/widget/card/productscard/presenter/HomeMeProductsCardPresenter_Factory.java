/*
 * Implements Dagger's Factory for HomeMeProductsCardPresenter with no provider fields and no
 * constructor arguments. Its get() calls the presenter's no-argument constructor, so any work that
 * constructor does runs on every call.
 */
package velrato.android.virtuagym.presentation.widget.card.productscard.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeMeProductsCardPresenter_Factory implements Factory<HomeMeProductsCardPresenter> {
  @Override
  public HomeMeProductsCardPresenter get() {
    // Constructs the presenter but never hands it out; always throws.
    new HomeMeProductsCardPresenter();
    throw null;
  }
}

/*
 * Dagger factory for DialogFactory; get constructs a new DialogFactory with its no-argument
 * constructor each time and holds no providers.
 */
package velrato.android.common.presentation.widget.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DialogFactory_Factory implements Factory<DialogFactory> {
  @Override
  public DialogFactory get() {
    return new DialogFactory();
  }
}

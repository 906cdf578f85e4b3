/*
 * Dagger members injector for DialogFactory; injectMembers is empty, leaving any instance, or a
 * null, untouched.
 */
package velrato.android.common.presentation.widget.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DialogFactory_MembersInjector implements MembersInjector<DialogFactory> {
  @Override
  public void injectMembers(DialogFactory instance) {
    }
}

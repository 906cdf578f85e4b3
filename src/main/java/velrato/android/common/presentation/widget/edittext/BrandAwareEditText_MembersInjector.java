/*
 * Dagger members injector for BrandAwareEditText; injectMembers is a no-op that neither reads
 * providers nor touches the view.
 */
package velrato.android.common.presentation.widget.edittext;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BrandAwareEditText_MembersInjector implements MembersInjector<BrandAwareEditText> {
  @Override
  public void injectMembers(BrandAwareEditText instance) {
    }
}

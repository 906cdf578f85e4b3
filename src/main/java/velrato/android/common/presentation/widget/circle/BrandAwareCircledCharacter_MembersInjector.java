/*
 * Dagger members injector for BrandAwareCircledCharacter; injectMembers is empty, keeps no
 * providers, and leaves the passed instance exactly as it was.
 */
package velrato.android.common.presentation.widget.circle;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BrandAwareCircledCharacter_MembersInjector implements MembersInjector<BrandAwareCircledCharacter> {
  @Override
  public void injectMembers(BrandAwareCircledCharacter instance) {
    }
}

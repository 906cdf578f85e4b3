/*
 * Dagger members injector for RoundedCornersInputEditText whose injectMembers contains no
 * statements, leaving the passed view, or null, unchanged.
 */
package velrato.android.common.presentation.widget.edittext;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class RoundedCornersInputEditText_MembersInjector implements MembersInjector<RoundedCornersInputEditText> {
  @Override
  public void injectMembers(RoundedCornersInputEditText instance) {
    }
}

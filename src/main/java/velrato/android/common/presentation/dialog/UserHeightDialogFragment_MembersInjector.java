/*
 * Dagger members injector for UserHeightDialogFragment, the hook Dagger calls to fill the injected
 * fields of that dialog fragment.
 */
package velrato.android.common.presentation.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UserHeightDialogFragment_MembersInjector implements MembersInjector<UserHeightDialogFragment> {

    public void injectMembers(UserHeightDialogFragment instance) {
        throw null;
    }
}

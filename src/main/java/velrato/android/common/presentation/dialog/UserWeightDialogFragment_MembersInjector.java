/*
 * Dagger members injector for UserWeightDialogFragment, the hook Dagger calls to fill the injected
 * fields of that dialog fragment.
 */
package velrato.android.common.presentation.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UserWeightDialogFragment_MembersInjector implements MembersInjector<UserWeightDialogFragment> {

    public void injectMembers(UserWeightDialogFragment instance) {
        throw null;
    }
}

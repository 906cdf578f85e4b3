/*
 * Holds the full argument set of one displayBottomSheet call so that exactly the same call can be
 * replayed later. invoke receives a Composer and an Integer. It ignores the integer's value and
 * passes the captured values, the Composer and adjusted change flags to
 * EditProfileScreenKt.displayBottomSheet. All captured references are final, so each replay sees
 * the same view model, state and sheet objects that were captured.
 */
package velrato.android.virtuagym.presentation.screen.profile.edit;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.common.presentation.permission.PermissionRequester;
import velrato.android.virtuagym.presentation.screen.profile.model.EditProfileState;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class EditProfileContentRecompose implements Function2 {
    /**
     * Change-flag bits from the first call. invoke ORs in bit 1 and runs the result through
     * updateChangedFlags before handing it on.
     */
    public final int $$changed;
    public final EditProfileActivity $activity;
    public final FitnessImageInteractor $imageInteractor;
    public final ArrayList $imageList;
    public final PermissionRequester $permissionRequester;
    /**
     * A primitive long copied at construction, so every replay uses the profile id as it was when
     * this object was built.
     */
    public final long $profileId;
    public final CoroutineScope $scope;
    public final EditProfileState $state;
    public final SheetState $sheetState;
    public final EditProfileViewModel $viewModel;

    public EditProfileContentRecompose(EditProfileViewModel editProfileViewModel, EditProfileState editProfileState, SheetState sheetState, EditProfileActivity editProfileActivity, PermissionRequester permissionRequester, FitnessImageInteractor fitnessImageInteractor, ArrayList imageList, long profileId, CoroutineScope coroutineScope, int changed) {
        this.$viewModel = editProfileViewModel;
        this.$state = editProfileState;
        this.$sheetState = sheetState;
        this.$activity = editProfileActivity;
        this.$permissionRequester = permissionRequester;
        this.$imageInteractor = fitnessImageInteractor;
        this.$imageList = imageList;
        this.$profileId = profileId;
        this.$scope = coroutineScope;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument was only unboxed above and is otherwise unused; a non-Integer value
        // would fail there with a ClassCastException. The flags passed on come from $$changed
        // instead.
        EditProfileScreenKt.displayBottomSheet(this.$viewModel, this.$state, this.$sheetState, this.$activity, this.$permissionRequester, this.$imageInteractor, this.$imageList, this.$profileId, this.$scope, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Immutable snapshot of everything the account settings screen shows. It holds the profile values,
 * the chosen distance and weight units, and which bottom sheet or dialog is open. It also carries
 * the error text and loading flags, a visibility or enabled flag for each row, and per-unit
 * syncing flags. The club permission flags come last and default to true. The companion supplies
 * two ready-made instances: one to start from and one filled with sample profile values.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.model.gender.Gender
import velrato.android.common.domain.model.physicalcondition.PhysicalCondition
import java.util.Date

/**
 * As a data class, every change is made through copy(), which builds a new instance, and equality
 * compares every field. Two states that differ only in, say, isLoading are therefore unequal. The
 * seven club flags at the end have default values, so DEFAULT and preview, which never name them,
 * grant every one of those permissions.
 */
data class SettingsAccountState(
    val userName: String,
    val userAccount: String,
    val firstName: String,
    val lastName: String,
    val birthday: Date,
    val gender: Gender,
    val height: Height,
    val weight: Weight,
    val physicalCondition: PhysicalCondition,
    val distanceUnit: DistanceUnit,
    val weightUnit: WeightUnit,
    val bottomSheetState: SettingsAccountViewModel.BottomSheetState,
    val showBottomSheet: Boolean,
    val dialogState: SettingsAccountViewModel.DialogState,
    val errorMessage: String,
    val isLoading: Boolean,
    val isEmailChangeSuccess: Boolean,
    val isUserInfoVisible: Boolean,
    val isSexVisible: Boolean,
    val isHeightVisible: Boolean,
    val isWeightVisible: Boolean,
    val isWheelchairVisible: Boolean,
    val isWeightUnitEnabled: Boolean,
    val isWeightUnitVisible: Boolean,
    val isDistanceUnitEnabled: Boolean,
    val isDistanceUnitVisible: Boolean,
    val isWeightUnitChangeSyncing: Boolean,
    val isDistanceUnitChangeSyncing: Boolean,
    // What the account's club lets the member change; the account navigation host sets them from
    // the club features and the membership, the screen's own rows do not read them yet.
    val isOwnAccount: Boolean = true,
    val isAccountDeletionEnabled: Boolean = true,
    val isEmailEditable: Boolean = true,
    val isPasswordEditable: Boolean = true,
    val isDisplayNameEditable: Boolean = true,
    val isHeightEditable: Boolean = true,
    val isWeightEditable: Boolean = true,
) {
    /**
     * DEFAULT is a val, so its Date() is taken once, when the companion is first initialised, and
     * not on each use. Every copy made from DEFAULT keeps that instant until birthday is replaced.
     * Its height and weight start at 0 in centimetres and kilograms.
     */
    companion object {
        /**
         * Starting state before the user's details are filled in: empty names, today's date,
         * metric units, nothing open or loading and every row shown.
         */
        val DEFAULT = SettingsAccountState(
            userName = "",
            userAccount = "",
            firstName = "",
            lastName = "",
            birthday = Date(),
            gender = Gender.MALE,
            height = Height(0, HeightUnit.CM),
            weight = Weight(0f, WeightUnit.KG),
            physicalCondition = PhysicalCondition.NORMAL,
            distanceUnit = DistanceUnit.KM,
            weightUnit = WeightUnit.KG,
            bottomSheetState = SettingsAccountViewModel.BottomSheetState.NONE,
            showBottomSheet = false,
            dialogState = SettingsAccountViewModel.DialogState.NONE,
            errorMessage = "",
            isLoading = false,
            isEmailChangeSuccess = false,
            isUserInfoVisible = true,
            isSexVisible = true,
            isHeightVisible = true,
            isWeightVisible = true,
            isWheelchairVisible = true,
            isWeightUnitEnabled = true,
            isWeightUnitVisible = true,
            isDistanceUnitEnabled = true,
            isDistanceUnitVisible = true,
            isWeightUnitChangeSyncing = false,
            isDistanceUnitChangeSyncing = false,
        )

        /**
         * Matches DEFAULT in every unit, open-sheet, dialog and row flag, and differs only in the
         * profile values: the account, first and last name, a birthday built from a fixed
         * millisecond timestamp, and 180 cm and 95.1 kg. Because the birthday is fixed, it does
         * not depend on the clock the way DEFAULT's does. userName is left empty, as in DEFAULT.
         */
        val preview = SettingsAccountState(
            userName = "",
            userAccount = "jordan@mail.example",
            firstName = "Jordan",
            lastName = "Doe",
            birthday = Date(652449353000),
            gender = Gender.MALE,
            height = Height(180, HeightUnit.CM),
            weight = Weight(95.1f, WeightUnit.KG),
            physicalCondition = PhysicalCondition.NORMAL,
            distanceUnit = DistanceUnit.KM,
            weightUnit = WeightUnit.KG,
            bottomSheetState = SettingsAccountViewModel.BottomSheetState.NONE,
            showBottomSheet = false,
            dialogState = SettingsAccountViewModel.DialogState.NONE,
            errorMessage = "",
            isLoading = false,
            isEmailChangeSuccess = false,
            isUserInfoVisible = true,
            isSexVisible = true,
            isHeightVisible = true,
            isWeightVisible = true,
            isWheelchairVisible = true,
            isWeightUnitEnabled = true,
            isWeightUnitVisible = true,
            isDistanceUnitEnabled = true,
            isDistanceUnitVisible = true,
            isWeightUnitChangeSyncing = false,
            isDistanceUnitChangeSyncing = false,
        )
    }
}

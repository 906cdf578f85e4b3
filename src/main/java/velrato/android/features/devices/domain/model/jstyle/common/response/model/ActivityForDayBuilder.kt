package velrato.android.features.devices.domain.model.jstyle.common.response.model

/**
 * Holds no members.
 */
class ActivityForDayBuilder

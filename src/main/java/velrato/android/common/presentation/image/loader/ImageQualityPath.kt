/*
 * Maps each image use to the path segment that getThumbUrl places between "/thumb/" and the image
 * url. Several constants share one segment (five use "userpic/o"), so a segment does not point
 * back to a single constant. A segment may contain slashes, and then it adds more than one path
 * level. Changing a string changes the URL of every request made with that constant.
 */
package velrato.android.common.presentation.image.loader

enum class ImageQualityPath(val imageQuality: String) {
    GROUP_THUMB_600_600("userpic/o"),
    CHALLENGE_THUMB_600_600("userpic/o"),
    CHALLENGE_PODIUM_USER_600_600("userpic/o"),
    ACTIVITY_STILL_600_600("userpic/o"),
    ACTIVITY_EQUIPMENT_600_600("clubmemberships/m"),
    NOTE_THUMB_220_220("userpic/l"),
    CLUB_MEMBER_THUMB_220_220("userpic/l"),
    COMMUNITY_THUMB_220_220("userpic/l"),
    BECOME_PRO_THUMB_220_220("userpic/l"),
    COACH_HOME_THUMB_220_220("userpic/l"),
    DISCONNECTED_CLIENT_THUMB_220_220("userpic/l"),
    PROFILE_PICTURE_THUMB_220_220("userpic/l"),
    COACH_SELECTED_CLIENT_THUMB_220_220("userpic/l"),
    NOTIFICATION_THUMB_140_140("userpic/m"),
    CHALLENGE_REWARD_140_140("userpic/m"),
    CLUB_IMAGE_300_120("clubapplogo/l"),
    SCHEDULE_STILL_600_600("userpic/o"),
    ACTIVITY_THUMB_180_180("activity/thumb/hd"),
    GROUP_CARD_485_485("clubmemberships/h"),
    FITNESS_CARD_255_255("clubmemberships/m"),
    SEARCH_GROUPS_ITEM_120_120("clubmemberships/s"),
    WORKOUT_THUMB_800_380("plan/cover/hd"),
    /**
     * For example, IMAGE_1280_720 with url "b.png" gives the base URL plus "/thumb/720p/b.png".
     */
    IMAGE_1280_720("720p"),

    ACTIVITY_STREAM_THUMB_64_64("activitystream/icon_xl"),
    CLUB_BANNER_WIDGET_THUMB_640_300("content_banner/iphone_retina"),
    STREAM_ITEM_DETAIL_THUMB_220_220("stream/detailimagexl"),
    IMAGE_ZOOM_THUMB_1280_1280("stream/imagexl"),
    USER_PROFILE_COVER_THUMB_1000_250("profilewrapper"),
    FOOD_DETAIL_THUMB_200_200("food/hq");
}

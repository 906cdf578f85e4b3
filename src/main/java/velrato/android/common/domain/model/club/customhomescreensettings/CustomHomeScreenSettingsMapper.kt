/*
 * Maps CustomHomeScreenSettings to and from rows of the custom home screen settings table. The
 * constructor resolves a default background color once from a color resource. That default is used
 * when a row has no background color and when writing settings that have none, so the column is
 * never written as null. fromCursor reads the cursor's current row, so the caller must position
 * the cursor first. toContentValues writes the same columns that fromCursor reads, so the two must
 * change together.
 */
package velrato.android.common.domain.model.club.customhomescreensettings

import android.content.ContentValues
import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.db.customhomescreensettings.CustomHomeScreenSettingsTable
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class CustomHomeScreenSettingsMapper @Inject constructor(retriever: ResourceRetriever) : Mapper(), Mapper.CursorMapper<CustomHomeScreenSettings>, Mapper.ContentValuesMapper<CustomHomeScreenSettings> {

    /**
     * Resolved once from a color resource as a string when the mapper is built, and shared with
     * ClubAppSettingsMapper as the JSON fallback.
     */
    val defaultBackgroundColor = retriever.getString(R.color.transparent)

    /**
     * Reads every column of the current row; alignment and shape must be non-null or the !!
     * throws.
     */
    override fun fromCursor(cursor: Cursor): CustomHomeScreenSettings {
        return CustomHomeScreenSettings(
            clubId = CursorHelper.getLong(cursor, CustomHomeScreenSettingsTable.clubIdColumn),
            backgroundColor = CursorHelper.getString(cursor, CustomHomeScreenSettingsTable.backgroundColorColumn) ?: defaultBackgroundColor,
            itemsPerRow = CursorHelper.getInt(cursor, CustomHomeScreenSettingsTable.itemsPerRowColumn),
            horizontalTextAlignment = CursorHelper.getString(cursor, CustomHomeScreenSettingsTable.horizontalTextAlignmentColumn)!!,
            textShadowEnabled = CursorHelper.getBoolean(cursor, CustomHomeScreenSettingsTable.textShadowEnabledColumn),
            shape = CursorHelper.getString(cursor, CustomHomeScreenSettingsTable.shapeColumn)!!,
            headerBackgroundType = CursorHelper.getString(cursor, CustomHomeScreenSettingsTable.headerBackgroundTypeColumn),
            useBackgroundImage = CursorHelper.getBoolean(cursor, CustomHomeScreenSettingsTable.useBackgroundImageColumn),
            backgroundImage = CursorHelper.getString(cursor, CustomHomeScreenSettingsTable.backgroundImageColumn),
            backgroundOverlayColor = CursorHelper.getString(cursor, CustomHomeScreenSettingsTable.backgroundOverlayColorColumn),
            backgroundOverlayOpacity = CursorHelper.getFloat(cursor, CustomHomeScreenSettingsTable.backgroundOverlayOpacityColumn),
            tileBorderColor = CursorHelper.getString(cursor, CustomHomeScreenSettingsTable.tileBorderColumn),
        )
    }

    /**
     * Writes one row with every column fromCursor reads, including the club id that identifies the
     * row.
     */
    override fun toContentValues(settings: CustomHomeScreenSettings): ContentValues {
        val values = ContentValues()
        values.put(CustomHomeScreenSettingsTable.clubIdColumn, settings.clubId)
        // Keeps the stored color non-null, so a later fromCursor returns the same default rather
        // than null.
        values.put(CustomHomeScreenSettingsTable.backgroundColorColumn, settings.backgroundColor ?: defaultBackgroundColor)
        values.put(CustomHomeScreenSettingsTable.itemsPerRowColumn, settings.itemsPerRow)
        values.put(CustomHomeScreenSettingsTable.horizontalTextAlignmentColumn, settings.horizontalTextAlignment)
        // Booleans are stored as 1 or 0 integers, the same form used for the enabled column of the
        // club features table.
        values.put(CustomHomeScreenSettingsTable.textShadowEnabledColumn, if (settings.textShadowEnabled) 1 else 0)
        values.put(CustomHomeScreenSettingsTable.shapeColumn, settings.shape)
        values.put(CustomHomeScreenSettingsTable.headerBackgroundTypeColumn, settings.headerBackgroundType)
        // Stored like the text shadow flag, as 1 for true and 0 for false.
        values.put(CustomHomeScreenSettingsTable.useBackgroundImageColumn, if (settings.useBackgroundImage) 1 else 0)
        values.put(CustomHomeScreenSettingsTable.backgroundImageColumn, settings.backgroundImage)
        values.put(CustomHomeScreenSettingsTable.backgroundOverlayColorColumn, settings.backgroundOverlayColor)
        // Stored as a float and read back with CursorHelper.getFloat in fromCursor.
        values.put(CustomHomeScreenSettingsTable.backgroundOverlayOpacityColumn, settings.backgroundOverlayOpacity)
        values.put(CustomHomeScreenSettingsTable.tileBorderColumn, settings.tileBorderColor)
        return values
    }
}

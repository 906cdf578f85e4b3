/*
 * Builds queries with SqlQueryBuilder and runs build().sql on a fresh in-memory SQLite table of
 * three clubs, comparing the selected _id values. The last test instead runs a
 * SelectDatabaseOperation under another application class.
 */
package velrato.android.common.data.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.virtuagym.Virtuagym

/**
 * The where-clauses that the repositories chain with SqlQueryBuilder, run on SQLite: a quoted
 * value matches as written, and an id list selects just those rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SqlQueryBuilderTest {

    private lateinit var db: SQLiteDatabase

    @Before
    fun createTable() {
        // A null path gives an in-memory database, created before each test and closed after it.
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE club (_id INTEGER PRIMARY KEY, name TEXT, deleted INTEGER)")
        // The doubled quote stores Ann's Gym. Row 2 is marked deleted, and row 3 has a different
        // name.
        db.execSQL("INSERT INTO club VALUES (1, 'Ann''s Gym', 0), (2, 'Body Base', 1), (3, 'Core', 0)")
    }

    @After
    fun close() = db.close()

    /**
     * No arguments are bound here, so every value must already be written into the built SQL text.
     */
    private fun ids(query: SqlQueryBuilder): List<Long> =
        db.rawQuery(query.build().sql, null).use { c -> List(c.count) { c.moveToPosition(it); c.getLong(0) } }

    @Test
    fun aQuotedValueMatchesItsRow() {
        // Row 1 matches only if the builder quotes the apostrophe correctly.
        val query = SqlQueryBuilder().select("_id").from("club").where("name").equalTo("Ann's Gym").and("deleted").equalTo(0)

        assertEquals(listOf(1L), ids(query))
    }

    @Test
    fun anIdListSelectsThoseRowsInOrder() {
        // The ids are given as 3 then 1; orderBy("_id") makes the result come back as 1 then 3.
        val query = SqlQueryBuilder().select("_id").from("club").where("_id").inIds(listOf(3L, 1L)).orderBy("_id")

        assertEquals(listOf(1L, 3L), ids(query))
    }

    /** A select operation binds the query's own arguments to its placeholders. */
    @Test
    @Config(application = Virtuagym::class)
    fun aSelectOperationBindsTheQueryArguments() {
        // The string comes back as the column value only if "Core" is bound to the placeholder.
        val query = SqlQueryBuilder().SqlQuery("SELECT ? AS name", arrayOf("Core"))

        assertEquals("Core", SelectDatabaseOperation(query).execute().use { it.moveToFirst(); it.getString(0) })
    }
}

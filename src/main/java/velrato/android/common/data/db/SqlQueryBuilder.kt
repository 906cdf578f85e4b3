package velrato.android.common.data.db

import java.util.Stack

/**
 * Builds a raw SQL query from the appended parts.
 */
@Suppress("TooManyFunctions")
class SqlQueryBuilder {

    /**
     * Used only as an ordered list; build() joins parts in the order they were added. appendJoined
     * is the one place that pops.
     */
    val parts = Stack<String>()

    /**
     * Explicitly state that the user will query from one or multiple tables
     */
    fun from(vararg tableNames: String) {
        // Starts with a space because it follows a select call; clauses are emitted exactly in
        // call order, with no reordering.
        parts.add(" ")
        parts.add("FROM")
        parts.add(" ")
        appendJoined(tableNames.toList())
    }

    /**
     * Explicitly state that the user will query some columns
     */
    fun select(vararg columnNames: String) {
        parts.add("SELECT")
        parts.add(" ")
        appendJoined(columnNames.toList())
    }

    /**
     * Explicitly state that the user will query from all columns
     */
    fun selectAll() {
        parts.add("SELECT")
        parts.add(" ")
        parts.add("*")
    }

    /**
     * Explicitly state that the user will query for the number of distinct _id values
     */
    fun selectCount() {
        parts.add("SELECT")
        parts.add(" ")
        parts.add("count(distinct _id) as count")
    }

    /**
     * Explicitly state that the user will query for the max. value of a specific column
     */
    fun selectMax(column: String) {
        parts.add("SELECT")
        parts.add(" ")
        parts.add("max($column)")
    }

    fun where(column: String) {
        addClause("WHERE", column)
    }

    fun and(column: String) {
        addClause("AND", column)
    }

    fun or(column: String) {
        addClause("OR", column)
    }

    fun orderBy(vararg columnNames: String) {
        parts.add(" ")
        parts.add("ORDER BY")
        parts.add(" ")
        appendJoined(columnNames.toList())
    }

    fun groupBy(vararg columnNames: String) {
        parts.add(" ")
        parts.add("GROUP BY")
        parts.add(" ")
        appendJoined(columnNames.toList())
    }

    fun inIds(ids: List<*>) {
        // The regex removes brackets, whitespace and dots from the list's text, so [1, 2, 3]
        // becomes (1,2,3). Decimal values would lose their dot.
        addClause("IN", "(" + ids.toString().replace("[\\[.\\].\\s+]".toRegex(), "") + ")")
    }

    fun inStrings(ids: List<String>) {
        // Quotes are doubled before wrapping, so O'Neil becomes 'O''Neil'. Whitespace inside
        // values is also stripped by the same regex.
        addClause("IN", "(" + ids.map { "'" + it.replace("'", "''") + "'" }.toString().replace("[\\[.\\].\\s+]".toRegex(), "") + ")")
    }

    fun isNull() {
        parts.add(" ")
        parts.add("IS NULL")
    }

    fun isNotNull() {
        parts.add(" ")
        parts.add("IS NOT NULL")
    }

    fun equalTo(value: Any) {
        // Numbers go in unquoted, and anything else is quoted with embedded quotes doubled,
        // following SQL string literal rules.
        addClause("=", if (value is Number) "" + value else "'" + value.toString().replace("'", "''") + "'")
    }

    fun notEqualTo(number: Number) {
        addClause("!=", "" + number)
    }

    fun leftJoin(joinTable: String) {
        addClause("LEFT JOIN", joinTable)
    }

    fun on(column: String) {
        addClause("ON", column)
    }

    fun limit(count: Int) {
        addClause("LIMIT", count.toString())
    }

    fun raw(query: String) {
        parts.add(query)
    }

    /**
     * Build from the raw query parts
     */
    fun build(): SqlQuery {
        val query = StringBuilder()
        for (queryPart in parts) {
            query.append(queryPart)
        }
        return SqlQuery(query.toString())
    }

    fun addClause(clause: String, value: String) {
        parts.add(" ")
        parts.add(clause)
        parts.add(" ")
        parts.add(value)
    }

    /**
     * Appends all elements of the given list, joined with a ", "
     */
    fun appendJoined(strings: List<String>) {
        // An empty list makes the pop remove the previous part, which breaks the query text.
        for (string in strings) {
            parts.add(string)
            parts.add(", ")
        }
        // Removes the trailing ", " after the last element.
        parts.pop()
    }

    /**
     * Resulting SQL object
     */
    inner class SqlQuery(val sql: String)

    companion object
}

/*
 * Dagger module holding an SQLiteDatabase given at construction, with no provider methods.
 */
package velrato.android.common.injection.module

import android.database.sqlite.SQLiteDatabase
import dagger.Module

@Module
class DatabaseModule(
    val database: SQLiteDatabase
)

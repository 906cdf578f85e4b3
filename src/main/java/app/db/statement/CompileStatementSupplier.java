/*
 * Compiles one of two single-row lookup statements against the food_definition table, using the
 * database held by the stored operation. A new statement is compiled each time invoke runs.
 */
package app.db.statement;

import velrato.android.common.domain.db.fooddefinition.operation.InsertOrUpdateFoodDefinitions;

import kotlin.jvm.functions.Function0;

public final class CompileStatementSupplier implements Function0 {
    // Selects which statement is compiled.
    public final int kind;
    public final InsertOrUpdateFoodDefinitions definitions;

    public CompileStatementSupplier(InsertOrUpdateFoodDefinitions insertOrUpdateFoodDefinitions, int kind) {
        this.kind = kind;
        this.definitions = insertOrUpdateFoodDefinitions;
    }

    @Override
    public final Object invoke() {
        // Both queries leave the id as a ? placeholder, so the caller must bind it before
        // executing. Kind 0 selects _id, and any other kind selects timestamp_edit.
        switch (this.kind) {
            case 0:
                return this.definitions.database.compileStatement("SELECT _id FROM food_definition WHERE id = ? LIMIT 1");
            default:
                return this.definitions.database.compileStatement("SELECT timestamp_edit FROM food_definition WHERE id = ? LIMIT 1");
        }
    }
}

/*
 * Supplies one of two DELETE statements on the WorkProgress table to the shared statement base.
 * Type 0 removes the rows for one work spec id bound as the parameter, and any other type clears
 * the whole table.
 */
package app.work2;

import db.WorkDatabase;

import sql.SharedSQLiteStatement;

public final class WorkProgressDeleteQuery extends SharedSQLiteStatement {
    public final int queryType;

    public WorkProgressDeleteQuery(WorkDatabase db, int queryType) {
        super(db);
        this.queryType = queryType;
    }

    @Override
    public final String createQuery() {
        switch(this.queryType) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}

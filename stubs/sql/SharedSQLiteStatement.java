// Stand-in for Room SharedSQLiteStatement (not served here): a reusable statement over a database.
package sql;

import db.WorkDatabase;

public abstract class SharedSQLiteStatement {
    /**
     * Room keeps this database.
     */
    protected SharedSQLiteStatement(WorkDatabase database) {
    }

    public abstract String createQuery();
}

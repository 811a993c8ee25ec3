// Stand-in for Room SharedSQLiteStatement (not served here): a reusable statement over a database.
package sql;

import db.Database;

public abstract class SharedStatement {
    protected SharedStatement(Database database) {
    }

    public abstract String createQuery();
}

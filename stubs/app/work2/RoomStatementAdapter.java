// Stand-in for Room's EntityInsertionAdapter (not served here): made for a DAO and its database; nothing here inserts.
package app.work2;

import db.Database;

public class RoomStatementAdapter {
    public RoomStatementAdapter(ResourceAdapter dao, Database database, int kind) {
    }
}

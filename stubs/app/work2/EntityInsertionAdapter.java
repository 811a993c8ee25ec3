// Stand-in for Room's EntityInsertionAdapter (not served here): made for a DAO and its database; nothing here inserts.
package app.work2;

import db.WorkDatabase;

public class EntityInsertionAdapter {
    public EntityInsertionAdapter(ResourceAdapter dao, WorkDatabase database, int kind) {
    }
}

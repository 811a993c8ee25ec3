// Stand-in for the data-transport dropped-events reader: sums the dropped counts per log source into the map.
package s3;

import android.database.Cursor;

import java.util.Map;

import u3.i_2;
import u3.k_2;

public final class b_2 implements i_2 {
    private final Map<String, Long> counts;

    public b_2(k_2 store, Map counts, j2.i_2 mapper, int kind) {
        this.counts = counts;
    }

    @Override
    public Object a(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            counts.merge(cursor.getString(0), cursor.getLong(2), Long::sum);
        }
        return new r3.a_2();
    }
}

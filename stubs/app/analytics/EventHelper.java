// Stand-in for the measurement event utilities: converts bundles and rule events; stores no parameter values.
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.b_2;
import com.google.android.gms.internal.measurement.k2_2;

import java.util.HashMap;

public final class EventHelper {
    public static AppEvent toEvent(b_2 data) {
        return new AppEvent(data.a, new EventBundle(new Bundle()), "app", System.currentTimeMillis());
    }

    public static HashMap toMap(Bundle bundle, boolean includeLists) {
        HashMap<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            map.put(key, bundle.get(key));
        }
        return map;
    }

    public void setParamValue(k2_2 param, Object value) {
    }
}

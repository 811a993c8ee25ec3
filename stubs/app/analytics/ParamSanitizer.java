// Stand-in for the measurement parameter utilities: keeps plain text, number and true/false values and drops the rest.
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.k0_2;

public final class ParamSanitizer {
    public Object sanitizeValue(String name, Object value) {
        return value instanceof String || value instanceof Number || value instanceof Boolean ? value : null;
    }

    public void putValue(Bundle bundle, String name, Object value) {
        if (value instanceof Long || value instanceof Integer) {
            bundle.putLong(name, ((Number) value).longValue());
        } else if (value instanceof Number) {
            bundle.putDouble(name, ((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            bundle.putBoolean(name, (Boolean) value);
        } else {
            bundle.putString(name, String.valueOf(value));
        }
    }

    // No measurement service answers here, so nothing is handed back.
    public void returnString(String value, k0_2 receiver) {
    }

    public void sendResult(k0_2 receiver, boolean value) {
    }
}

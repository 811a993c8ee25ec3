// Stand-in for the ads SDK's stored settings: plain fields that the settings task fills from the "admob" preferences.
package app.ads;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.kr;

import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;

public final class AdSettings {
    public final Object lock = new Object();
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public boolean useHttps;
    public boolean contentUrlOptedOut;
    public String contentUrlHashes = "";
    public boolean gadIdless;
    public boolean contentVerticalOptedOut;
    public String contentVerticalHashes = "";
    public int versionCode = -1;
    public kr appSettings = new kr("", 0L);
    public long appLastBackgroundTimeMs;
    public int requestInSessionCount = -1;
    public long firstAdRequestTimeMs;
    public Set<String> neverPoolSlots = Collections.emptySet();
    public String displayCutout = "";
    public int appMeasurementNpa = -1;
    public int sdAppMeasureNpa = -1;
    public long sdAppMeasureNpaTs = -1L;
    public String inspectorInfo = "";
    public boolean linkedDevice;
    public String linkedAdUnit = "";
    public String gdprApplies = "-1";
    public String purposeConsents = "-1";
    public String tcString = "-1";
    public int hasConsentForCookies = -1;
    public JSONObject nativeAdvancedSettings = new JSONObject();

    // Nothing waits on the loaded settings here.
    public void afterLoad() {
    }
}

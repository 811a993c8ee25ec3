/*
 * Collects unrelated callbacks in one class with no instance fields, so any of its static
 * instances can be handed to whichever interface a caller needs. The cryptographic methods read
 * and write Tink key protos by type URL: p parses AES-EAX parameters, l parses an AES-GCM key, and
 * f serializes AES-CTR-HMAC parameters into key data. Other methods load media3 classes by
 * reflection, find the first strong text direction, compare strings while ignoring one outer pair
 * of parentheses, bind SQLite arguments by type, and patch View flags. The only mutable shared
 * state is the static cached mViewFlags field and its fetched flag, both used by setViewFlags.
 */
package app.widget;

import android.text.Spannable;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.android.gms.internal.ads.a81;
import com.google.android.gms.internal.ads.ab1;
import com.google.android.gms.internal.ads.c40;
import com.google.android.gms.internal.ads.d51;
import com.google.android.gms.internal.ads.d71;
import com.google.android.gms.internal.ads.e51;
import com.google.android.gms.internal.ads.f31;
import com.google.android.gms.internal.ads.f91;
import com.google.android.gms.internal.ads.g51;
import com.google.android.gms.internal.ads.ga1;
import com.google.android.gms.internal.ads.h71;
import com.google.android.gms.internal.ads.i31;
import com.google.android.gms.internal.ads.i41;
import com.google.android.gms.internal.ads.is;
import com.google.android.gms.internal.ads.k31;
import com.google.android.gms.internal.ads.ki1;
import com.google.android.gms.internal.ads.l70;
import com.google.android.gms.internal.ads.ln0;
import com.google.android.gms.internal.ads.na1;
import com.google.android.gms.internal.ads.nk0;
import com.google.android.gms.internal.ads.ok;
import com.google.android.gms.internal.ads.qv;
import com.google.android.gms.internal.ads.t61;
import com.google.android.gms.internal.ads.to;
import com.google.android.gms.internal.ads.tz;
import com.google.android.gms.internal.ads.u41;
import com.google.android.gms.internal.ads.u71;
import com.google.android.gms.internal.ads.uw0;
import com.google.android.gms.internal.ads.v51;
import com.google.android.gms.internal.ads.vn;
import com.google.android.gms.internal.ads.w21;
import com.google.android.gms.internal.ads.w41;
import com.google.android.gms.internal.ads.w71;
import com.google.android.gms.internal.ads.wm0;
import com.google.android.gms.internal.ads.x21;
import com.google.android.gms.internal.ads.x61;
import com.google.android.gms.internal.ads.y21;
import com.google.android.gms.internal.ads.y41;
import com.google.android.gms.internal.ads.z2_2;
import com.google.android.gms.internal.ads.z61;
import com.google.android.gms.internal.ads.z71;

import handles.Handle;
import handles.HandleConfig;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.security.GeneralSecurityException;
import java.util.Objects;

import binding.SupportSQLiteProgram;

import database.AdapterConfig;
import database.SupportSQLiteOpenHelper;

import framework.FrameworkSQLiteOpenHelper;

import keymaterial.KeyMaterial;

import keys.KeyParameters;

import org.json.JSONObject;

import assets.AssetPackService;

import logs.Logger;

import options.LogOptions;

import strings.StringUtils;

import tasks.PendingTask;

public class WidgetCallbacks
        implements config.ConfigProvider,
                sync.SyncErrorListener,
                com.google.android.gms.internal.ads.m_2,
                is,
                c40,
                ok,
                tz,
                tasks.ResultExtractor,
                w41,
                u41,
                i41,
                y41,
                nk0,
                uw0,
                lifecycle.HandleCloser,
                text.TextDirectionAlgorithm,
                database.AdapterFactory,
                transform.LoggerTransform {
    /**
     * Cached reflective handle to View.mViewFlags; it stays null if the lookup failed, which turns
     * setViewFlags into a no-op.
     */
    public static Field viewFlags;
    /**
     * Set after the first lookup attempt, whether it succeeded or not, so the reflective lookup is
     * not retried.
     */
    public static boolean viewFlagsFetched;
    /**
     * Fifteen separate instances built by the no-arg constructor; with no instance fields they
     * behave identically and differ only in identity.
     */
    public static final WidgetCallbacks instanceT = new WidgetCallbacks();
    public static final WidgetCallbacks instanceU = new WidgetCallbacks();
    public static final WidgetCallbacks instanceV = new WidgetCallbacks();
    public static final WidgetCallbacks instanceW = new WidgetCallbacks();
    public static final WidgetCallbacks instanceX = new WidgetCallbacks();
    public static final WidgetCallbacks instanceY = new WidgetCallbacks();
    public static final WidgetCallbacks instanceZ = new WidgetCallbacks();
    public static final WidgetCallbacks instanceA = new WidgetCallbacks();
    public static final WidgetCallbacks instanceB = new WidgetCallbacks();
    public static final WidgetCallbacks instanceC = new WidgetCallbacks();
    public static final WidgetCallbacks instanceD = new WidgetCallbacks();
    public static final WidgetCallbacks instanceE = new WidgetCallbacks();
    public static final WidgetCallbacks instanceF = new WidgetCallbacks();
    public static final WidgetCallbacks instanceG = new WidgetCallbacks();
    public static final WidgetCallbacks instanceH = new WidgetCallbacks();

    public WidgetCallbacks() {}

    /**
     * The ln0 argument is ignored, so the result is the same as from the no-arg constructor.
     */
    public WidgetCallbacks(ln0 source) {}

    @Override
    public Constructor a_4()
            throws ClassNotFoundException, NoSuchMethodException {
        // asSubclass throws ClassCastException if MidiExtractor is not a q_2; a missing class or a
        // missing public no-arg constructor surfaces as the declared checked exceptions.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                .asSubclass(com.google.android.gms.internal.ads.q_2.class)
                .getConstructor();
    }

    // Builds the factory reflectively; any failure is rethrown as IllegalStateException.
    @Override
    public Object a_6() {
        Object obj;
        try {
            Class<?> cls =
                    Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
            Object newInstance = cls.getConstructor().newInstance();
            obj = cls.getMethod("build").invoke(newInstance);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // This is outside the try, so a null result from build throws NullPointerException
        // directly rather than IllegalStateException.
        obj.getClass();
        try {
            // A build result that is not an l70 fails this cast with ClassCastException, which is
            // wrapped below.
            return (l70) obj;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Always false, whatever the spannable.
     */
    public boolean isFilterable(Spannable spannable) {
        return false;
    }

    @Override
    public void a() {}

    @Override
    public KeyParameters p(e51 serialization) throws GeneralSecurityException {
        vn builder;
        a81 keyData = serialization.b;
        // The type URL must match exactly; a mismatch throws IllegalArgumentException, not
        // GeneralSecurityException, and the message names the URL received.
        if (!keyData.B().equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw new IllegalArgumentException(
                    "Wrong type URL in call to AesEaxParameters.parseParameters: ".concat(
                            String.valueOf(keyData.B())));
        }
        try {
            // Decodes the serialized key format held in keyData.A(); a malformed payload raises
            // ab1, which becomes GeneralSecurityException with the cause kept.
            d71 keyFormat = d71.y(keyData.A(), ga1.b);
            builder = new vn();
            builder.Q(keyFormat.v());
            builder.K(keyFormat.z().v());
            // Fixed at 16 whatever the serialized format contains.
            builder.u = 16;
            // This setting comes from keyData itself, not from the parsed format.
            builder.v = f31.a(keyData.z());
        } catch (ab1 e) {
            throw new GeneralSecurityException("Parsing AesEaxParameters failed: ", e);
        }
        return builder.a0();
    }

    @Override
    public KeyMaterial l(g51 serialization) throws GeneralSecurityException {
        d51 keySerialization = (d51) serialization;
        if (!keySerialization.a.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            throw new IllegalArgumentException(
                    "Wrong type URL in call to AesGcmParameters.parseParameters");
        }
        try {
            h71 key = h71.y(keySerialization.c, ga1.b);
            // Any key version other than 0 is rejected before any parameters are built.
            if (key.v() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            vn builder = new vn((Object) null);
            builder.R(key.z().l());
            // Both t and u are fixed here (12 and 16); only the value passed to R comes from the
            // parsed key.
            builder.t = 12;
            builder.u = 16;
            builder.v = k31.a(keySerialization.e);
            i31 parameters = builder.b0();
            qv keyBuilder = new qv(19);
            keyBuilder.s = parameters;
            // The key material and the value from keySerialization.f go into the built key next to
            // the parameters.
            keyBuilder.t = wm0.e(key.z().e());
            keyBuilder.u = keySerialization.f;
            return keyBuilder.J();
        } catch (ab1 e) {
            throw new GeneralSecurityException("Parsing AesGcmKey failed");
        }
    }

    @Override
    public e51 f(KeyParameters parameters) throws GeneralSecurityException {
        // Throws ClassCastException for parameters that are not y21.
        y21 aesParameters = (y21) parameters;
        z71 keyDataBuilder = a81.v();
        keyDataBuilder.f("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey");
        // The message is built inside out: CTR params go into the CTR format along with b, and
        // HMAC params with the hash code go into the HMAC format along with c. Both formats then
        // go into t61, which is serialized with c() into the key data value.
        na1 keyFormatBuilder = t61.v();
        na1 aesCtrFormatBuilder = x61.w();
        na1 aesCtrParamsBuilder = z61.w();
        int ctrParameter = aesParameters.d;
        // Every static setter call on a builder's .s below is preceded by d() on that same
        // builder; keep that pairing when adding fields.
        aesCtrParamsBuilder.d();
        z61.z((z61) aesCtrParamsBuilder.s, ctrParameter);
        z61 aesCtrParams = (z61) aesCtrParamsBuilder.b();
        aesCtrFormatBuilder.d();
        x61.B((x61) aesCtrFormatBuilder.s, aesCtrParams);
        aesCtrFormatBuilder.d();
        x61.C((x61) aesCtrFormatBuilder.s, aesParameters.b);
        x61 aesCtrFormat = (x61) aesCtrFormatBuilder.b();
        keyFormatBuilder.d();
        t61.A((t61) keyFormatBuilder.s, aesCtrFormat);
        na1 hmacFormatBuilder = u71.x();
        na1 hmacParamsBuilder = w71.w();
        hmacParamsBuilder.d();
        w71.z((w71) hmacParamsBuilder.s, aesParameters.e);
        int i;
        w21 hashType = aesParameters.g;
        // Maps each of the five known hash types to its numeric code; for example, w21.c gives 7,
        // which is written into the HMAC params below. Any other value, null included, throws.
        if (w21.b.equals(hashType)) {
            i = 3;
        } else if (w21.c.equals(hashType)) {
            i = 7;
        } else if (w21.d.equals(hashType)) {
            i = 5;
        } else if (w21.e.equals(hashType)) {
            i = 4;
        } else {
            if (!w21.f.equals(hashType)) {
                throw new GeneralSecurityException(
                        "Unable to serialize HashType ".concat(String.valueOf(hashType)));
            }
            i = 6;
        }
        hmacParamsBuilder.d();
        w71.B((w71) hmacParamsBuilder.s, i);
        w71 hmacParams = (w71) hmacParamsBuilder.b();
        hmacFormatBuilder.d();
        u71.C((u71) hmacFormatBuilder.s, hmacParams);
        hmacFormatBuilder.d();
        u71.D((u71) hmacFormatBuilder.s, aesParameters.c);
        u71 hmacFormat = (u71) hmacFormatBuilder.b();
        keyFormatBuilder.d();
        t61.B((t61) keyFormatBuilder.s, hmacFormat);
        keyDataBuilder.g(((t61) keyFormatBuilder.b()).c());
        x21 tinkVariant = x21.b;
        x21 variant = aesParameters.f;
        // i is reused for the variant code: x21.b gives 2, x21.c gives 5 and x21.d gives 4.
        // Anything else throws before the key data is built.
        if (tinkVariant.equals(variant)) {
            i = 2;
        } else if (x21.c.equals(variant)) {
            i = 5;
        } else {
            if (!x21.d.equals(variant)) {
                throw new GeneralSecurityException(
                        "Unable to serialize variant: ".concat(String.valueOf(variant)));
            }
            i = 4;
        }
        keyDataBuilder.e(i);
        return e51.a((a81) keyDataBuilder.b());
    }

    public void setEnabledState(boolean enabled) {}

    public void setPressedState(boolean pressed) {}

    public void setFocusedState(boolean focused) {}

    /**
     * Throws ClassCastException if obj is not a Handle.
     */
    @Override
    public void closeHandle(Object obj) {
        ((Handle) obj).close();
    }

    @Override
    public void h(Object obj, z2_2 options) {
        // Only checks the argument's type.
        ki1 target = (ki1) obj;
    }

    @Override
    public HandleConfig getDefaultConfig() {
        // Callers receive null rather than a default HandleConfig.
        return null;
    }

    @Override
    public Object j(KeyMaterial key) throws GeneralSecurityException {
        // Any KeyMaterial that is not a v51 fails the cast with ClassCastException.
        return new f91((v51) key);
    }

    public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        // Returns the connection unchanged; editorInfo is not read.
        return inputConnection;
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        return keyListener;
    }

    // Replaces the bits cleared by the 0xc mask in View.mViewFlags, found once via reflection.
    public void setViewFlags(View view, int i) {
        // The lookup happens once; later calls reuse the cached field or, after
        // NoSuchFieldException, skip the update.
        if (!viewFlagsFetched) {
            try {
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlags = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFetched = true;
        }
        if (viewFlags != null) {
            try {
                int flags = viewFlags.getInt(view);
                // -13 is ~0xC, so bits 4 and 8 are cleared before i is ORed in; for flags 29 and i
                // 4 the result is (29 & ~12) | 4 = 17 | 4 = 21. Any bits of i outside 0xC are set
                // as well.
                viewFlags.setInt(view, (-13 & flags) | i);
            } catch (IllegalAccessException unused) {
            }
        }
    }

    @Override
    public int getFirstStrongDirection(CharSequence charSequence, int length) {
        // Returns 1 for left-to-right, 0 for right-to-left, or 2 if none of the first length chars
        // is strong; embedding and override marks count as strong.
        int state = 2;
        // Scans until the first strong char: for "12a" both digits leave state 2 and 'a' sets 1. A
        // length of 0 returns 2, and a length past the end throws from charAt only if no strong
        // char appears first.
        for (int index = 0; index < length && state == 2; index++) {
            int directionality = Character.getDirectionality(charSequence.charAt(index));
            if (directionality != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT && directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                    switch (directionality) {
                        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                            state = 1;
                            break;
                        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                            state = 0;
                            break;
                        default:
                            state = 2;
                            break;
                    }
                } else {
                    state = 0;
                }
            } else {
                state = 1;
            }
        }
        return state;
    }

    // Also matches when the current value is wrapped in a single outer pair of parentheses.
    public static boolean matchesVariant(String current, String other) {
        // Two nulls match here; a null current with a non-null other throws NullPointerException
        // at length().
        if (Objects.equals(current, other)) {
            return true;
        }
        boolean wrapped = false;
        if (current.length() != 0) {
            int depth = 0;
            int index = 0;
            // Checks that the first char opens a pair that is closed only at the last char:
            // "(abc)" ends with index 5 and depth 0, while "(a)(b)" stops at index 2 because depth
            // returns to 0 early.
            while (index < current.length()) {
                char charAt = current.charAt(index);
                if (index == 0 && charAt != '(') {
                    break;
                }
                if (charAt == '(') {
                    depth++;
                } else if (charAt == ')' && --depth == 0 && index != current.length() - 1) {
                    break;
                }
                index++;
            }
            // An unbalanced "(a" ends with depth 1 and is not wrapped; an empty current is never
            // wrapped.
            wrapped = index >= current.length() && depth == 0;
        }
        if (!wrapped) {
            return false;
        }
        // Only one outer layer is removed, so "((a))" compares "(a)" against other; the inner text
        // passes through StringUtils.trim first.
        String substring = current.substring(1, current.length() - 1);
        return Objects.equals(StringUtils.trim(substring).toString(), other);
    }

    @Override
    public void onSyncError(Exception exc) {
        // The exception's toString is embedded in the message; the empty array gives the logger no
        // extra arguments.
        String format = String.format("Could not sync active asset packs. %s", exc);
        AssetPackService.logger.log(format, new Object[0]);
    }

    @Override
    public Object getValue(PendingTask task) {
        return task.getResult();
    }

    @Override
    public Logger identity(Logger logger, LogOptions options) {
        // Returns logger as is; options is not read.
        return logger;
    }

    @Override
    public Object r(JSONObject jSONObject) {
        return new to(jSONObject);
    }

    @Override
    public SupportSQLiteOpenHelper create(AdapterConfig config) {
        return new FrameworkSQLiteOpenHelper(
                config.context,
                config.name,
                config.callback,
                config.noBackupDirectory,
                config.allowDataLossOnRecovery);
    }

    // Binds each argument at its 1-based index according to its type.
    public static void bindArguments(SupportSQLiteProgram errorNotifier, Object[] objArr) {
        // A null array binds nothing.
        if (objArr == null) {
            return;
        }
        int length = objArr.length;
        int index = 0;
        while (index < length) {
            Object obj = objArr[index];
            // Incrementing before binding is what makes the indices 1-based, so the error message
            // also reports the 1-based index.
            index++;
            if (obj == null) {
                errorNotifier.bindNull(index);
            } else if (obj instanceof byte[]) {
                errorNotifier.bindBlob(index, (byte[]) obj);
            } else if (obj instanceof Float) {
                // Float is widened to double before binding.
                errorNotifier.bindDouble(index, ((Number) obj).floatValue());
            } else if (obj instanceof Double) {
                errorNotifier.bindDouble(index, ((Number) obj).doubleValue());
            } else {
                long longValue;
                // Long, Integer, Short and Byte are all widened to long and share the bindLong
                // call below.
                if (obj instanceof Long) {
                    longValue = ((Number) obj).longValue();
                } else if (obj instanceof Integer) {
                    longValue = ((Number) obj).intValue();
                } else if (obj instanceof Short) {
                    longValue = ((Number) obj).shortValue();
                } else if (obj instanceof Byte) {
                    longValue = ((Number) obj).byteValue();
                } else if (obj instanceof String) {
                    // bindString takes the value first and the index second, unlike the other bind
                    // calls; continue skips bindLong.
                    errorNotifier.bindString((String) obj, index);
                    continue;
                } else {
                    // Boolean binds as 1 or 0; any other type, Character included, throws
                    // IllegalArgumentException.
                    if (!(obj instanceof Boolean)) {
                        throw new IllegalArgumentException(
                                "Cannot bind " + obj + " at index " + index
                                        + " Supported types: Null, ByteArray, Float, Double, Long,"
                                        + " Int, Short, Byte, String");
                    }
                    longValue = ((Boolean) obj).booleanValue() ? 1L : 0L;
                }
                errorNotifier.bindLong(index, longValue);
            }
        }
    }
}

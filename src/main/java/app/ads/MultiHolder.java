/*
 * Holds three untyped slots whose meaning depends on kind. One class thereby serves as a session
 * builder, a protobuf event encoder, a cloneable list of b_2 entries, and plain bundles of
 * adapters or URI data. Each constructor sets kind and fills the slots. Callers must use only the
 * methods that match that layout, because every method casts the slots without checking kind.
 */
package app.ads;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.internal.ads.xe;

import events.EventType;
import mediation.AdRequestParams;
import proto.ProtobufDataEncoderContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Shared holder whose three slots are interpreted according to {@code kind}. */
public final class MultiHolder implements Cloneable {
    /**
     * Constructors set kind 0 for the xe/Context/Uri bundle, 1 for adapters, 2 for the
     * String/config/callback bundle and 3 for the b_2 list; the int constructors accept any value.
     */
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public MultiHolder(int kind) {
        this.kind = kind;
        // Kind 6 leaves all three slots null. Every other kind gets two new empty b_2 entries and
        // an empty list.
        if (kind != 6) {
            first = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
            second = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
            third = new ArrayList();
            return;
        }
    }

    public MultiHolder(CustomEventAdapter adapter, CustomEventAdapter first, AdRequestParams params) {
        kind = 1;
        // The first adapter argument is stored in third, and the second adapter in first.
        third = adapter;
        this.first = first;
        this.second = params;
    }

    public MultiHolder(xe holder, Context context, Uri uri) {
        kind = 0;
        first = holder;
        second = context;
        third = uri;
    }

    public MultiHolder(com.google.android.gms.internal.measurement.b_2 first) {
        kind = 3;
        this.first = first;
        second = first.clone();
        third = new ArrayList();
    }

    public MultiHolder(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public MultiHolder(String third, config.RequestConfig first, callback.ResultCallback second) {
        kind = 2;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    public final session.Session build() {
        String s;
        // Only the expiration timestamp in second is required. A null first or third still builds,
        // and wrong slot types fail with ClassCastException at the casts below.
        if (second == null) {
            s = " tokenExpirationTimestamp";
        } else {
            s = "";
        }
        if (!s.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(s));
        }
        return new session.Session((String) first, (Long) second, (session.SessionState) third);
    }

    public final void encode(EventType eventType, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        ProtobufDataEncoderContext mapEntryFields = new ProtobufDataEncoderContext(byteArrayOutputStream, (Map) first, (Map) second, (app.encoders.EncoderRegistry) third);
        Map objectEncoders = (Map) first;
        // The EventType encoder is looked up in the first map. The second map and the third
        // registry are only passed into the encoder context.
        app.encoders.Encoder encoder = (app.encoders.EncoderRegistry) objectEncoders.get(EventType.class);
        if (encoder == null) {
            throw new app.encoders.EncodingException("No encoder for " + String.valueOf(EventType.class));
        }
        encoder.encode(eventType, mapEntryFields);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        switch (kind) {
            case 3:
                // Deep copy: the head entry and every list entry are cloned
                MultiHolder holder = new MultiHolder(((com.google.android.gms.internal.measurement.b_2) first).clone());
                // The copy's second becomes a clone of the cloned head. Other kinds use
                // Object.clone, which copies the slot references, so both holders share the same
                // objects.
                Iterator it = ((List) third).iterator();
                while (it.hasNext()) {
                    ((List) holder.third).add(((com.google.android.gms.internal.measurement.b_2) it.next()).clone());
                }
                return holder;
            default:
                return super.clone();
        }
    }
}

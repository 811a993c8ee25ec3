/*
 * Packs several unrelated callbacks into one class: a purchase-result handler, a database task in
 * b(), a function a() and a bottom-navigation listener. a() either posts a gzip-compressed JSON
 * request and turns the reply into an m3.c_2, or groups cursor rows into a map. Each body casts
 * payload to the type it expects, so the constructor's taskType and payload must match the
 * callback the object is registered for; a mismatch fails with ClassCastException. Checked
 * exceptions inside a() reach its caller unwrapped through sneakyThrow.
 */
package app.worker;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.PopupMenu;

import app.work2.p;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import my.app.mixoomy.MainApp;

import n3.n_2;

import app.billing.BillingOutcome;

import t3.l_2;

import u3.e_2;
import u3.g_2;
import u3.i_2;
import u3.j_2;
import u3.k_2;

// The task type selects which body runs for the shared payload.
public final class TaskRunnable implements v3.b_2, i_2, j0.d_2, PopupMenu.OnMenuItemClickListener, com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Marks the user premium only when billingResult.responseCode is 0 and the list is non-empty. The
     * preference is written only when the flag changes, but the UI task runs on every such result.
     * Exceptions inside the try are dropped.
     */
    public final void onPurchaseResult(BillingOutcome billingResult, List list) {
        // The cast sits outside the try, so a payload that is not an Activity throws here instead
        // of being swallowed.
        Activity activity = (Activity) payload;
        try {
            if (billingResult.responseCode == 0) {
                if (list.size() > 0) {
                    if (!MainApp.playerService.premiumUser) {
                        MainApp.playerService.premiumUser = true;
                        MainApp.playerService.appPreferences.edit().putBoolean("IsPremiumUser", MainApp.playerService.premiumUser).apply();
                    }
                    activity.runOnUiThread(new t3.a_2(2));
                }
            }
        } catch (Exception ignored) {}
    }

    public final int taskType;
    /**
     * Its expected type depends on taskType and on which callback is invoked; nothing checks it at
     * construction.
     */
    public final Object payload;

    public TaskRunnable(int i, Object payload2) {
        taskType = i;
        payload = payload2;
    }

    @Override
    public final Object b() {
        switch (taskType) {
            case 2:
                k_2 store = (k_2) payload;
                // The field s, cast to w3.b_2, supplies a(), and store.u.d is subtracted from it.
                // For example 10000 minus 3000 gives a cutoff of 7000, which e_2 receives along
                // with the store.
                long cutoff = ((w3.b_2) store.s).a() - store.u.d;
                return ((Integer) store.s(new e_2(store, cutoff))).intValue();
            case 3:
                k_2 cleanupStore = (k_2) ((t3.j_2) payload).i;
                cleanupStore.s(new g_2(cleanupStore, 0));
                return null;
            case 4:
                k_2 droppedStore = (k_2) payload;
                j2.i_2 mapper = new j2.i_2(6);
                HashMap map = new HashMap();
                SQLiteDatabase database = droppedStore.a();
                // The query and k_2.C's processing run inside one transaction.
                // setTransactionSuccessful is reached only if C returns normally, and
                // endTransaction in the finally block then commits, or rolls back and lets the
                // exception propagate.
                database.beginTransaction();
                r3.a_2 result;
                try {
                    // The empty HashMap and the mapper are handed to s3.b_2 with the store, and
                    // each row supplies log_source, reason and events_dropped_count.
                    result = (r3.a_2) k_2.C(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new s3.b_2(droppedStore, map, mapper, 4));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return result;
            default:
                // Any other taskType expects an l_2 whose field b is the store and field c the
                // handler. Every element the store returns for p(3) is passed to c with 1 and
                // false.
                l_2 taskContext = (l_2) payload;
                k_2 pendingStore = (k_2) taskContext.b;
                for (o3.i_2 pending : (Iterable<o3.i_2>) pendingStore.s(new p(3))) {
                    ((t3.d_2) taskContext.c).a(pending, 1, false);
                }
                return null;
        }
    }

    @Override
    public final Object a(Object resp) {
        try {
            switch (taskType) {
                case 1: {
                    m3.d_2 backend = (m3.d_2) (payload);
                    m3.b_2 request = (m3.b_2) resp;
                    URL url = request.a;
                    String tag = a5.a_2.A("CctTransportBackend");
                    if (Log.isLoggable(tag, Log.INFO)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.g);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed automatically, so a 301, 302 or 307 reaches the
                    // check below and is returned to the caller with its Location.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.c;
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The body is written through backend.a.f into a writer over the gzip stream.
                    // The gzip stream is closed before the raw output stream so its trailer is
                    // written, and a failure while closing during an earlier error is attached as
                    // suppressed.
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                backend.a.f(request.b, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                            } catch (Throwable th) {
                                try {
                                    gZIPOutputStream.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                                throw th;
                            }
                            gZIPOutputStream.close();
                        } catch (Throwable th) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                            }
                            throw th;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        a5.a_2.u("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new m3.c_2(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L);
                    } catch (app.encoders.EncodingException | IOException e) {
                        a5.a_2.u("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new m3.c_2(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L);
                    }
                    // Failures from here on are not mapped to a status; they leave through the
                    // outer catch and sneakyThrow.
                    int status = httpURLConnection.getResponseCode();
                    String statusTag = a5.a_2.A("CctTransportBackend");
                    if (Log.isLoggable(statusTag, Log.INFO)) {
                        Log.i(statusTag, String.format("Status Code: %d", status));
                    }
                    a5.a_2.s(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                    a5.a_2.s(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                    if (status == HttpURLConnection.HTTP_MOVED_TEMP || status == HttpURLConnection.HTTP_MOVED_PERM || status == 307) {
                        return new m3.c_2(status, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                    }
                    if (status != HttpURLConnection.HTTP_OK) {
                        return new m3.c_2(status, null, 0L);
                    }
                    // Both streams close automatically, and the body is decompressed only when
                    // Content-Encoding is exactly "gzip".
                    try (InputStream inputStream = httpURLConnection.getInputStream();
                         InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream) : inputStream) {
                        // The third argument is field a of what n_2.a reads from the body; the
                        // non-200 paths pass 0L there.
                        return new m3.c_2(status, null, n_2.a(new BufferedReader(new InputStreamReader(responseStream))).a);
                    }
                }
                default: {
                    // Payload is a map keyed by the long in column 0, and each row adds a j_2
                    // built from columns 1 and 2. For example, rows (5, x, y) and (5, z, w) give
                    // one key 5 holding a set of two.
                    Map<Long, Set<j_2>> map = (Map) (payload);
                    Cursor cursor = (Cursor) resp;
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(0);
                        Set<j_2> set = map.get(Long.valueOf(j));
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(Long.valueOf(j), set);
                        }
                        set.add(new j_2(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only tells the compiler this path ends. The
            // caller receives the original throwable, checked or not, without a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Kind 15 is the bottom navigation's item listener; EventListenerAdapter.onMenuItemSelected holds the body.
    @Override
    public final boolean onNavigationItemSelected(android.view.MenuItem item) {
        // A fresh NavigationPanel is made on each selection with this as its listener, and the
        // adapter gets a null first argument.
        app.navigation.NavigationPanel panel = new app.navigation.NavigationPanel();
        panel.selectionListener = this;
        return new app.analytics.EventListenerAdapter(taskType, panel).onMenuItemSelected(null, item);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens, and T is inferred as
        // RuntimeException at the call site.
        throw (T) thrown;
    }
}

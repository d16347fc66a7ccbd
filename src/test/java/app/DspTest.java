/*
 * Exercises Dispatcher over media loading, authentication tasks, token refresh, connectivity,
 * preferences, lifecycle and JSON targets under Robolectric. The local loader L steps its
 * positions by fixed amounts, so the dispatcher's aggregation over several loaders can be checked
 * with exact numbers. Completed tasks from Tasks.forResult and Tasks.forException let then run at
 * once, and idling the paused main looper advances time for scheduled refreshes.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import app.platform.bridge.Dispatcher;
import auth.RefreshTask;
import auth.TokenRefresher;
import auth.TotpSecret;
import auth.VerificationResult;
import authapi.AuthApiException;
import callbacks.ConnectionFailedAdapter;
import chunk.ChunkSampleStream;
import com.google.android.gms.common.internal.f_2;
import com.google.android.gms.internal.firebase_auth_api.zzahh;
import com.google.android.gms.internal.firebase_auth_api.zzahn;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import connection.ConnectionStatus;
import deferred.PendingOperation;
import firebase.NetworkException;
import hls.MediaPeriod;
import hls.SampleStreamWrapper;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import json.JsonEncoderConfig;
import lifecycle.DeferredLifecycleHelper;
import lifecycle.LifecycleDelegate;
import media.LoadError;
import model.Payload;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import provider.ProviderBuilder;
import recaptcha.RecaptchaCall;
import source.TrackGroup;
import source.TrackGroupArray;

@RunWith(RobolectricTestRunner.class)
public class DspTest {
    /**
     * Marks a position as past the end; the aggregations checked below skip it.
     */
    static final long END = Long.MIN_VALUE;

    // A loader stepping 100 us per load until 300, then finished.
    static class L extends SampleStreamWrapper {
        /**
         * next is the position reported for the next load, buf the buffered position.
         */
        long next, buf;
        int loads;

        L(long next, long buf) {
            this.next = next;
            this.buf = buf;
        }

        public long getNextLoadPositionUs() { return next; }
        public long getBufferedPositionUs() { return buf; }
        /**
         * Each load advances next by 100 until a load made at 300 or beyond moves it to END;
         * progress is always reported.
         */
        public boolean continueLoading(long p) { loads++; next = next >= 300 ? END : next + 100; return true; }
        public void reevaluateBuffer(long p) { buf = p; }
        public boolean isLoading() { return next != END; }
    }

    @Test
    public void dsp9CompositeLoader() {
        // a: next 200, buffered 5000; b: next 100, buffered END; c: finished, buffered 3000.
        L a = new L(200, 5000), b = new L(100, END), c = new L(END, 3000);
        Dispatcher d = new Dispatcher(new L[] {a, b, c}, 0);
        // Minimum over loaders ignoring END: next min(200, 100) = 100, buffered min(5000, 3000) =
        // 3000.
        assertEquals(100, d.getNextLoadPositionUs());
        assertEquals(3000, d.getBufferedPositionUs());
        // Rounds repeat while any loader progresses, advancing loaders at the earliest next
        // position or at or behind 250: round 1 moves a 200 to 300 and b 100 to 200, round 2 moves
        // b to 300, round 3 ends both; so a loads twice and b three times.
        assertTrue(d.continueLoading(250));
        assertEquals(2, a.loads);
        assertEquals(3, b.loads);
        // All three loaders have reached END.
        assertFalse(d.isLoading());
        // Forwarded to every loader, so the minimum buffered position becomes 7.
        d.reevaluateBuffer(7);
        assertEquals(7, d.getBufferedPositionUs());
    }

    @Test
    public void dsp10HlsPeriodPrepared() {
        ArrayList<Object> seen = new ArrayList<>();
        // Records prepare callbacks by their track groups and continue-loading requests by their
        // period.
        MediaPeriod.Callback cb = new MediaPeriod.Callback() {
            public void onPrepared(MediaPeriod p) { seen.add(p.trackGroups); }
            public void onContinueLoadingRequested(MediaPeriod p) { seen.add(p); }
        };
        L w1 = new L(0, 0), w2 = new L(0, 0);
        MediaPeriod period = new MediaPeriod(cb, w1, w2);
        // A wrapper's continue-loading request must reach the callback with the enclosing period,
        // not the wrapper.
        w1.callback.onContinueLoadingRequested(w1);
        assertEquals(Arrays.asList(period), seen);
        TrackGroup g1 = new TrackGroup("1"), g2 = new TrackGroup("2"), g3 = new TrackGroup("3");
        // One prepared wrapper out of two is not enough for onPrepared.
        w2.prepare(new TrackGroupArray(g1, g2));
        assertEquals(1, seen.size());
        w1.prepare(new TrackGroupArray(g3));
        // Groups are concatenated in wrapper order, w1 then w2, not in preparation order.
        assertArrayEquals(new TrackGroup[] {g3, g1, g2}, ((TrackGroupArray) seen.get(1)).trackGroups);
    }

    @Test
    public void dsp11ConnectionResult() {
        ArrayList<ConnectionStatus> failed = new ArrayList<>();
        f_2 client = new f_2(new ConnectionFailedAdapter(failed::add));
        Dispatcher d = new Dispatcher(client, 0);
        // Status 0 must leave requestedScopes as the very same list object as scopes.
        d.b(new ConnectionStatus(0));
        assertSame(client.scopes, client.requestedScopes);
        ConnectionStatus status = new ConnectionStatus(7);
        // A non-zero status reaches the failed-connection listener unchanged.
        d.b(status);
        assertEquals(Arrays.asList(status), failed);
    }

    @Test
    public void dsp13TokenRefreshBackoff() {
        int[] runs = {0};
        // Counts refresh runs posted to the main looper.
        TokenRefresher r = new TokenRefresher(new Handler(Looper.getMainLooper()), () -> runs[0]++);
        Dispatcher d = new Dispatcher(new RefreshTask(r), 14);
        // A network failure sets a 30 s interval and schedules a retry 30 s ahead.
        d.onFailure(new NetworkException("offline"));
        assertEquals(30, r.refreshIntervalSeconds);
        assertTrue(Math.abs(System.currentTimeMillis() + 30000 - r.nextRefreshTimeMillis) < 1000);
        // Advancing the paused main looper by 30 s runs the scheduled refresh once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(1, runs[0]);
        // Each further network failure doubles the interval, 60 up to 960, after which it stays at
        // 960.
        for (long s : new long[] {60, 120, 240, 480, 960, 960}) {
            d.onFailure(new NetworkException("offline"));
            assertEquals(s, r.refreshIntervalSeconds);
        }
    }

    @Test
    public void dsp14RecaptchaFailureGoesOn() {
        TaskCompletionSource src = new TaskCompletionSource();
        // INTERNAL_ERROR is tolerated: the source completes with a result whose reCAPTCHA token is
        // null.
        new Dispatcher(src).onFailure(new AuthApiException("INTERNAL_ERROR"));
        VerificationResult v = (VerificationResult) src.getTask().getResult();
        assertNull(v.recaptchaToken);
    }

    @Test
    public void dsp15RecaptchaToken() throws Exception {
        // The call is Tasks::forResult, so the returned task echoes the string it receives.
        Dispatcher d = new Dispatcher((RecaptchaCall) Tasks::forResult, 15);
        assertEquals("tok", ((Task) d.then(Tasks.forResult("tok"))).getResult());
        Task failed = Tasks.forException(new IOException());
        // A failed token task falls back to the string NO_RECAPTCHA.
        assertEquals("NO_RECAPTCHA", ((Task) d.then(failed)).getResult());
    }

    @Test
    public void dsp16TotpSecret() {
        FirebaseAuth auth = new FirebaseAuth("app");
        Dispatcher d = new Dispatcher(auth, 16);
        // A zzahn result becomes a TotpSecret; only its key and session fields are checked.
        Task<zzahh> ok = Tasks.forResult(new zzahn("sess", "KEY", "SHA1", 6, 30, 99L));
        TotpSecret s = (TotpSecret) ((Task) d.then(ok)).getResult();
        assertEquals("KEY", s.sharedSecretKey);
        assertEquals("sess", s.sessionInfo);
        IOException e = new IOException();
        // A failed task's exception passes through unchanged.
        assertSame(e, ((Task) d.then(Tasks.forException(e))).getException());
        Task<zzahh> other = Tasks.forResult(new zzahh() {});
        // Any other zzahh subclass is rejected.
        assertThrows(IllegalArgumentException.class, () -> d.then(other));
    }

    @Test
    public void dsp17ProviderCredential() {
        FirebaseAuth auth = new FirebaseAuth("app");
        // The builder must carry the same FirebaseAuth instance.
        ProviderBuilder b = Dispatcher.createProviderCredential("google.com", auth);
        assertSame(auth, b.auth);
    }

    @Test
    public void dsp18JoinTokenParts() {
        // Parts are joined by "|" around a fixed T, with a trailing "*".
        assertEquals("a|T|b|*", Dispatcher.joinTokenParts("a", "b"));
    }

    @Test
    public void dsp21NetworkType() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // Cellular plus VPN must report vpn, so VPN takes precedence.
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        Dispatcher d = new Dispatcher(cm, 0);
        assertEquals("vpn", d.getNetworkType());
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        // With no capabilities and no active network info the result is none.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("none", d.getNetworkType());
    }

    @Test
    public void dsp23ClearedOnceAfterRestore() {
        Context ctx = RuntimeEnvironment.getApplication();
        SharedPreferences p = ctx.getSharedPreferences("com.google.android.gms.appid", 0);
        p.edit().putString("k", "v").commit();
        // The first construction with a context empties this preferences file.
        new Dispatcher(ctx);
        assertTrue(p.getAll().isEmpty());
        p.edit().putString("k", "v").commit();
        // A second construction leaves re-added data in place, so the clearing happens only once.
        new Dispatcher(ctx);
        assertEquals("v", p.getString("k", null));
    }

    @Test
    public void dsp24DelegateCreated() {
        DeferredLifecycleHelper h = new DeferredLifecycleHelper();
        StringBuilder order = new StringBuilder();
        // Queued operations must run in insertion order, a then b.
        h.pendingOperations.add((PendingOperation) () -> order.append('a'));
        h.pendingOperations.add((PendingOperation) () -> order.append('b'));
        h.savedState = new android.os.Bundle();
        LifecycleDelegate delegate = new LifecycleDelegate() {};
        // Delivering the delegate must store it, drain the queue and drop the saved state.
        new Dispatcher(h, 0).onDelegateCreated(delegate);
        assertEquals("ab", order.toString());
        assertSame(delegate, h.delegate);
        assertTrue(h.pendingOperations.isEmpty());
        assertNull(h.savedState);
    }

    @Test
    public void dsp25WriteJson() throws IOException {
        JsonEncoderConfig config = new JsonEncoderConfig();
        // Payload is written through a registered object encoder that adds name and body.
        config.objectEncoders.put(Payload.class, (v, c) -> c.add("name", ((Payload) v).name).add("body", ((Payload) v).body));
        StringWriter out = new StringWriter();
        new Dispatcher(config, 0).writeJson(new Payload("n", Arrays.asList(1, "x")), new BufferedWriter(out));
        // Compact output: no spaces, and the list becomes a JSON array with the integer unquoted
        // and the string quoted.
        assertEquals("{\"name\":\"n\",\"body\":[1,\"x\"]}", out.toString());
    }

    @Test
    public void dsp26MaybeThrowError() {
        ChunkSampleStream s = new ChunkSampleStream();
        IOException loaderError = new IOException();
        s.loader = () -> { throw loaderError; };
        s.fatalError = new LoadError(null);
        Dispatcher d = new Dispatcher(s, 0);
        // The loader's error is thrown first; the fatal error surfaces only once the loader stops
        // throwing.
        assertSame(loaderError, assertThrows(IOException.class, d::maybeThrowError));
        s.loader = () -> { };
        assertSame(s.fatalError, assertThrows(LoadError.class, d::maybeThrowError));
    }

    @Test
    public void dspErrorPaths() {
        // The runnable fails the test if any refresh runs.
        TokenRefresher r = new TokenRefresher(new Handler(Looper.getMainLooper()), () -> fail());
        // A non-network failure sets the interval to -1 and, as idling an hour shows, schedules no
        // refresh.
        new Dispatcher(new RefreshTask(r), 14).onFailure(new IOException());
        assertEquals(-1, r.refreshIntervalSeconds);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        TaskCompletionSource src = new TaskCompletionSource();
        AuthApiException denied = new AuthApiException("ERROR: UNAUTHORIZED_DOMAIN");
        // UNAUTHORIZED_DOMAIN is not tolerated: the source fails with that same exception.
        new Dispatcher(src).onFailure(denied);
        assertSame(denied, src.getTask().getException());
        FirebaseAuth auth = new FirebaseAuth("app");
        // Empty and unsupported provider ids throw.
        assertThrows(IllegalArgumentException.class, () -> Dispatcher.createProviderCredential("", auth));
        assertThrows(IllegalArgumentException.class, () -> Dispatcher.createProviderCredential("facebook.com", auth));
    }
}

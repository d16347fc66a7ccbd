/*
 * Tests MultiStateHolder and ToolbarActionBar under Robolectric. An int kind picks each holder's
 * object, which decides its wait and signal behavior, its extractor choice, and how it handles key
 * events, auth intents and the Maps renderer channel. Instance fields, including a fresh activity,
 * key-event state, engine and reply list, are rebuilt for every test. Static state such as
 * MapsInitializer.renderer and the shared auth holder is reset or unregistered inside the tests
 * that use it.
 */
package app;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Parcel;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import app.tasks.MultiStateHolder;
import app.tasks.ToolbarActionBar;

import broadcast.LocalBroadcastManager;
import chunk.BundledChunkExtractor;
import clock.DefaultClock;
import com.google.android.gms.common.api.internal.y_2;
import com.google.android.gms.internal.firebase_auth_api.zzahr;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import common.MediaFormatBuilder;
import credentials.FederatedProvider;
import credentials.IdpCredential;
import dart.DartMessenger;
import engine.DispatchHelper;
import extractor.Extractor;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import jpeg.JpegExtractor;
import maps.PigeonCodec;
import maps.PlatformRendererType;
import media.Format;
import mkv.MatroskaExtractor;
import mp4.FragmentedMp4Extractor;
import parsers.ParserFactory;
import playback.PlaybackClock;
import png.PngExtractor;
import subtitles.SubtitleExtractor;
import subtitles.SubtitleTranscodingExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MshTest {
    /**
     * Pigeon channel name to which the maps initializer answers on the engine.
     */
    static final String INIT = "dev.flutter.pigeon.google_maps_flutter_android.MapsInitializerApi.initializeWithPreferredRenderer";
    final Activity act = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Marshals a zzahr into a byte array stored under the verify-assertion extra, so
     * fromAuthIntent and the broadcast receiver get a realistic payload carrying "google.com",
     * "id" and "at".
     */
    static Intent authIntent() {
        Parcel parcel = Parcel.obtain();
        new zzahr("google.com", "id", "at").writeToParcel(parcel, 0);
        return new Intent("com.google.firebase.auth.ACTION_RECEIVE_FIREBASE_AUTH_INTENT").putExtra(
                "com.google.firebase.auth.internal.VERIFY_ASSERTION_REQUEST", parcel.marshall());
    }

    @Test
    public void msh1ConstructorsByKind() {
        // Traced mapping: 2 gives a ParserFactory, 4 a SparseIntArray, 6 PlaybackClock.INSTANCE
        // and 7 no holder. Kind 9 from the int constructor ends up as kind 1 with DefaultClock,
        // while the ComponentName constructor stores kind 9 and its flag.
        assertTrue(new MultiStateHolder(2).holder instanceof ParserFactory);
        assertTrue(new MultiStateHolder(4).holder instanceof SparseIntArray);
        assertSame(PlaybackClock.INSTANCE, new MultiStateHolder(6).holder);
        assertNull(new MultiStateHolder(7).holder);
        MultiStateHolder other = new MultiStateHolder(9);
        assertEquals(1, other.kind);
        assertSame(DefaultClock.INSTANCE, other.holder);
        ComponentName name = new ComponentName("p", "p.C");
        MultiStateHolder byName = new MultiStateHolder(name, true);
        assertEquals(9, byName.kind);
        assertSame(name, byName.holder);
        assertTrue(byName.flag);
    }

    @Test
    public void msh2SignalAwaitConsume() throws Exception {
        // For kinds 1 and 7, another thread signals and await returns. A second signal reports
        // false because the flag is already set, and consume clears it.
        for (MultiStateHolder h : new MultiStateHolder[] {new MultiStateHolder(1), new MultiStateHolder(7)}) {
            new Thread(h::trySignalByKind).start();
            h.awaitByKind();
            assertFalse(h.trySignalByKind());
            h.consumeByKind();
            assertFalse(h.isFlagSetByKind());
            // With an interrupt pending, the uninterruptible wait still blocks until the signal
            // arrives and then restores the interrupt. Thread.interrupted both checks and clears
            // it, so the next loop pass starts clean.
            Thread.currentThread().interrupt();
            new Thread(h::trySignalByKind).start();
            h.awaitByKindUninterruptibly();
            assertTrue(Thread.interrupted());
            assertTrue(h.isFlagSetByKind());
        }
    }

    @Test
    public void msh3CountChunks() {
        // Five items in chunks of two count as 2, not 3, so the partial chunk is left out.
        assertEquals(2, MultiStateHolder.countChunks(5, 2));
    }

    @Test
    public void msh4FromAuthIntent() {
        // The parceled payload becomes a credential that asks for a secure token. An intent
        // without the extra gives null.
        IdpCredential c = MultiStateHolder.fromAuthIntent(authIntent());
        assertEquals(Arrays.asList("google.com", "id", "at"), Arrays.asList(c.providerId, c.idToken, c.accessToken));
        assertTrue(c.request.returnSecureToken);
        assertNull(MultiStateHolder.fromAuthIntent(new Intent()));
    }

    @Test
    public void msh5MenuOpenedAndClosed() {
        List<String> calls = new ArrayList<>();
        // Records each callback's name with its first argument. Returning true for boolean methods
        // lets the panel open.
        Window.Callback cb = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {Window.Callback.class}, (p, m, a) -> {
                    calls.add(m.getName() + a[0]);
                    return m.getReturnType() == boolean.class ? true : null;
                });
        Toolbar toolbar = new Toolbar(act);
        act.setContentView(toolbar);
        ToolbarActionBar bar = new ToolbarActionBar(toolbar, cb);
        bar.getMenu().add("Item");
        assertTrue(toolbar.showOverflowMenu());
        toolbar.mMenuView.mPresenter.overflowPopup.popup.dismiss();
        // Opening and then dismissing the overflow produces exactly one opened and one closed
        // callback, both for the same feature id.
        assertEquals(Arrays.asList("onMenuOpened108", "onPanelClosed108"), calls);
    }

    /**
     * Sets the holder's flag before building a progressive extractor for the given container mime
     * type, and returns the wrapped extractor, or null when none is built.
     */
    static Extractor extract(MultiStateHolder h, String mime, boolean flag) {
        MediaFormatBuilder b = new MediaFormatBuilder();
        b.containerMimeType = mime;
        h.flag = flag;
        BundledChunkExtractor c = h.createProgressiveMediaExtractor(2, new Format(b), true, new ArrayList(), null);
        return c == null ? null : c.extractor;
    }

    @Test
    public void msh6ExtractorByMimeType() {
        MultiStateHolder h = new MultiStateHolder(2);
        // Without the flag, text/vtt gives no extractor, while with it a subtitle extractor is
        // built. For webm, Matroska and MP4, the flag changes the extractor's flags, 3 to 1 and 36
        // to 4. PNG with the flag is wrapped in a transcoding extractor.
        assertNull(extract(h, "text/vtt", false));
        assertEquals(1, ((ParserFactory) ((SubtitleExtractor) extract(h, "text/vtt", true)).parser).kind);
        assertEquals(3, ((MatroskaExtractor) extract(h, "video/webm", false)).flags);
        assertEquals(1, ((MatroskaExtractor) extract(h, "video/x-matroska", true)).flags);
        assertTrue(extract(h, "image/jpeg", false) instanceof JpegExtractor);
        assertTrue(((SubtitleTranscodingExtractor) extract(h, "image/png", true)).delegate instanceof PngExtractor);
        assertEquals(36, ((FragmentedMp4Extractor) extract(h, "video/mp4", false)).flags);
        assertEquals(4, ((FragmentedMp4Extractor) extract(h, "video/mp4", true)).flags);
    }

    @Test
    public void msh7ClearValues() {
        MultiStateHolder h = new MultiStateHolder(4);
        ((SparseIntArray) h.holder).put(1, 2);
        // clearValues empties the SparseIntArray holder.
        h.clearValues();
        assertEquals(0, ((SparseIntArray) h.holder).size());
    }

    List<KeyEvent> redispatched = new ArrayList<>();
    /**
     * The view records every key event sent to it, so a redispatch is visible. Each test gets new
     * state and a new first holder.
     */
    y_2 state = new y_2(new DispatchHelper(new View(act) {
        @Override
        public boolean dispatchKeyEvent(KeyEvent e) {
            return redispatched.add(e);
        }
    }, null), new KeyEvent(0, 29), 2);
    MultiStateHolder first = new MultiStateHolder(state);

    @Test
    public void msh8UnhandledKeyRedispatched() {
        // An unhandled report from one holder alone does not redispatch. When a second holder on
        // the same state also reports unhandled, the stored event c is sent to the view.
        first.onKeyEventHandled(false);
        assertTrue(redispatched.isEmpty());
        new MultiStateHolder(state).onKeyEventHandled(false);
        assertEquals(Arrays.asList(state.c), redispatched);
    }

    List<Object> replies = new ArrayList<>();
    DartMessenger engine = new DartMessenger();

    /**
     * Sends a one-element Pigeon list holding the renderer type and records each decoded reply.
     */
    void initialize(PlatformRendererType preferred) {
        engine.handleMessageFromDart(INIT, PigeonCodec.INSTANCE.encodeMessage(Arrays.asList(preferred)),
                r -> replies.add(PigeonCodec.INSTANCE.decodeMessage((ByteBuffer) r)));
    }

    @Test
    public void msh9RendererInitialized() {
        // renderer is static and survives across tests, so it is reset first. The successful reply
        // wraps the chosen type in a list.
        MapsInitializer.renderer = 0;
        new MultiStateHolder(act, engine);
        initialize(PlatformRendererType.LEGACY);
        assertEquals(Arrays.asList(Arrays.asList(PlatformRendererType.LEGACY)), replies);
    }

    @Test
    public void msh10AuthReceiver() {
        MultiStateHolder h = MultiStateHolder.instance;
        // Unregistering first clears any registration left on the shared instance by an earlier
        // test.
        MultiStateHolder.unregisterAuthReceiver(act);
        TaskCompletionSource s = new TaskCompletionSource();
        FirebaseAuth auth = new FirebaseAuth("app");
        FederatedProvider google = new FederatedProvider("google.com");
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(act);
        assertTrue(h.registerAuthReceiver(act, s, auth, google));
        // A second registration while one is active is refused. After unregistering, no receiver
        // exists, so sendBroadcast reports false.
        assertFalse(h.registerAuthReceiver(act, s, auth, google));
        MultiStateHolder.unregisterAuthReceiver(act);
        assertFalse(broadcasts.sendBroadcast(authIntent()));
        assertTrue(h.registerAuthReceiver(act, s, auth, google));
        // Once registered again, the broadcast is delivered, the task completes with the parceled
        // credential, and the holder's flag ends up false.
        assertTrue(broadcasts.sendBroadcast(authIntent()));
        assertEquals("at", ((IdpCredential) s.getTask().getResult()).accessToken);
        assertFalse(h.flag);
    }

    @Test
    public void errorPaths() {
        // After a handled report, a later unhandled report on the same holder throws
        // IllegalStateException.
        first.onKeyEventHandled(true);
        try {
            first.onKeyEventHandled(false);
            fail();
        } catch (IllegalStateException expected) {
        }
        // With renderer already set to 3, a null type gets an unknown-type error reply. A second
        // request gets an already-initialized error, and in each case the reply lists code,
        // message and details.
        MapsInitializer.renderer = 3;
        new MultiStateHolder(act, engine);
        initialize(null);
        initialize(PlatformRendererType.LATEST);
        assertEquals(Arrays.asList(
                Arrays.asList("Unknown renderer type", "Initialized with unknown renderer type", "null"),
                Arrays.asList("Renderer already initialized", "Renderer initialization called multiple times", null)),
                replies);
        assertTrue(redispatched.isEmpty());
    }
}

/*
 * Runs the many constructors of MultiDispatcher under Robolectric and checks the operation each
 * setup enables: availability caching, event forwarding, request and key building, channel
 * replies, database queries, input handling and posting results. Each test builds its own
 * dispatcher, so none relies on state left by another. The shared got list records callbacks in
 * the order they arrive. When work is posted to a main-looper Handler, the test asserts that got
 * is still empty, then calls idle and checks the result, which shows the delivery was
 * asynchronous. The helpers client and installGms set up the Play services cases used by
 * resolveAvailability.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.method.DigitsKeyListener;
import android.util.Pair;
import android.util.SparseArray;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import androidx.lifecycle.C_2;
import app.course.model.ChannelInfo;
import app.course.model.DependencyAdapter;
import app.course.model.MultiDispatcher;
import app.course.model.Prerequisite;
import app.crash.dispatch.EventTime;
import calls.CallHandler;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.gms.common.api.g_2;
import com.google.crypto.tink.shaded.protobuf.j_2;
import common.MediaFormat;
import common.MediaFormatBuilder;
import common.VideoSize;
import dart.DartMessenger;
import database.AppDatabase;
import drm.DrmEventListener;
import encoders.ProtoAnnotation;
import encoders.ProtoTag;
import encoding.FieldSpec;
import extractor.ExtractorOutput;
import flags.FlagSet;
import futures.ResultFuture;
import handlers.SystemHandlerWrapper;
import ipc.MessengerCompat;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import mac.HmacKeyManager;
import manifest.Manifest;
import messaging.JsonCodec;
import messaging.MethodChannel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import parsing.StreamParser;
import playback.MediaSourceHolder;
import playback.MediaSourceList;
import playback.RendererListener;
import proto.KeyData;
import proto.KeyMaterialType;
import source.PeriodId;
import source.SourceEventListener;
import sqlite.SupportSQLiteDatabase;
import tracks.TrackIdGenerator;
import work.FailureState;
import work.Operation;
import work.SuccessState;

@RunWith(RobolectricTestRunner.class)
public class MdsTest {
    /**
     * Robolectric's application context; its package manager is the one installGms changes.
     */
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new test instance for each test method, so this recorder starts empty every
     * time.
     */
    final List<Object> got = new ArrayList<>();

    /**
     * Runs every task already due on the main looper without moving the clock, so posted callbacks
     * are delivered before the assertions that follow.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a client whose Play services requirement and minimum APK version are fixed, so each
     * availability case comes from two plain values.
     */
    static g_2 client(boolean need, int version) {
        return new g_2() {
            public boolean requiresGooglePlayServices() {
                return need;
            }

            public int getMinApkVersion() {
                return version;
            }
        };
    }

    /**
     * Registers a package named com.google.android.gms with the given versionCode and enabled
     * flag. The availability test registers it twice under the same name, and the later call's
     * disabled flag is the one its final assertions see.
     */
    void installGms(int version, boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        info.versionCode = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.enabled = enabled;
        shadowOf(ctx.getPackageManager()).installPackage(info);
    }

    @Test
    public void mds1ResolveAvailability() {
        // Traced cases: a client that does not need Play services gives 0, and with nothing
        // installed a client needing version 10 gives 1. After version 20 is installed, the same
        // instance still answers 1 for minimum 10, so it keeps its earlier answers. Minimum 30
        // gives 2 and minimum 20 gives 0. After disabling, the reused instance answers 0 for
        // minimum 15, while a fresh instance answers 3, so the result depends on what the instance
        // has already resolved.
        MultiDispatcher md = new MultiDispatcher();
        assertEquals(0, md.resolveAvailability(ctx, client(false, 9)));
        assertEquals(1, md.resolveAvailability(ctx, client(true, 10)));
        installGms(20, true);
        assertEquals(1, md.resolveAvailability(ctx, client(true, 10)));
        assertEquals(2, md.resolveAvailability(ctx, client(true, 30)));
        assertEquals(0, md.resolveAvailability(ctx, client(true, 20)));
        installGms(20, false);
        assertEquals(0, md.resolveAvailability(ctx, client(true, 15)));
        assertEquals(3, new MultiDispatcher().resolveAvailability(ctx, client(true, 15)));
    }

    @Test
    public void mds2MediaSourceEventsReachListener() {
        // One proxy stands in for both listener interfaces and records the method name, the first
        // argument and the period uid of the second argument. The Boolean from got.add is ignored
        // for void methods.
        Object listener = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {SourceEventListener.class, DrmEventListener.class},
                (p, m, a) -> got.add(m.getName() + a[0] + ((PeriodId) a[1]).periodUid));
        MediaSourceHolder holder = new MediaSourceHolder();
        // The holder's offset of 5 and its single active period "p"/7 decide which events pass and
        // how they are rewritten.
        holder.firstWindowIndex = 5;
        holder.activeMediaPeriodIds.add(new PeriodId("p", 7));
        // The list posts through a main-looper handler, so no event reaches the listener until
        // idle runs.
        MultiDispatcher md = new MultiDispatcher(holder,
                new MediaSourceList(new SystemHandlerWrapper(new Handler(Looper.getMainLooper())), listener), 0);
        PeriodId id = new PeriodId("p", 7);
        // Window index 2 is sent in, and the recorded value shows 7, which is 2 plus the holder's
        // firstWindowIndex of 5.
        md.onDrmKeysLoaded(2, id);
        md.onDrmKeysRestored(2, id);
        md.onDrmKeysRemoved(2, id);
        md.onDrmSessionReleased(2, id);
        md.onDrmSessionAcquired(2, id, 1);
        md.onDrmSessionManagerError(2, id, null);
        md.onLoadStarted(2, id, null, null);
        md.onLoadCompleted(2, id, null, null);
        md.onLoadCanceled(2, id, null, null);
        md.onLoadError(2, id, null, null, null, false);
        md.onUpstreamDiscarded(2, id, null);
        md.onDownstreamFormatChanged(2, id, null);
        // Period 8 is not among the holder's active periods, so this event is dropped and has no
        // entry in the expected list.
        md.onLoadStarted(2, new PeriodId("p", 8), null, null);
        assertTrue(got.isEmpty());
        idle();
        // The forwarded period uid is the pair of the holder's uid and the original uid "p", after
        // the translated window index 7.
        String uid = "7" + Pair.create(holder.uid, "p");
        List<Object> want = new ArrayList<>();
        for (String name : ("onDrmKeysLoaded onDrmKeysRestored onDrmKeysRemoved onDrmSessionReleased onDrmSessionAcquired"
                + " onDrmSessionManagerError onLoadStarted onLoadCompleted onLoadCanceled onLoadError onUpstreamDiscarded"
                + " onDownstreamFormatChanged").split(" ")) {
            want.add(name + uid);
        }
        assertEquals(want, got);
    }

    @Test
    public void mds3BuildRequest() {
        // The builder is snapshotted at buildFieldSpec. The tag 4 put afterwards does not change
        // the spec, which keeps tag 3, and its property map rejects changes.
        MultiDispatcher md = new MultiDispatcher("field", 16);
        md.putProtoTag(new ProtoTag(3));
        FieldSpec spec = md.buildFieldSpec();
        md.putProtoTag(new ProtoTag(4));
        assertEquals("field", spec.name);
        assertEquals(3, ((ProtoTag) spec.properties.get(ProtoAnnotation.class)).tag);
        assertThrows(UnsupportedOperationException.class, () -> spec.properties.clear());
    }

    @Test
    public void mds4ParseCopiesWithStreamKeys() throws Exception {
        // The manifest's copy method records the stream keys it receives and returns the copy
        // object.
        Manifest copy = k -> null;
        Manifest manifest = k -> got.add(k) ? copy : null;
        StreamParser parser = (uri, stream) -> manifest;
        // With keys given, parse returns the copy, and the recorded "[[k]]" shows the whole key
        // list was passed in a single call. With null keys, the parsed manifest comes back
        // unchanged.
        assertSame(copy, new MultiDispatcher(parser, Arrays.asList("k"), 6).parse(null, null));
        assertEquals("[[k]]", got.toString());
        assertSame(manifest, new MultiDispatcher(parser, null, 6).parse(null, null));
    }

    @Test
    public void mds5OnMessageThroughChannel() {
        DartMessenger engine = new DartMessenger();
        // The handler registered under "echo" answers each decoded message with an exclamation
        // mark appended. The reply goes back JSON-encoded through the callback passed to
        // handleMessageFromDart.
        new ChannelInfo(engine, "echo", JsonCodec.INSTANCE).setMessageHandler((message, reply) -> reply.reply(message + "!"));
        engine.handleMessageFromDart("echo", JsonCodec.INSTANCE.encodeMessage("hi"), got::add);
        assertEquals("hi!", JsonCodec.INSTANCE.decodeMessage((ByteBuffer) got.get(0)));
    }

    @Test
    public void mds6AnalyticsEventsCopy() {
        SparseArray<EventTime> times = new SparseArray<>();
        for (int i = 0; i < 4; i++) {
            times.put(i, new EventTime());
        }
        // Of the four event times, only those whose keys are in FlagSet(3, 1) are copied. The copy
        // is ordered by key, so key 1 comes before key 3, and the copied objects are the same
        // instances.
        MultiDispatcher md = new MultiDispatcher(new FlagSet(3, 1), times);
        SparseArray copy = (SparseArray) md.secondary;
        assertEquals(2, copy.size());
        assertSame(times.get(1), copy.valueAt(0));
        assertSame(times.get(3), copy.valueAt(1));
        assertTrue(md.isFlagSet(3));
        assertFalse(md.isFlagSet(2));
    }

    @Test
    public void mds7ResultAdapters() {
        // Each raw reply from the method channel is decoded as JSON and recorded, so got holds one
        // list per call made on the dispatcher.
        CallHandler result = new CallHandler(new MethodChannel(null, "c", messaging.JsonMethodCodec.INSTANCE, null), 0);
        result.reply = r -> got.add(JsonCodec.INSTANCE.decodeMessage((ByteBuffer) r));
        MultiDispatcher md = new MultiDispatcher(result, 0);
        md.error("code", "m", null);
        md.success(1);
        md.i(true);
        md.k();
        // In the expected first reply, the "code" passed to error is replaced by "sqlite_error"
        // while the message is kept. The expected list holds one reply for each of the four calls,
        // in order.
        assertEquals("[[\"sqlite_error\",\"m\",null], [1], [true], [\"permissionRequestInProgress\","
                + "\"Another permission request is already in progress\",null]]", got.toString());
    }

    @Test
    public void mds8CaptionTracks() {
        MediaFormatBuilder b = new MediaFormatBuilder();
        b.sampleMimeType = "application/cea-708";
        // Both formats carry the CEA-708 mime type. The first has no id, and the second is given
        // "cc".
        MediaFormat noId = new MediaFormat(b);
        b.id = "cc";
        MultiDispatcher md = new MultiDispatcher(0, Arrays.asList(noId, new MediaFormat(b)));
        ExtractorOutput output = (id, type) -> f -> got.add(id + f.id + f.sampleMimeType);
        // The generator starts at 4 and steps by 2, so the tracks get ids 4 and 6. The format
        // without an id is named "p/4", that is, the prefix, a slash and the track id. The format
        // with an id keeps "cc".
        md.attachCaptionTracksCompat(output, new TrackIdGenerator("p", 4, 2));
        assertEquals("[4p/4application/cea-708, 6ccapplication/cea-708]", got.toString());
    }

    @Test
    public void mds9LoadBackendFactory() {
        // The name "cct" resolves to the CCT factory. An unknown name gives null, as the
        // error-path test shows.
        assertTrue(new MultiDispatcher(ctx, 0).loadBackendFactory("cct") instanceof CctBackendFactory);
    }

    /**
     * Its constructor always throws, which lets the tests check how construct reports a failing
     * constructor.
     */
    public static class Boom {
        public Boom() {
            throw new IllegalStateException("boom");
        }
    }

    @Test
    public void mds10Construct() throws Exception {
        // construct calls the stored no-argument constructor. When that constructor throws, the
        // caller gets a RuntimeException whose direct cause is the original exception.
        assertTrue(new MultiDispatcher(StringBuilder.class.getConstructor(), 0).construct() instanceof StringBuilder);
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> new MultiDispatcher(Boom.class.getConstructor(), 0).construct());
        assertEquals("boom", e.getCause().getMessage());
    }

    @Test
    public void mds11DependencyQueries() {
        AppDatabase db = new AppDatabase(ctx, null);
        // Running queries inline makes every database call finish before the next assertion.
        db.queryExecutor = Runnable::run;
        MultiDispatcher md = new MultiDispatcher(db);
        ((DependencyAdapter) md.secondary).insert(new Prerequisite("b", "a"));
        SupportSQLiteDatabase sql = db.getWritableDatabase();
        sql.execSQL("INSERT INTO workspec VALUES (?, ?)", new Object[] {"a", 1});
        // Neither "b" nor "a" has a workspec row of its own. "a" is unblocked because it has no
        // prerequisites, while "b" stays blocked until the state of "a" changes from 1 to 2.
        assertEquals(Arrays.asList("b"), md.getDependentWorkSpecIds("a"));
        assertFalse(md.isWorkSpecUnblocked("b"));
        assertTrue(md.isWorkSpecUnblocked("a"));
        sql.execSQL("UPDATE workspec SET state=? WHERE id=?", new Object[] {2, "a"});
        assertTrue(md.isWorkSpecUnblocked("b"));
    }

    @Test
    public void mds12EmojiEditText() {
        EditText edit = new EditText(ctx);
        MultiDispatcher md = new MultiDispatcher(edit);
        DigitsKeyListener digits = DigitsKeyListener.getInstance();
        // A digits listener comes back as the same instance, and a null connection stays null.
        assertSame(digits, md.filterKeyListener(digits));
        assertNull(md.wrapInputConnection(null, new EditorInfo()));
        // With emojiCompatEnabled set to false, one backward delete on "a" plus one emoji leaves
        // length 2, so only half of the surrogate pair is removed. With default attributes it
        // leaves 1, so the whole emoji is removed.
        md.readEditorAttributes(Robolectric.buildAttributeSet()
                .addAttribute(app.helpers.R.attr.emojiCompatEnabled, "false").build(), 0);
        assertEquals(2, deleteBefore(md, edit));
        md.readEditorAttributes(Robolectric.buildAttributeSet().build(), 0);
        assertEquals(1, deleteBefore(md, edit));
    }

    /**
     * Builds a new wrapped connection for each call, so attributes read just before are applied.
     * The text is "a" plus one surrogate pair, three chars, with the cursor at the end.
     */
    static int deleteBefore(MultiDispatcher md, EditText edit) {
        EditorInfo info = new EditorInfo();
        InputConnection ic = md.wrapInputConnection(edit.onCreateInputConnection(info), info);
        edit.setText("a\uD83D\uDE00");
        edit.setSelection(3);
        ic.deleteSurroundingText(1, 0);
        return edit.length();
    }

    @Test
    public void mds13OperationState() {
        // This constructor pairs a C_2 as primary with a ResultFuture as secondary. Its first
        // state only shows after idle, and the future stays pending until markState is called.
        MultiDispatcher md = new MultiDispatcher(11);
        C_2 live = (C_2) md.primary;
        ResultFuture future = (ResultFuture) md.secondary;
        idle();
        assertSame(Operation.IN_PROGRESS, live.mData);
        assertFalse(future.isDone());
        SuccessState success = new SuccessState();
        // A success state is published to both: C_2 holds it after idle, and the future completes
        // with the same instance.
        md.markState(success);
        idle();
        assertSame(success, live.mData);
        assertSame(success, future.getNow(null));
        MultiDispatcher failed = new MultiDispatcher(11);
        // A failure state completes the future exceptionally, and get throws ExecutionException
        // carrying the original exception as its cause.
        failed.markState(new FailureState(new IllegalStateException("f")));
        ExecutionException e = assertThrows(ExecutionException.class, () -> ((ResultFuture) failed.secondary).get());
        assertEquals("f", e.getCause().getMessage());
    }

    @Test
    public void mds14BuildKeyData() throws Exception {
        // The key manager is paired with Void.class here, while String.class is rejected at
        // construction in the error-path test. The serialized key format produces HMAC key data
        // with the symmetric material type.
        KeyData data = new MultiDispatcher(new HmacKeyManager(), Void.class)
                .buildKeyData(new j_2(new byte[] {0x0a, 4, 8, 3, 0x10, 0x10, 0x10, 0x20}));
        assertEquals("type.googleapis.com/google.crypto.tink.HmacKey", data.typeUrl);
        assertEquals(KeyMaterialType.SYMMETRIC, data.keyMaterialType);
    }

    @Test
    public void mds15MasterKeyToString() {
        // toString reports the alias and shows that this dispatcher is not backed by the key
        // store.
        assertEquals("MasterKey{keyAlias=k, isKeyStoreBacked=false}", new MultiDispatcher("k", 10).toString());
    }

    @Test
    public void mds16PostResult() {
        RendererListener listener = got::add;
        VideoSize size = new VideoSize(4, 3);
        // postResult hands the size to the handler, so the listener sees nothing until the main
        // looper runs.
        new MultiDispatcher(new Handler(Looper.getMainLooper()), listener).postResult(size);
        assertTrue(got.isEmpty());
        idle();
        assertEquals(4, ((VideoSize) got.get(0)).width);
        assertEquals(3, ((VideoSize) got.get(0)).height);
    }

    @Test
    public void mds17NavigationChannel() {
        DartMessenger engine = new DartMessenger();
        // Constructing the dispatcher is enough to register a handler on the "flutter/navigation"
        // channel of this engine.
        new MultiDispatcher(engine);
        engine.handleMessageFromDart("flutter/navigation",
                ByteBuffer.wrap("{\"method\":\"pushRoute\",\"args\":\"/a\"}".getBytes()), got::add);
        // A pushRoute call gets exactly one reply, which decodes to a one-element list holding
        // null.
        assertEquals("[null]", String.valueOf(JsonCodec.INSTANCE.decodeMessage((ByteBuffer) got.get(0))));
    }

    @Test
    public void mds18Constructors() throws Exception {
        // The three ints produce a float array of 0, 0.5 and 1.
        assertArrayEquals(new float[] {0f, 0.5f, 1f}, (float[]) new MultiDispatcher(1, 2, 3).secondary, 0f);
        ValueAnimator animator = new ValueAnimator();
        assertTrue(((AnimatorSet) new MultiDispatcher(animator).secondary).getChildAnimations().contains(animator));
        Binder binder = new Binder();
        // attachInterface with a null owner sets only the descriptor, so the constructor must
        // decide by descriptor. The messenger descriptor gives a Messenger as primary, the compat
        // descriptor gives a MessengerCompat around the same binder as secondary, and any other
        // descriptor makes the constructor throw RemoteException.
        binder.attachInterface(null, "android.os.IMessenger");
        assertTrue(new MultiDispatcher(binder).primary instanceof Messenger);
        binder.attachInterface(null, "com.google.android.gms.iid.IMessengerCompat");
        assertSame(binder, ((MessengerCompat) new MultiDispatcher(binder).secondary).binder);
        binder.attachInterface(null, "x");
        assertThrows(RemoteException.class, () -> new MultiDispatcher(binder));
        // The no-argument constructor starts with an empty SparseIntArray, which is the
        // per-instance cache seen in the availability test.
        assertEquals(0, ((android.util.SparseIntArray) new MultiDispatcher().primary).size());
    }

    @Test
    public void mdsErrorPaths() throws Exception {
        MediaFormatBuilder b = new MediaFormatBuilder();
        b.sampleMimeType = "text/vtt";
        // text/vtt is not accepted as a caption format, so attaching tracks throws
        // IllegalArgumentException before any output is used.
        MultiDispatcher md = new MultiDispatcher(0, Arrays.asList(new MediaFormat(b)));
        assertThrows(IllegalArgumentException.class,
                () -> md.attachCaptionTracksCompat((id, type) -> f -> { }, new TrackIdGenerator("p", 1, 1)));
        HmacKeyManager manager = new HmacKeyManager();
        assertThrows(IllegalArgumentException.class, () -> new MultiDispatcher(manager, String.class));
        // These bytes differ from the ones that build a key only in the last byte, and they fail
        // with GeneralSecurityException.
        assertThrows(GeneralSecurityException.class,
                () -> new MultiDispatcher(manager, Void.class).buildKeyData(new j_2(new byte[] {0x0a, 4, 8, 3, 0x10, 0x10, 0x10, 8})));
        DartMessenger engine = new DartMessenger();
        new ChannelInfo(engine, "c", JsonCodec.INSTANCE).setMessageHandler((m, r) -> {
            throw new IllegalStateException("bad");
        });
        // An exception thrown by a handler does not escape handleMessageFromDart. The caller still
        // gets exactly one reply, and it is null.
        engine.handleMessageFromDart("c", JsonCodec.INSTANCE.encodeMessage("hi"), got::add);
        assertEquals(Arrays.asList((Object) null), got);
        assertNull(new MultiDispatcher(ctx, 0).loadBackendFactory("unknown"));
    }
}

/*
 * Robolectric tests that run CrashShieldDispatcher by kind number and check what each kind
 * switches on, posts or returns. The areas covered are feature flags, filters from settings,
 * crash, error and ANR report uploads, key parsing, codec scoring, restoring from a bundle,
 * extractors and small callbacks. setUp points the Sdk globals at a local GraphServer and an
 * inline executor, and tearDown stops the server and restores the handler, executor and flags it
 * lists. Report files go into the shared report directory, and the checked output is what the
 * server recorded plus what is left on disk.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import aead.OutputPrefixType;
import anr.AnrDetector;
import anr.AnrHandler;
import app.crash.dispatch.CrashShieldDispatcher;
import audio.AudioSettings;
import codec.CodecInfo;
import com.google.android.exoplayer2.decoder.midi.MidiExtractor;
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.shaded.protobuf.j_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import common.MediaFormatBuilder;
import core.CrashFileFilter;
import crash.CrashHandler;
import filters.BlocklistFilter;
import filters.ParameterFilter;
import filters.RedactionFilter;
import filters.RuleFilter;
import graph.GraphServer;
import java.io.File;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.Executor;
import keys.Key;
import mac.AesCmacParameters;
import mac.HmacParameters;
import media.Format;
import media.RendererState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import proto.HmacKeyProto;
import proto.KeyData;
import proto.KeyOutputPrefix;
import sdk.Sdk;
import serialization.ProtoKeySerialization;

@RunWith(RobolectricTestRunner.class)
public class CsdTest {
    /**
     * Common prefix of the type URLs the key tests build, joined with a key name such as HmacKey.
     */
    static final String U = "type.googleapis.com/google.crypto.tink.";
    /**
     * Read when the class loads, before any setUp swaps in the inline executor, so tearDown can
     * restore the real one.
     */
    static final Executor EXECUTOR = Sdk.executor;
    /**
     * Saved for each test instance because some kinds replace the default handler with a
     * CrashHandler, as csd3 and csd6 check.
     */
    final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
    GraphServer server;
    File dir;

    @Before
    public void setUp() throws Exception {
        server = new GraphServer();
        Sdk.context = RuntimeEnvironment.getApplication();
        Sdk.applicationId = "app1";
        Sdk.graphUrl = server.url();
        // Runnable::run executes each task on the calling thread, so work handed to the SDK
        // executor is done before onFeatureChecked returns.
        Sdk.executor = Runnable::run;
        // Tests write their report files here and then check which files remain.
        dir = reports.ReportStore.getReportDir();
    }

    @After
    public void tearDown() {
        server.server.stop(0);
        Thread.setDefaultUncaughtExceptionHandler(handler);
        CrashHandler.installed = null;
        Sdk.context = null;
        Sdk.applicationId = Sdk.graphUrl = null;
        Sdk.executor = EXECUTOR;
        Sdk.instrumentEnabled = Sdk.monitoringEnabled = Sdk.trackingEnabled = false;
        core.AppSettingsStore.settings.clear();
        // Reset because csd6 expects the ANR handler to become started and csd5 checks that it
        // starts only once.
        AnrHandler.started.set(false);
        // Puts back the threshold that csd5 lowers to 0.
        AnrDetector.threshold = 5000;
    }

    void file(String name, String json) throws Exception {
        // Writes the JSON under the given name in the report directory, replacing any file of that
        // name.
        Files.write(new File(dir, name).toPath(), json.getBytes());
    }

    List<String> posts() {
        // Bodies recorded for posts to the instruments path of app1, the applicationId set in
        // setUp.
        return server.posted.get("/app1/instruments");
    }

    static Key parse(int type, String url, KeyOutputPrefix prefix, Integer id, byte[] bytes) throws Exception {
        // Builds a serialization with U plus the key name as its type URL, then has a dispatcher
        // of the given kind parse it.
        return new CrashShieldDispatcher(type).parseKey(new ProtoKeySerialization(U + url, new j_2(bytes), prefix, id));
    }

    @Test
    public void csd1FlagsAndMonitors() {
        // One dispatcher per kind runs with true, then all flags and started markers are checked
        // together.
        for (int kind : new int[] {8, 9, 10, 13, 15, 16, 17, 22}) {
            new CrashShieldDispatcher(kind).onFeatureChecked(true);
        }
        assertTrue(Sdk.instrumentEnabled && Sdk.monitoringEnabled && Sdk.trackingEnabled);
        assertTrue(suggest.EventSuggester.enabled && suggest.EventSuggester.started);
        assertTrue(codeless.ViewTracker.enabled && codeless.ViewTracker.started);
        assertTrue(integrity.IntegrityChecker.enabled.get() && integrity.IntegrityChecker.started);
        assertTrue(filters.AddressFilter.enabled && filters.AddressFilter.loaded);
        assertTrue(monitor.ActivityMonitor.enabled.get());
        // Running kind 22 again with false must turn ActivityMonitor off, so the switch works in
        // both directions.
        new CrashShieldDispatcher(22).onFeatureChecked(false);
        assertFalse(monitor.ActivityMonitor.enabled.get());
    }

    @Test
    public void csd2FiltersFromSettings() {
        // The settings answer for app1 has one rule, an empty blocklist, one filtered parameter
        // and one redacted event.
        server.answers.put("/app1", "{\"event_rules\":[{\"e\":1}],\"blocked_events\":[],"
                + "\"filtered_parameters\":[\"p\"],\"redacted_events\":[\"r\"]}");
        // Settings are loaded before kinds 18 to 21 run; the filter asserts below rely on them.
        core.AppSettingsStore.query("app1", true);
        for (int kind = 18; kind <= 21; kind++) {
            new CrashShieldDispatcher(kind).onFeatureChecked(true);
        }
        assertTrue(RuleFilter.enabled);
        assertEquals(1, RuleFilter.rules.length());
        // An empty blocked_events list is expected to leave the blocklist filter off.
        assertFalse(BlocklistFilter.enabled);
        assertTrue(ParameterFilter.enabled && ParameterFilter.parameters.contains("p"));
        assertTrue(RedactionFilter.enabled && RedactionFilter.names.contains("r"));
    }

    @Test
    public void csd3CrashShieldReportsInOneBatch() throws Exception {
        file("crash_shield_1.json", "{\"callstack\":\"s\",\"timestamp\":1}");
        file("crash_shield_2.json", "{\"callstack\":\"t\",\"timestamp\":2}");
        file("crash_shield_3.json", "{\"callstack\":\"u\"}");
        new CrashShieldDispatcher(23).onFeatureChecked(true);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertEquals(2, posts().size());
        assertTrue(posts().get(0).contains("crash_shield"));
        // The two timestamped reports are expected to be gone after sending, while the one without
        // a timestamp stays.
        assertArrayEquals(new String[] {"crash_shield_3.json"}, dir.list());
    }

    @Test
    public void csd4ErrorReportsSorted() throws Exception {
        file("error_report_1.json", "{\"error_message\":\"late\",\"timestamp\":9}");
        file("error_report_2.json", "{\"error_message\":\"early\",\"timestamp\":3}");
        // A report without error_message is expected to be skipped and left in place, as the last
        // assert checks.
        file("error_report_3.json", "{\"timestamp\":1}");
        new CrashShieldDispatcher(24).onFeatureChecked(true);
        String body = posts().get(0);
        assertTrue(body.startsWith("{\"error_reports\":"));
        // Order follows the timestamp, not the file name: error_report_2 at 3 must come before
        // error_report_1 at 9.
        assertTrue(body.indexOf("early") < body.indexOf("late"));
        assertArrayEquals(new String[] {"error_report_3.json"}, dir.list());
    }

    @Test
    public void csd5AnrHandlerStartedOnce() throws Exception {
        file("anr_report_1.json", "{\"callstack\":\"s\",\"timestamp\":1}");
        // A threshold of 0 lets a fresh ANR report appear within the wait below.
        AnrDetector.threshold = 0;
        CrashShieldDispatcher anr = new CrashShieldDispatcher(25);
        anr.onFeatureChecked(true);
        // The existing anr_report file is uploaded and removed, which empties the directory that
        // the wait loop watches.
        assertTrue(posts().get(0).contains("anr_report"));
        // the main looper never answers the detector's ping, so a new ANR report follows
        for (int i = 0; i < 200 && dir.list().length == 0; i++) {
            // Polls up to 200 times at 50 ms, about 10 seconds, and stops as soon as a file shows
            // up.
            Thread.sleep(50);
        }
        assertEquals(1, dir.list(new CrashFileFilter(5)).length);
        // A second call must not start the handler again, so no further upload is made and posts
        // stay at one.
        anr.onFeatureChecked(true);
        assertEquals(1, posts().size());
    }

    @Test
    public void csd6ReportFeatureChecks() {
        new CrashShieldDispatcher(6).onFeatureChecked(true);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        // An empty error_reports array is still posted when there are no report files.
        assertEquals("{\"error_reports\":[]}", posts().get(0));
        assertTrue(AnrHandler.started.get());
    }

    @Test
    public void csd7SettingsRefreshed() {
        // The two rules in this answer give the length of 2 checked on EventMonitor's settings.
        server.answers.put("/app1", "{\"event_rules\":[1,2]}");
        new CrashShieldDispatcher(7).onFeatureChecked(true);
        assertFalse(core.AppSettingsStore.listeners.isEmpty());
        assertEquals(2, events.EventMonitor.settings.eventRules.length());
    }

    @Test
    public void csd8CloudbridgeSettings() {
        server.answers.put("/cloudbridge_settings/app1", "{\"data\":1}");
        new CrashShieldDispatcher(12).onFeatureChecked(true);
        // List equality proves that exactly one request was made, a GET to the cloudbridge path
        // for app1.
        assertEquals(List.of("GET /cloudbridge_settings/app1"), server.requested);
        assertEquals(1, bridge.SettingsCallback.settings.optInt("data"));
    }

    @Test
    public void csd9BackgroundTasks() {
        // A models/m1 directory under filesDir is what the model loader is expected to list as m1.
        new File(Sdk.context.getFilesDir(), "models/m1").mkdirs();
        new CrashShieldDispatcher(11).onFeatureChecked(true);
        new CrashShieldDispatcher(14).onFeatureChecked(true);
        // first_init in the sdk_init prefs is the key InitTracker.track writes when it is absent.
        assertTrue(Sdk.context.getSharedPreferences("sdk_init", 0).contains("first_init"));
        assertArrayEquals(new String[] {"m1"}, ondevice.ModelLoader.models);
    }

    @Test
    public void csd10ParseKeys() throws Exception {
        // The registry knows the HmacKey type URL from its static block, so it can turn this
        // template into key data.
        KeyData data = tink.KeyRegistry.newKeyData(new keyset.KeyTemplate(U + "HmacKey",
                new j_2(new byte[] {10, 4, 8, 3, 16, 16, 16, 32}), KeyOutputPrefix.TINK));
        // The serialization reuses the generated type URL and value with id 7, which must come
        // back as the key's idRequirement.
        Key hmac = new CrashShieldDispatcher(0).parseKey(new ProtoKeySerialization(data.typeUrl, data.value, KeyOutputPrefix.TINK, 7));
        HmacParameters hp = (HmacParameters) hmac.parameters;
        assertEquals(32, hp.keySize);
        assertEquals(16, hp.tagSize);
        assertEquals("SHA-256", hp.hashType);
        assertEquals(7, (int) hmac.idRequirement);
        // Hand-built serialized keys for two more key types, parsed by dispatcher kinds 8 and 3.
        byte[] cmac = new byte[22];
        cmac[0] = 0x12;
        cmac[1] = 16;
        cmac[18] = 0x1a;
        cmac[19] = 2;
        cmac[20] = 8;
        cmac[21] = 12;
        AesCmacParameters cp = (AesCmacParameters) parse(8, "AesCmacKey", KeyOutputPrefix.RAW, null, cmac).parameters;
        assertEquals(16, cp.keySize);
        assertEquals(12, cp.tagSize);
        // The RAW output prefix of the serialization must map to the RAW variant in the
        // parameters.
        assertEquals(OutputPrefixType.RAW, cp.variant);
        byte[] xchacha = new byte[34];
        xchacha[0] = 0x1a;
        xchacha[1] = 32;
        Key x = parse(3, "XChaCha20Poly1305Key", KeyOutputPrefix.CRUNCHY, 5, xchacha);
        // For this key type, the parameters compare equal to LEGACY when the prefix is CRUNCHY.
        assertEquals(OutputPrefixType.LEGACY, x.parameters);
        assertEquals(32, x.keyBytes.data.bytes.length);
    }

    @Test
    public void csd11Score() {
        CrashShieldDispatcher audio = new CrashShieldDispatcher(26);
        CrashShieldDispatcher other = new CrashShieldDispatcher(0);
        // Scores depend on the kind: kind 26 gives 1 to the c2 aac decoder, while kind 0 gives it
        // 0 and gives 1 to the OMX aac decoder instead.
        assertEquals(1, audio.score(new CodecInfo("c2.android.aac.decoder")));
        assertEquals(0, audio.score(new CodecInfo("OMX.MTK.AUDIO.DECODER.RAW")));
        assertEquals(0, other.score(new CodecInfo("c2.android.aac.decoder")));
        assertEquals(1, other.score(new CodecInfo("OMX.google.aac.decoder")));
    }

    @Test
    public void csd12FromBundle() {
        MediaFormatBuilder b = new MediaFormatBuilder();
        b.id = "f";
        Bundle bundle = new Bundle();
        // A track group with id g and two formats, both with id f, is stored under the renderer
        // state key.
        bundle.putBundle(RendererState.KEY_TRACK_GROUP, new source.TrackGroupBase("g", new Format(b), new Format(b)).toBundle());
        RendererState state = (RendererState) new CrashShieldDispatcher(1).fromBundle(bundle);
        assertEquals("g", state.group.id);
        assertEquals("f", state.group.formats[1].id);
        // Missing support and selection entries are expected as zeros and false, one per format,
        // so both arrays have length 2.
        assertArrayEquals(new int[2], state.support);
        assertArrayEquals(new boolean[2], state.selected);
        assertFalse(state.adaptive);
        Bundle audio = new Bundle();
        audio.putInt(AudioSettings.KEY_USAGE, 5);
        AudioSettings s = (AudioSettings) new CrashShieldDispatcher(0).fromBundle(audio);
        // Only usage is set to 5. Content type, flags, policy and behavior are expected at their
        // defaults of 0, 0, 1 and 0.
        assertArrayEquals(new int[] {0, 0, 5, 1, 0}, new int[] {s.contentType, s.flags, s.usage, s.policy, s.behavior});
    }

    @Test
    public void csd13Extractors() throws Exception {
        CrashShieldDispatcher flac = new CrashShieldDispatcher(8);
        // Kind 8 has no extractor constructor to load, while kind 0 loads one that builds a
        // MidiExtractor.
        assertNull(flac.loadExtractorConstructor());
        assertTrue(new CrashShieldDispatcher(0).loadExtractorConstructor().newInstance() instanceof MidiExtractor);
        // Both factory methods get an empty Uri and a null second argument, and only the type of
        // the first entry is checked.
        assertTrue(flac.createExtractorsFor(Uri.EMPTY, null)[0] instanceof container.ContainerExtractor);
        assertTrue(flac.createMediaExtractorsFor(Uri.EMPTY, null)[0] instanceof parsers.StreamExtractor);
    }

    @Test
    public void csd14SmallCallbacks() {
        CrashShieldDispatcher d = new CrashShieldDispatcher(0);
        boolean[] released = {false};
        // accept must release the holder it is given, which flips the flag through the lambda.
        d.accept(new source.ResourceHolder(() -> released[0] = true));
        assertTrue(released[0]);
        Exception cause = new Exception();
        try {
            // apply must throw DbOpenException wrapping the given cause rather than return.
            d.apply(cause);
            fail();
        } catch (db.DbOpenException e) {
            assertSame(cause, e.getCause());
        }
        View view = new View(Sdk.context);
        // isFocused follows the view's real focus: false at first, then true once requestFocus
        // succeeds on a view focusable in touch mode.
        assertFalse(d.isFocused(view));
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        assertTrue(d.isFocused(view));
        List<Object> components = List.of("c");
        assertSame(components, d.processRegistrar(() -> components));
        // then gives 403 for kind 20 and -1 for kind 0 on a fresh Task.
        assertEquals(403, new CrashShieldDispatcher(20).then(new Task()));
        assertEquals(-1, d.then(new Task()));
        // Both setters return the dispatcher itself, so calls can be chained.
        assertSame(d, d.setParserFactory(null));
        assertSame(d, d.setOptionEnabled(true));
    }

    @Test
    public void csdKeyErrors() throws Exception {
        // Two short serializations, each expected to be refused with GeneralSecurityException.
        for (byte[] bytes : new byte[][] {{8, 1}, {0x1a, 5}}) {
            try {
                parse(3, "XChaCha20Poly1305Key", KeyOutputPrefix.RAW, null, bytes);
                fail();
            } catch (GeneralSecurityException expected) {
            }
        }
        HmacKeyProto versioned = new HmacKeyProto();
        // A key with version 1 is written out and must be refused with the exact message asserted
        // below.
        versioned.version = 1;
        byte[] written = new byte[versioned.b(null)];
        versioned.g(new o_2(written, written.length));
        try {
            parse(0, "HmacKey", KeyOutputPrefix.RAW, null, written);
            fail();
        } catch (GeneralSecurityException expected) {
            assertEquals("Only version 0 keys are accepted", expected.getMessage());
        }
        try {
            // Empty bytes under kind 8 fail with IllegalArgumentException, a different exception
            // type from the cases above.
            parse(8, "HmacKey", KeyOutputPrefix.RAW, null, new byte[0]);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}

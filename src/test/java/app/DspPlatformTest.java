/*
 * Drives Dispatcher, wrapped around many different targets, under Robolectric and checks each
 * observable effect. The effects are haptic feedback and system UI flags on the activity's decor
 * view, click sounds and input restarts caught by two custom shadows, and clipboard reads,
 * including one through a content provider. It also covers text-input state, protobuf output
 * bytes, surface producer calls, keyset management and the targets picked by single-argument
 * constructors. JUnit builds a new instance per test, so the activity, field and dispatchers are
 * fresh each time, while the two static recorders outlive a test and are reset by the tests that
 * read them.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.view.*;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import app.course.model.ChannelInfo;
import app.platform.bridge.Dispatcher;
import autofill.AutofillSpec;
import channels.*;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.crypto.tink.shaded.protobuf.j_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import crypto.EngineFactory;
import engine.EngineBinding;
import io.flutter.plugin.editing.k_2;
import io.flutter.plugin.platform.f_2;
import io.flutter.view.TextureRegistry$SurfaceProducer;
import java.lang.reflect.Field;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.*;
import keyset.*;
import messaging.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import proto.*;
import runtime.ExecutorHolder;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DspPlatformTest.Imm.class, DspPlatformTest.Root.class})
public class DspPlatformTest {
    // Static because Robolectric, not the test, creates the shadow instances; tests that read it
    // zero it first.
    static int restarts;
    // Effects passed to playSoundEffect, in call order.
    static List<Integer> sounds = new ArrayList<>();

    // Replaces InputMethodManager.restartInput so restarts can be counted without a real input
    // method.
    @Implements(InputMethodManager.class)
    public static class Imm extends ShadowInputMethodManager {
        @Implementation
        protected void restartInput(View v) {
            restarts++;
        }
    }

    // Captures each sound effect requested of the view root instead of playing it.
    @Implements(ViewRootImpl.class)
    public static class Root extends ShadowViewRootImpl {
        @Implementation
        public void playSoundEffect(int effect) {
            sounds.add(effect);
        }
    }

    Activity activity = Robolectric.setupActivity(Activity.class);
    View decor = activity.getWindow().getDecorView();
    // The tests observe this dispatcher's effects on the activity's decor view and clipboard.
    Dispatcher platform = new Dispatcher(new f_2(activity), 0);
    EditText field = new EditText(activity);
    k_2 input = new k_2(field);
    // Text-input dispatcher; after each call the tests read the resulting state from the fields of
    // input.
    Dispatcher text = new Dispatcher(input, 0);

    @Test
    public void dsp1PerformHaptic() {
        // Expected haptic constant for each platform code 1 to 5, in order; the shadow decor view
        // keeps only the last feedback performed, so each is checked right after its call.
        int[] feedback = {0, 1, 3, 6, 4};
        for (int i = 0; i < 5; i++) {
            platform.performHaptic(i + 1);
            assertEquals(feedback[i], shadowOf(decor).lastHapticFeedbackPerformed());
        }
    }

    @Test
    public void dsp2SystemUiFlagsAndMode() {
        platform.setSystemUiMode(2);
        // Both calls are checked against the exact visibility value, so any flag added or lost
        // fails the test.
        assertEquals(3846, decor.getSystemUiVisibility());
        platform.setSystemUiFlags(new ArrayList<>(Arrays.asList(SystemUiOverlay.values())));
        assertEquals(1280, decor.getSystemUiVisibility());
    }

    @Test
    public void dsp3PlayClickSound() {
        // Cleared because the list is static and would otherwise hold effects from earlier tests.
        sounds.clear();
        platform.playClickSound(1);
        platform.playClickSound(2);
        // Only one effect, 0, may be recorded: code 1 plays a click and code 2 plays nothing.
        assertEquals(Arrays.asList(0), sounds);
    }

    @Test
    public void dsp4ReadClipboardText() {
        // With no clip set, a null format gives null.
        assertNull(platform.readClipboardText(null));
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText("l", "plain"));
        assertEquals("plain", platform.readClipboardText(ClipboardFormat.PLAIN_TEXT).toString());
        // A null format reads text just as PLAIN_TEXT does.
        assertEquals("plain", platform.readClipboardText(null).toString());
        // A file URI clip yields null, while a content URI is opened through the provider and its
        // stream read as text.
        clipboard.setPrimaryClip(ClipData.newRawUri("l", Uri.parse("file:///x")));
        assertNull(platform.readClipboardText(null));
        Robolectric.setupContentProvider(Clip.class, "clip");
        clipboard.setPrimaryClip(ClipData.newRawUri("l", Uri.parse("content://clip/t")));
        assertEquals("from uri", platform.readClipboardText(null).toString());
    }

    // Content provider serving the fixed text "from uri" as a readable file for the clipboard
    // check.
    public static class Clip extends ContentProvider {
        @Override
        public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The text goes to a temporary file because ParcelFileDescriptor.open needs a real
            // file.
            try {
                java.io.File file = java.io.File.createTempFile("clip", ".txt");
                java.nio.file.Files.write(file.toPath(), "from uri".getBytes());
                return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (java.io.IOException e) {
                // openFile may only throw FileNotFoundException, so write failures are converted
                // to it.
                throw new java.io.FileNotFoundException();
            }
        }

        @Override
        public String getType(Uri uri) {
            return "text/plain";
        }

        public boolean onCreate() { return true; }
        public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void dsp5StartTextInput() {
        InputConfiguration config = new InputConfiguration(new AutofillSpec(new EditState("hi", 1, 1, -1, -1)));
        // Client 7 must be stored with type FRAMEWORK_CLIENT, h must hold "hi" and list input as
        // its only listener.
        text.startTextInput(7, config);
        assertEquals(io.flutter.plugin.editing.j_2.FRAMEWORK_CLIENT, input.e.type);
        assertEquals(7, input.e.id);
        assertEquals("hi", input.h.toString());
        assertTrue(input.i);
        assertEquals(Arrays.asList(input), input.h.listeners);
    }

    @Test
    public void dsp6UpdateEditingStateRestartsOnComposingChange() {
        // Reset because the counter is static and shared across tests.
        restarts = 0;
        input.n = new EditState("abc", 0, 0, 0, 2);
        // With composing range 0..2, "abc" to "abd" changes only text outside the range and must
        // not restart input, while "abd" to "xbd" turns the composed "ab" into "xb" and must
        // restart it once.
        text.updateEditingState(new EditState("abd", 3, 3, 0, 2));
        assertEquals("abd", input.h.toString());
        assertEquals(0, restarts);
        text.updateEditingState(new EditState("xbd", 3, 3, 0, 2));
        assertEquals(1, restarts);
    }

    @Test
    public void dsp7SetFocus() {
        // The field must be attached to a window before it can take focus.
        activity.setContentView(field);
        restarts = 0;
        // The boolean picks the platform-view type: true gives the virtual-display type, false the
        // physical-display one, and the id follows the latest call.
        text.setFocus(3, true);
        assertTrue(field.isFocused());
        assertEquals(io.flutter.plugin.editing.j_2.VIRTUAL_DISPLAY_PLATFORM_VIEW, input.e.type);
        text.setFocus(4, false);
        assertEquals(io.flutter.plugin.editing.j_2.PHYSICAL_DISPLAY_PLATFORM_VIEW, input.e.type);
        assertEquals(4, input.e.id);
        // Exactly one restart across both focus calls.
        assertEquals(1, restarts);
    }

    @Test
    public void dsp8UpdateTransform() {
        // Column-major 4x4 matrix: scale 2 on x and y, translation 10.3 in elements 12 and 13.
        double[] m = {2, 0, 0, 0, 0, 2, 0, 0, 0, 0, 1, 0, 10.3, 10.3, 0, 1};
        // Corner (0, 0) maps to 10.3 and (4.95, 4.95) to 2 * 4.95 + 10.3 = 20.2; the expected
        // Rect(10, 10, 21, 21) shows the minimum rounded down and the maximum rounded up.
        text.updateTransform(4.95, 4.95, m);
        assertEquals(new Rect(10, 10, 21, 21), input.l);
    }

    @Test
    public void dsp12ProtobufWireBytes() {
        // Writer over a 64-byte array, large enough for all five fields.
        o_2 out = new o_2(new byte[64], 64);
        Dispatcher w = new Dispatcher(out);
        HmacParams params = new HmacParams();
        params.hash = 3;
        params.tagSize = 16;
        w.writeInt32(1, 150);
        w.writeSInt32(2, -2);
        w.writeFixed32(3, 0x01020304);
        // The same params go in once as a length-prefixed message and once as a group.
        w.writeMessage(4, params, params);
        w.writeGroup(5, params, params);
        // Expected protobuf wire bytes: each field starts with a tag joining field number and wire
        // type, writeSInt32 zigzag-encodes, writeFixed32 writes four little-endian bytes, the
        // message carries a length prefix and the group is closed by an end tag instead.
        assertArrayEquals(new byte[] {8, (byte) 0x96, 1, 0x10, 3, 0x1d, 4, 3, 2, 1, 0x22, 4, 8, 3, 0x10, 0x10,
                0x2b, 8, 3, 0x10, 0x10, 0x2c}, Arrays.copyOf(out.a, out.f));
    }

    @Test
    public void dsp19GetInstance() throws Exception {
        // The MESSAGE_DIGEST factory must hand back a MessageDigest for the named algorithm.
        assertEquals("SHA-256", ((MessageDigest) new Dispatcher(EngineFactory.MESSAGE_DIGEST).getInstance("SHA-256")).getAlgorithm());
    }

    @Test
    public void dsp20SurfaceProducerWrapper() {
        Surface surface = new Surface(new SurfaceTexture(1));
        TextureRegistry$SurfaceProducer producer = new TextureRegistry$SurfaceProducer(9, surface);
        Dispatcher d = new Dispatcher(producer, 0);
        // The wrapper must report width 30 and height 40 after c(30, 40), return the producer's
        // own surface, and pass scheduleFrame and release on to the producer, which counts and
        // flags them.
        d.c(30, 40);
        d.scheduleFrame();
        assertEquals(30, d.getWidth());
        assertEquals(40, d.getHeight());
        assertSame(surface, d.getSurface());
        assertEquals(9, d.l());
        assertEquals(1, producer.scheduledFrames);
        d.release();
        assertTrue(producer.released);
    }

    // HMAC key template with fixed serialized parameters; only the output prefix differs between
    // callers.
    KeyTemplate hmac(KeyOutputPrefix prefix) {
        return new KeyTemplate("type.googleapis.com/google.crypto.tink.HmacKey",
                new j_2(new byte[] {10, 4, 8, 3, 16, 16, 16, 32}), prefix);
    }

    @Test
    public void dsp22KeysetManager() throws Exception {
        KeysetBuilder builder = new KeysetBuilder();
        Dispatcher manager = new Dispatcher(builder, 0);
        // Two keys added from identical templates must still receive different ids.
        manager.addKey(hmac(KeyOutputPrefix.TINK));
        manager.addKey(hmac(KeyOutputPrefix.RAW));
        KeysetKey key = ((Keyset) builder.b).getKey(1);
        assertNotEquals(((Keyset) builder.b).getKey(0).keyId, key.keyId);
        assertEquals(KeyStatus.ENABLED, key.status);
        assertEquals(KeyOutputPrefix.RAW, key.outputPrefixType);
        // The key material parsed back from keyData must be 32 bytes.
        assertEquals(32, HmacKeyProto.parseFrom(key.keyData.value, null).keyValue.size());
        assertTrue(manager.hasKeyId(key.keyId));
        // A newly added enabled key can be made primary, and the exported handle reports it.
        manager.setPrimaryKey(key.keyId);
        assertEquals(key.keyId, manager.toKeysetHandle().keyset.primaryKeyId);
    }

    @Test
    public void dsp22KeysetManagerRefuses() throws Exception {
        KeysetBuilder builder = new KeysetBuilder();
        Dispatcher manager = new Dispatcher(builder, 0);
        manager.addKey(hmac(KeyOutputPrefix.TINK));
        KeysetKey key = ((Keyset) builder.b).getKey(0);
        // Disabling the only key makes it ineligible as primary.
        key.status = KeyStatus.DISABLED;
        // Three refusals: adding with UNKNOWN_PREFIX, promoting a disabled key and promoting an id
        // not in the keyset; fail() throws AssertionError, which this catch does not swallow, so a
        // call that returns normally fails the test.
        for (Object bad : new Object[] {KeyOutputPrefix.UNKNOWN_PREFIX, key.keyId, key.keyId + 1}) {
            try {
                if (bad instanceof KeyOutputPrefix) {
                    manager.addKey(hmac((KeyOutputPrefix) bad));
                } else {
                    manager.setPrimaryKey((Integer) bad);
                }
                fail();
            } catch (GeneralSecurityException expected) {
            }
        }
        // The refused add must not leave a key behind.
        assertEquals(1, ((Keyset) builder.b).getKeyCount());
    }

    @Test
    public void dsp27Constructors() throws Exception {
        // Casting null to Messenger selects that overload, which must yield a flutter/keyevent
        // channel using the JSON codec.
        ChannelInfo channel = (ChannelInfo) new Dispatcher((Messenger) null).target;
        assertEquals("flutter/keyevent", channel.name);
        assertSame(JsonCodec.INSTANCE, channel.codec);
        // An int argument must yield the executor held by ExecutorHolder's shared instance.
        assertSame(ExecutorHolder.getInstance().executor, new Dispatcher(25).target);
        Field f = View.class.getDeclaredField("mContext");
        // A Field target must come back made accessible.
        assertTrue(((Field) new Dispatcher(f).target).isAccessible());
        EngineBinding binding = new EngineBinding();
        TaskCompletionSource source = new TaskCompletionSource();
        // These targets are kept as the very same instance.
        assertSame(binding, new Dispatcher(binding).target);
        assertSame(source, new Dispatcher(source).target);
    }
}

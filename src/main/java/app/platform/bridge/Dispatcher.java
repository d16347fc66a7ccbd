/*
 * Bundles many unrelated callbacks into one class. Each constructor stores a kind code and a
 * target object, and methods that touch target cast it to the type they expect, so an instance
 * only works through the methods that match what it was built with. The groups are platform window
 * and text-input handling, merging of several media loaders, keyset editing, protobuf field
 * writing, Task continuations and failure handlers, clipboard and network queries, and clearing of
 * stored preferences. Only onFailure and then read kind, and each uses it to choose between two
 * handlers. Apart from synchronized keyset and preference access, the methods share no state
 * beyond target and the objects it reaches.
 */
package app.platform.bridge;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.SoundEffectConstants;
import android.view.Surface;
import android.view.View;

import auth.RefreshTask;
import auth.TokenRefresher;
import auth.TotpSecret;
import auth.VerificationResult;

import authapi.AuthApiException;

import autofill.AutofillSpec;

import callbacks.ConnectionFailedAdapter;

import channels.ClipboardFormat;
import channels.EditState;
import channels.InputConfiguration;
import channels.Strings;
import channels.SystemUiOverlay;

import chunk.ChunkSampleStream;

import com.google.android.gms.internal.firebase_auth_api.zzafb;
import com.google.android.gms.internal.firebase_auth_api.zzahh;
import com.google.android.gms.internal.firebase_auth_api.zzahn;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.shaded.protobuf.D_2;
import com.google.firebase.auth.FirebaseAuth;

import common.Checks;

import compat.ContextHelper;

import connection.ConnectionStatus;

import crypto.EngineFactory;
import crypto.EngineWrapper;

import deferred.PendingOperation;

import engine.EngineBinding;

import enums.Ordinals;

import firebase.NetworkException;

import geometry.BoundsTracker;

import handlers.CallbackHandler;

import hls.MediaPeriod;
import hls.SampleStreamWrapper;

import input.InputTarget;

import io.flutter.view.TextureRegistry$SurfaceProducer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

import javax.crypto.NoSuchPaddingException;

import json.JsonEncoderConfig;
import json.JsonEncoderContext;

import keyset.KeyTemplate;
import proto.KeyData;
import proto.KeyOutputPrefix;
import keyset.KeyStatus;
import keyset.Keyset;
import keyset.KeysetBuilder;
import keyset.KeysetKey;

import lifecycle.DeferredLifecycleHelper;
import lifecycle.LifecycleDelegate;

import logging.Logger;

import media.LoadError;

import messaging.JsonCodec;
import messaging.Messenger;

import model.Payload;

import provider.ProviderBuilder;

import recaptcha.RecaptchaCall;

import app.course.model.ChannelInfo;
import runtime.ExecutorHolder;

import source.SequenceableLoader;
import source.SequenceableLoaderCallback;
import source.TrackGroup;
import source.TrackGroupArray;

import tink.KeyRegistry;
import tink.KeysetHandle;

import upstream.LoaderErrorThrower;

import util.RandomInts;

/**
 * The interface methods fix target's type: the loader methods expect a SequenceableLoader array,
 * the surface methods a TextureRegistry$SurfaceProducer, getInstance an EngineFactory,
 * maybeThrowError a ChunkSampleStream, and b a Play services client.
 */
public final class Dispatcher implements SequenceableLoader,
        LoaderErrorThrower,
        SequenceableLoaderCallback,
        com.google.android.gms.common.internal.d_2,
        com.google.android.gms.common.internal.b_2,
        EngineWrapper,
        OnFailureListener,
        Continuation,
        CallbackHandler,
        io.flutter.plugin.platform.j_2 {
    // Selects which of the merged behaviours this instance carries out.
    public int kind;

    /**
     * Holds the object that methods cast to their own expected type. Calling a method on an
     * instance built for another kind fails with ClassCastException.
     */
    public Object target;

    /**
     * Turns hapticResponseType into an ordinal through Ordinals.ordinal and maps ordinals 0 to 4
     * onto a HapticFeedbackConstants value, fired on the window's decor view; for example ordinal
     * 4 gives CLOCK_TICK.
     */
    public final void performHaptic(int hapticResponseType) {
        android.view.View rootView = ((io.flutter.plugin.platform.f_2) this.target)
                .a.getWindow().getDecorView();
        int feedbackConstant;
        // Any other ordinal performs no feedback.
        switch (Ordinals.ordinal(hapticResponseType)) {
            case 0:
                feedbackConstant = HapticFeedbackConstants.LONG_PRESS;
                break;
            // The default branch sits in the middle of the switch, but Java matches cases by
            // value, so it still catches only the ordinals not listed.
            default:
                return;
            case 4:
                feedbackConstant = HapticFeedbackConstants.CLOCK_TICK;
                break;
            case 2:
                feedbackConstant = HapticFeedbackConstants.KEYBOARD_TAP;
                break;
            case 3:
                feedbackConstant = HapticFeedbackConstants.CONTEXT_CLICK;
                break;
            case 1:
                feedbackConstant = HapticFeedbackConstants.VIRTUAL_KEY;
                break;
        }

        rootView.performHapticFeedback(feedbackConstant);
    }

    /**
     * Builds a flag word from a fixed base and clears bits for each overlay, then stores it in the
     * plugin's e field before calling c().
     */
    public final void setSystemUiFlags(ArrayList overlays) {
        io.flutter.plugin.platform.f_2 plugin = (io.flutter.plugin.platform.f_2) this.target;
        // The getClass() calls here and elsewhere only throw NullPointerException when the cast
        // target is null.
        plugin.getClass();
        int flags;
        // An empty list keeps the base 5894; a non-empty list starts from 1798 and loses bits per
        // entry.
        if (overlays.size() == 0) {
            flags = 5894;
        } else {
            flags = 1798;
        }

        for (int index = 0; index < overlays.size(); index++) {
            switch (((SystemUiOverlay) overlays.get(index)).ordinal()) {
                case 0:
                    // & -5 clears only the bit with value 4, so 1798 becomes 1794.
                    flags = flags & -5;
                    break;
                case 1:
                    // & -515 clears the bits with values 512 and 2, so 1798 becomes 1284, and both
                    // overlays together give 1280; a repeated entry changes nothing more.
                    flags = flags & -515;
                    break;
                default:
            }
        }

        plugin.e = flags;
        plugin.c();
    }

    /**
     * Saves the new state, passes it to h.f, and restarts input on the view when flag i is set.
     * Flag i is either still pending from startTextInput or raised here because the composing text
     * changed. The comparison only runs when i is clear and the previous state had a non-empty
     * composing region, that is start >= 0 and end > start.
     */
    public final void updateEditingState(EditState state) {
        io.flutter.plugin.editing.k_2 plugin = (io.flutter.plugin.editing.k_2) this.target;
        View view = plugin.a;
        if (!plugin.i) {
            EditState lastState = plugin.n;
            if (lastState != null) {
                int composingStart = lastState.composingStart;
                if (composingStart >= 0) {
                    int composingEnd = lastState.composingEnd;
                    if (composingEnd > composingStart) {
                        // Example: an old region 2..5 has length 3. A new region 7..10 is compared
                        // character by character against it, and a new region of any other length
                        // counts as changed at once.
                        int composingLength = composingEnd - composingStart;
                        int newComposingEnd = state.composingEnd;
                        int newComposingStart = state.composingStart;
                        boolean composingChanged = true;
                        // Restart input only when the composing region's text differs.
                        if (composingLength == newComposingEnd - newComposingStart) {
                            int index = 0;
                            while (true) {
                                if (index >= composingLength) {
                                    composingChanged = false;
                                    break;
                                }
                                if (lastState.text.charAt(index + composingStart)
                                        != state.text.charAt(index + newComposingStart)) {
                                    break;
                                }
                                index++;
                            }
                        }
                        // Because this runs only while i is false, it can only raise the flag,
                        // never clear one set earlier.
                        plugin.i = composingChanged;
                    }
                }
            }
        }

        // The state is stored before the restart check, so the next call compares against this one
        // even when input restarts.
        plugin.n = state;
        plugin.h.f(state);
        if (!plugin.i) {
            return;
        }

        plugin.b.restartInput(view);
        // Clearing i after the restart means a later update restarts only if its own composing
        // text differs.
        plugin.i = false;
    }

    /**
     * Modes 1, 2 and 3 map to fixed flag words. Mode 4 needs Android Q (API 29) or later, and any
     * other mode, or mode 4 on older releases, returns without touching the plugin.
     */
    public final void setSystemUiMode(int mode) {
        io.flutter.plugin.platform.f_2 plugin = (io.flutter.plugin.platform.f_2) this.target;
        plugin.getClass();
        int flags;
        if (mode == 1) {
            flags = 1798;
        } else {
            if (mode == 2) {
                flags = 3846;
            } else {
                if (mode == 3) {
                    flags = 5894;
                } else {
                    if (mode != 4) {
                        return;
                    }
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                        return;
                    }
                    flags = 1792;
                }
            }
        }

        plugin.e = flags;
        plugin.c();
    }

    /**
     * Sets up a new text-input client. The order matters: d() runs first, then the configuration
     * and the framework target are stored, and h.e(plugin) is called on the previous h before h is
     * replaced.
     */
    public final void startTextInput(int clientId, InputConfiguration configuration) {
        io.flutter.plugin.editing.k_2 plugin = (io.flutter.plugin.editing.k_2) this.target;
        plugin.d();
        plugin.f = configuration;
        plugin.e = new InputTarget(io.flutter.plugin.editing.j_2.FRAMEWORK_CLIENT, clientId);
        plugin.h.e(plugin);
        AutofillSpec autofill = configuration.autofill;
        EditState initialState;
        // Without autofill data the new h starts from a null state.
        if (autofill == null) {
            initialState = null;
        } else {
            initialState = autofill.editState;
        }

        plugin.h = new io.flutter.plugin.editing.g_2(plugin.a, initialState);
        plugin.e(configuration);
        // Raising i makes the next updateEditingState restart input even when the composing text
        // is unchanged.
        plugin.i = true;
        if (plugin.e.type == io.flutter.plugin.editing.j_2.VIRTUAL_DISPLAY_PLATFORM_VIEW) {
            plugin.o = false;
        }

        // Drops any rectangle computed earlier by updateTransform, so a stale transform does not
        // carry over to the new client.
        plugin.l = null;
        plugin.h.a(plugin);
    }

    /**
     * Only soundType 1 plays the click effect; any other value does nothing.
     */
    public final void playClickSound(int soundType) {
        if (soundType == 1) {
            ((io.flutter.plugin.platform.f_2) this.target).a.getWindow().getDecorView().playSoundEffect(SoundEffectConstants.CLICK);
            return;
        } else {
            ((io.flutter.plugin.platform.f_2) this.target).getClass();
        }
    }

    /**
     * Routes through the (Object, int) constructor with kind 3.
     */
    public Dispatcher(MediaPeriod period) {
        this(period, 3);
    }

    /**
     * Points input at a platform view. On the virtual-display path the host view takes focus and
     * input restarts at once, with i cleared so no second restart follows. On the other path only
     * the target changes and j is cleared.
     */
    public final void setFocus(int viewId, boolean usesVirtualDisplay) {
        io.flutter.plugin.editing.k_2 plugin = (io.flutter.plugin.editing.k_2) this.target;
        if (usesVirtualDisplay == true) {
            View view = plugin.a;
            view.requestFocus();
            plugin.e = new InputTarget(io.flutter.plugin.editing.j_2.VIRTUAL_DISPLAY_PLATFORM_VIEW, viewId);
            plugin.b.restartInput(view);
            plugin.i = false;
        } else {
            plugin.getClass();
            plugin.e = new InputTarget(io.flutter.plugin.editing.j_2.PHYSICAL_DISPLAY_PLATFORM_VIEW, viewId);
            plugin.j = null;
        }
    }

    /**
     * Maps the four corners of a width by height box through transform and stores their bounding
     * box, scaled by display density, as plugin.l.
     */
    public final void updateTransform(double width, double height, double[] transform) {
        io.flutter.plugin.editing.k_2 plugin = (io.flutter.plugin.editing.k_2) this.target;
        plugin.getClass();
        double[] bounds = new double[4];
        // The tracker is told the matrix is affine only when entries 3 and 7 are zero and entry 15
        // is one.
        boolean isAffine = transform[3] == 0.0 && transform[7] == 0.0 && transform[15] == 1.0;
        double translateX = transform[12];
        double perspective = transform[15];
        // Seeds the bounds with the mapped origin corner (0,0); index 0/1 hold left/right and 2/3
        // hold top/bottom, as the Rect built below shows.
        bounds[0] = bounds[1] = translateX / perspective;
        bounds[2] = bounds[3] = transform[13] / perspective;
        BoundsTracker tracker = new BoundsTracker(plugin, isAffine, transform, bounds);
        // The other three corners widen the bounds through the tracker.
        tracker.include(width, 0.0);
        tracker.include(width, height);
        tracker.include(0.0, height);
        float density = plugin.a.getContext().getResources().getDisplayMetrics().density;
        double scale = density;

        // Left and top are truncated while right and bottom are rounded up, so fractional edges
        // stay inside the rectangle. For example, at density 2 a right bound of 50.3 gives
        // ceil(100.6) = 101.
        plugin.l = new Rect(((int) (bounds[0] * scale)), ((int) (bounds[2] * scale)),
                ((int) Math.ceil(bounds[1] * scale)), ((int) Math.ceil(bounds[3] * scale)));
    }

    /**
     * Kind 16 wraps a TaskCompletionSource, which onFailure's default branch completes.
     */
    public Dispatcher(TaskCompletionSource source) {
        this.kind = 16;
        this.target = source;
    }

    @Override
    public final void c(int width, int height) {
        ((TextureRegistry$SurfaceProducer) this.target).setSize(width, height);
    }

    /**
     * Throws any Throwable without declaring it: the unchecked cast to T is erased at runtime. The
     * RuntimeException return type lets callers write throw so the compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the smallest next-load position among the loaders, skipping those that report
     * Long.MIN_VALUE. Example: 5000, MIN_VALUE and 3000 give 3000.
     */
    @Override
    public final long getNextLoadPositionUs() {
        SequenceableLoader[] loaders = (SequenceableLoader[]) this.target;
        long nextLoadPosition = Long.MAX_VALUE;

        int index = 0;
        while (index < loaders.length) {
            long loaderPosition = loaders[index].getNextLoadPositionUs();
            if (loaderPosition != Long.MIN_VALUE) {
                nextLoadPosition = Math.min(nextLoadPosition, loaderPosition);
            }

            index += 1;
        }

        // If every loader reported MIN_VALUE, or the array is empty, the minimum stays MAX_VALUE
        // and MIN_VALUE is returned instead.
        return nextLoadPosition == Long.MAX_VALUE ? Long.MIN_VALUE : nextLoadPosition;
    }

    @Override
    public final void onContinueLoadingRequested(SequenceableLoader source) {
        SampleStreamWrapper wrapper = (SampleStreamWrapper) source;
        MediaPeriod period = (MediaPeriod) this.target;
        period.callback.onContinueLoadingRequested(period);
    }

    /**
     * On error code 0 it asks the client for its remote service with the client's scopes. Any
     * other code is passed to the listener of the adapter returned by zzc, and dropped when zzc
     * returns null.
     */
    @Override
    public final void b(ConnectionStatus status) {
        if (status.errorCode == 0) {
            com.google.android.gms.common.internal.f_2 client =
                    (com.google.android.gms.common.internal.f_2) this.target;
            client.getRemoteService(null, client.getScopes());
            return;
        }

        if (com.google.android.gms.common.internal.f_2.zzc(
                (com.google.android.gms.common.internal.f_2) this.target) != null) {
            ((ConnectionFailedAdapter)
                    com.google.android.gms.common.internal.f_2.zzc(
                            (com.google.android.gms.common.internal.f_2) this.target)).listener
                    .a(status);
        }
    }

    /**
     * Passes the same position to every loader in array order.
     */
    @Override
    public final void reevaluateBuffer(long positionUs) {
        SequenceableLoader[] loaders = (SequenceableLoader[]) this.target;
        int index = 0;
        while (index < loaders.length) {
            loaders[index].reevaluateBuffer(positionUs);
            index += 1;
        }
    }

    /**
     * Kind 11 wraps the protobuf output. Storing this in the output's c field gives writeGroup and
     * writeMessage a writer to hand to schema.i for nested fields.
     */
    public Dispatcher(com.google.crypto.tink.shaded.protobuf.o_2 output) {
        this.kind = 11;
        D_2.a(output, "output");
        this.target = output;
        output.c = this;
    }

    @Override
    public final int getHeight() {
        return ((TextureRegistry$SurfaceProducer) this.target).getHeight();
    }

    /**
     * Kind 14 handles token-refresh failures by backing off; every other kind treats the exception
     * as a failed reCAPTCHA token fetch.
     */
    @Override
    public final void onFailure(Exception exception) {
        switch (kind) {
            case 14:
                // Exceptions other than NetworkException leave the schedule unchanged.
                if (exception instanceof NetworkException) {
                    Logger logger = TokenRefresher.LOGGER;
                    logger.log("Failure to refresh token; scheduling refresh after failure");
                    TokenRefresher refresher = ((RefreshTask) this.target).refresher;
                    int interval = (int) refresher.refreshIntervalSeconds;
                    // Doubles the delay up to 960 seconds, keeps 960, and otherwise starts again at 30.
                    refresher.refreshIntervalSeconds = interval != 30 && interval != 60 && interval != 120
                            && interval != 240 && interval != 480 ? interval != 960 ? 30L : 960L
                            : 2L * refresher.refreshIntervalSeconds;
                    // Example: after a failure at interval 240, the interval becomes 480, the next
                    // refresh time is now + 480000 ms, and the runnable is posted with that same
                    // delay.
                    long currentTimeMillis = System.currentTimeMillis();
                    refresher.nextRefreshTimeMillis = refresher.refreshIntervalSeconds * 1000L + currentTimeMillis;
                    logger.log("Scheduling refresh for " + refresher.nextRefreshTimeMillis);
                    refresher.handler.postDelayed(refresher.refreshRunnable, refresher.refreshIntervalSeconds * 1000L);
                }
                return;
            default:
                Log.e("b",
                        (("Failed to get reCAPTCHA token with error ["
                                + exception.getMessage() +
                                "]- calling backend without app verification")));
                TaskCompletionSource source;
                // Only an AuthApiException whose message ends in UNAUTHORIZED_DOMAIN fails the
                // source. Every other exception completes it with a VerificationResult of three
                // nulls, so the caller proceeds.
                if ((exception instanceof AuthApiException) &&
                        (((AuthApiException)
                                exception).errorMessage.endsWith("UNAUTHORIZED_DOMAIN"))) {
                    source = ((TaskCompletionSource) this.target);
                    source.setException(exception);
                    return;
                }

                source = ((TaskCompletionSource) this.target);
                source.setResult(new VerificationResult(null, null, null));
                return;
        }
    }

    /**
     * Forwards to the factory with null as the second argument.
     */
    @Override
    public final Object getInstance(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((EngineFactory) this.target).getInstance(algorithm, null);
    }

    /**
     * Repeatedly drives the loaders forward until no pass makes progress, and reports whether any
     * pass did.
     */
    @Override
    public final boolean continueLoading(long positionUs) {
        boolean madeProgress = false;
        boolean madeProgressThisIteration;
        do {
            // Recomputes the overall minimum each pass, because loading can move every loader's
            // next position.
            long nextLoadPosition = this.getNextLoadPositionUs();
            if (nextLoadPosition == Long.MIN_VALUE) {
                return madeProgress;
            }

            SequenceableLoader[] loaders = (SequenceableLoader[]) this.target;
            madeProgressThisIteration = false;
            for (SequenceableLoader loader : loaders) {
                long loaderPosition = loader.getNextLoadPositionUs();
                // A loader is driven when it is the one furthest behind, or when it is not
                // finished and its next position is at or before positionUs. Example: with
                // positions 1000 and 4000 and positionUs 5000, both are loaded.
                if (loaderPosition == nextLoadPosition
                        || (loaderPosition != Long.MIN_VALUE && loaderPosition <= positionUs)) {
                    madeProgressThisIteration |= loader.continueLoading(positionUs);
                }
            }

            madeProgress |= madeProgressThisIteration;
        } while (madeProgressThisIteration);

        return madeProgress;
    }

    /**
     * Only kind 25 sets target, to the ExecutorHolder singleton's executor; other kinds leave
     * target null.
     */
    public Dispatcher(int kind) {
        this.kind = kind;
        if (kind != 25) {
            return;
        }
        this.target = ExecutorHolder.getInstance().executor;
    }

    /**
     * Linear scan over the keyset's key list; synchronized with the other keyset methods so ids
     * are not checked while keys are being added.
     */
    public final synchronized boolean hasKeyId(int keyId) {
        for (Iterator iterator = Collections.unmodifiableList(((Keyset)
                ((KeysetBuilder) this.target).b).getKeyList())
                .iterator(); iterator.hasNext(); ) {
            KeysetKey key = (KeysetKey) iterator.next();
            if (key.getKeyId() == keyId) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void scheduleFrame() {
        ((TextureRegistry$SurfaceProducer) this.target).scheduleFrame();
    }

    /**
     * Names the active network's transport, checking capabilities first and falling back to legacy
     * NetworkInfo only when none of the five checked transports is present.
     */
    public final String getNetworkType() {
        ConnectivityManager manager = ((ConnectivityManager) this.target);
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        String type = "none";
        // No capabilities at all, for example with no active network, means "none" without
        // consulting NetworkInfo.
        if (capabilities == null) {
            return "none";
        }
        // The order sets precedence, so a network that reports both wifi and VPN transports is
        // named "wifi".
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ethernet";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return "vpn";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "mobile";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            return "bluetooth";
        }

        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            // The three mobile types set type and fall through to the final return; unknown types,
            // or no connected NetworkInfo, yield "none".
            switch (info.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_MOBILE_DUN:
                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                    type = "mobile";
                    break;
                case ConnectivityManager.TYPE_WIFI:
                case ConnectivityManager.TYPE_WIMAX:
                    return "wifi";
                case ConnectivityManager.TYPE_BLUETOOTH:
                    return "bluetooth";
                case ConnectivityManager.TYPE_ETHERNET:
                    return "ethernet";
                case ConnectivityManager.TYPE_VPN:
                    return "vpn";
                default:
                    return type;
            }
        }

        return type;
    }

    /**
     * Kind 15 turns a token task into the wrapped call. Every other kind converts a TOTP
     * enrollment response into a TotpSecret task.
     */
    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 15: {
                RecaptchaCall call = (RecaptchaCall) this.target;
                String token;
                if (!task.isSuccessful()) {
                    Throwable exception = task.getException();
                    Checks.checkNotNull(exception);
                    Log.e("RecaptchaCallWrapper",
                            "Failed to get Recaptcha token, error - " + exception.getMessage()
                                    + "\n\n Failing open with a fake token.");
                    // A failed token fetch still calls through, passing this fixed string as the
                    // token.
                    token = "NO_RECAPTCHA";
                } else {
                    token = (String) task.getResult();
                }
                return call.callWithToken(token);
            }
            default: {
                Task resultTask;
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    Checks.checkNotNull(exception);
                    // A failed task passes its exception on as an already-failed task.
                    resultTask = Tasks.forException(exception);
                } else {
                    zzahh response = (zzahh) task.getResult();
                    // A successful result of the wrong response type is rejected with
                    // IllegalArgumentException, thrown from the continuation.
                    if (!(response instanceof zzahn)) {
                        String message = Strings.concat(
                                "Response should be an instance of StartTotpMfaEnrollmentResponse but was ",
                                response.getClass().getName(), ".");
                        throw new IllegalArgumentException(message);
                    }
                    zzahn enrollment = (zzahn) response;
                    String sharedSecretKey = enrollment.zzf();
                    // The shared secret, hashing algorithm and session info must be non-empty,
                    // while the numeric fields pass through unchecked.
                    Checks.checkNotEmpty(sharedSecretKey);
                    String hashingAlgorithm = enrollment.zze();
                    Checks.checkNotEmpty(hashingAlgorithm);
                    int codeLength = enrollment.zzc();
                    int codeIntervalSeconds = enrollment.zzb();
                    long enrollmentCompletionDeadline = enrollment.zzd();
                    String sessionInfo = enrollment.zza();
                    Checks.checkNotEmpty(sessionInfo);
                    FirebaseAuth auth = (FirebaseAuth) this.target;
                    resultTask = Tasks.forResult(new TotpSecret(sharedSecretKey, hashingAlgorithm, codeLength,
                            codeIntervalSeconds, enrollmentCompletionDeadline, sessionInfo, auth));
                }
                return resultTask;
            }
        }
    }

    /**
     * Checks that providerId is non-empty and auth is non-null, then builds a ProviderBuilder with
     * third argument 0.
     */
    public static ProviderBuilder createProviderCredential(String providerId, FirebaseAuth auth) {
        Checks.checkNotEmpty(providerId);
        Checks.checkNotNull(auth);
        // One provider id is rejected unless zzafb.zza(auth.a) returns true; every other id goes
        // straight to the builder.
        if (("facebook.com".equals(providerId)) && (!zzafb.zza(auth.a))) {
            throw new IllegalArgumentException(
                    "Sign in with Facebook is not supported via this method; the Facebook TOS dictate that you must use the Facebook Android SDK for Facebook login.");
        }

        return new ProviderBuilder(providerId, auth, 0);
    }

    /**
     * Routes through the (Object, int) constructor with kind 12.
     */
    public Dispatcher(EngineFactory factory) {
        this(factory, 12);
    }

    /**
     * Same minimum rule as getNextLoadPositionUs, applied to buffered positions: it returns the
     * least buffered position, or MIN_VALUE when none is reported.
     */
    @Override
    public final long getBufferedPositionUs() {
        SequenceableLoader[] loaders = (SequenceableLoader[]) this.target;
        long bufferedPosition = Long.MAX_VALUE;

        int index = 0;
        while (index < loaders.length) {
            long loaderPosition = loaders[index].getBufferedPositionUs();
            if (loaderPosition != Long.MIN_VALUE) {
                bufferedPosition = Math.min(bufferedPosition, loaderPosition);
            }

            index += 1;
        }

        return bufferedPosition == Long.MAX_VALUE ? Long.MIN_VALUE : bufferedPosition;
    }

    /**
     * True as soon as any loader is loading; false for an empty array.
     */
    @Override
    public final boolean isLoading() {
        SequenceableLoader[] loaders = (SequenceableLoader[]) this.target;

        int index = 0;
        while (index < loaders.length) {
            if (loaders[index].isLoading()) {
                return true;
            }

            index += 1;
        }

        return false;
    }

    /**
     * Returns the producer's id.
     */
    @Override
    public final long l() {
        return ((TextureRegistry$SurfaceProducer) this.target).id();
    }

    /**
     * Routes through the (Object, int) constructor with kind 24.
     */
    public Dispatcher(EngineBinding binding) {
        this(binding, 24);
    }

    @Override
    public final int getWidth() {
        return ((TextureRegistry$SurfaceProducer) this.target).getWidth();
    }

    /**
     * Finds the first key with keyId and makes it primary. It throws when that key is not ENABLED,
     * or when no key has the id.
     */
    public final synchronized void setPrimaryKey(int keyId) throws GeneralSecurityException {
        int index = 0;
        while (index < ((Keyset)
                ((KeysetBuilder) this.target).b).getKeyCount()) {
            KeysetKey key = ((Keyset) ((KeysetBuilder) this.target).b).getKey(index);
            if (key.getKeyId() == keyId) {
                if (!(key.getStatus().equals(KeyStatus.ENABLED))) {
                    throw new GeneralSecurityException(
                            java.lang.String.format("cannot set key as primary because it's not enabled: %s", keyId));
                }

                com.google.crypto.tink.shaded.protobuf.x_2 builder = (KeysetBuilder) this.target;
                // Every edit of builder.b here and in the other keyset methods is preceded by
                // builder.e().
                builder.e();
                Keyset.setPrimaryKeyId((Keyset) builder.b, keyId);
                return;
            }

            index += 1;
        }

        throw new GeneralSecurityException(java.lang.String.format("key not found: %s", keyId));
    }

    /**
     * Builds a new key from the template's key data and output prefix; the key is not added to the
     * keyset, which addKey does.
     */
    public final synchronized KeysetKey createKey(KeyTemplate template) throws GeneralSecurityException {
        return this.createKeyFromTemplate(KeyRegistry.newKeyData(template),
                template.getOutputPrefixType());
    }

    /**
     * Builds a Keyset from the builder and wraps it in a KeysetHandle.
     */
    public final synchronized KeysetHandle toKeysetHandle() throws GeneralSecurityException {
        return KeysetHandle.fromKeyset((Keyset)
                ((KeysetBuilder) this.target).b());
    }

    /**
     * Releases the producer and drops the reference, so later surface calls on this instance hit a
     * null target.
     */
    @Override
    public final void release() {
        ((TextureRegistry$SurfaceProducer) this.target).release();
        this.target = null;
    }

    /**
     * General constructor used by the delegating ones; it stores both values without checks.
     */
    public Dispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reads text from the first clip item only, returning null when there is no clip or a
     * non-plain-text format is requested. Text held directly in the item wins over a URI.
     */
    public final CharSequence readClipboardText(ClipboardFormat format) {
        Activity activity = ((io.flutter.plugin.platform.f_2) this.target).a;
        ClipboardManager clipboard = ((ClipboardManager) activity.getSystemService("clipboard"));
        if (!clipboard.hasPrimaryClip()) {
            return null;
        }

        CharSequence coercedText = null;
        try {
            ClipData primaryClip = clipboard.getPrimaryClip();
            if (primaryClip == null || (format != null && format != ClipboardFormat.PLAIN_TEXT)) {
                return null;
            }

            // Items after the first are ignored.
            ClipData.Item item = primaryClip.getItemAt(0);
            CharSequence text = item.getText();
            if (text != null) {
                return text;
            }

            Uri uri = item.getUri();
            if (uri == null) {
                Log.w("PlatformPlugin",
                        "Clipboard item contained no textual content nor a URI to retrieve it from.");
                return null;
            }

            String scheme = uri.getScheme();
            // Only content URIs are read.
            if (!scheme.equals("content")) {
                Log.w("PlatformPlugin",
                        "Clipboard item contains a Uri with scheme '" + scheme + "'that is unhandled.");
                return null;
            }

            AssetFileDescriptor descriptor = activity.getContentResolver()
                    .openTypedAssetFileDescriptor(uri, "text/*", null);
            // coerceToText then reads the text, and the descriptor is closed only if one was
            // returned.
            coercedText = item.coerceToText(activity);
            if (descriptor != null) {
                descriptor.close();
            }

            return coercedText;
        } catch (SecurityException e) {
            Log.w("PlatformPlugin", "Attempted to get clipboard data that requires additional permission(s).\nSee the exception details for which permission(s) are required, and consider adding them to your Android Manifest as described in:\nhttps://developer.android.com/guide/topics/permissions/overview", e);
            return null;
        } catch (FileNotFoundException e) {
            Log.w("PlatformPlugin", "Clipboard text was unable to be received from content URI.");
            return null;
        } catch (IOException e) {
            Log.w("PlatformPlugin", "Failed to close AssetFileDescriptor while trying to read text from URI.", e);
            // A failure while closing still returns the text already read.
            return coercedText;
        }
    }

    /**
     * Surfaces the loader's error first, then any fatal error stored on the stream. rethrow lets
     * checked throwables pass through a method that declares none.
     */
    @Override
    public final void maybeThrowError() {
        try {
            ((ChunkSampleStream) this.target).loader.maybeThrowError();
            LoadError error = ((ChunkSampleStream) this.target).fatalError;
            if (error != null) {
                throw error;
            }
        } catch (Throwable throwable) {
            throw Dispatcher.rethrow(throwable);
        }
    }

    @Override
    public final Surface getSurface() {
        return ((TextureRegistry$SurfaceProducer) this.target).getSurface();
    }

    /**
     * Kind 26 builds a channel on the "flutter/keyevent" name using JsonCodec.INSTANCE.
     */
    public Dispatcher(Messenger messenger) {
        this.kind = 26;
        this.target = new ChannelInfo(messenger,
                "flutter/keyevent", JsonCodec.INSTANCE);
    }

    /**
     * Example: ("a", "b") gives "a|T|b|*".
     */
    public static String joinTokenParts(String first, String second) {
        return first + "|T|" + second + "|*";
    }

    /**
     * Kind 19 loads a private preferences file. target must be set before clearStateIfRestored
     * runs, because that method reads it.
     */
    public Dispatcher(Context context) {
        this.kind = 19;
        this.target = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        this.clearStateIfRestored(context);
    }

    /**
     * Builds an enabled key with a fresh unused id, the given key data and the output prefix.
     */
    public final synchronized KeysetKey createKeyFromTemplate(KeyData keyData, KeyOutputPrefix prefix)
            throws GeneralSecurityException {
        // The id is drawn before the prefix check, so a rejected UNKNOWN_PREFIX still consumes a
        // random draw but stores nothing.
        int keyId = this.generateKeyId();
        if (prefix == KeyOutputPrefix.UNKNOWN_PREFIX) {
            throw new GeneralSecurityException("unknown output prefix type");
        }

        com.google.crypto.tink.shaded.protobuf.x_2 builder = KeysetKey.newBuilder();
        builder.e();
        KeysetKey.setKeyData((KeysetKey) builder.b, keyData);
        builder.e();
        KeysetKey.setKeyId((KeysetKey) builder.b, keyId);
        builder.e();
        KeysetKey.setEnabled((KeysetKey) builder.b);
        builder.e();
        KeysetKey.setOutputPrefixType((KeysetKey) builder.b, prefix);
        return (KeysetKey) builder.b();
    }

    /**
     * The int argument is ignored.
     */
    public Dispatcher(Field field, int ignored) {
        this(field);
    }

    /**
     * Kind 9 wraps a reflection Field and makes it accessible right away, so later reads skip Java
     * access checks.
     */
    public Dispatcher(Field field) {
        this.kind = 9;
        this.target = field;
        field.setAccessible(true);
    }

    /**
     * Draws random ints until one is not already used by a key in the keyset; this holds the lock
     * throughout, and each retry rescans the whole key list.
     */
    public final synchronized int generateKeyId() {
        int keyId = RandomInts.nextInt();
        while (this.hasKeyId(keyId)) {
            keyId = RandomInts.nextInt();
        }

        return keyId;
    }

    /**
     * Stores the delegate, then runs the queued operations in their queue order. After that it
     * empties the queue and drops the saved state, so each operation runs once.
     */
    public final void onDelegateCreated(LifecycleDelegate delegate) {
        DeferredLifecycleHelper helper = (DeferredLifecycleHelper) this.target;
        helper.delegate = delegate;
        for (PendingOperation operation : (LinkedList<PendingOperation>) helper.pendingOperations) {
            LifecycleDelegate currentDelegate = ((DeferredLifecycleHelper) this.target).delegate;
            operation.run();
        }
        ((DeferredLifecycleHelper) this.target).pendingOperations.clear();
        ((DeferredLifecycleHelper) this.target).savedState = null;
    }

    /**
     * Called once per prepared wrapper; only the call that brings pendingPrepareCount to zero
     * gathers the track groups and notifies the period's callback.
     */
    public final void onPrepared() {
        Object current = this.target;
        // Pre-decrement: with three wrappers pending, the first two calls return and the third
        // proceeds.
        if (--((MediaPeriod) current).pendingPrepareCount > 0) {
            return;
        }
        SampleStreamWrapper[] wrappers = ((MediaPeriod) current).sampleStreamWrappers;
        int totalTrackGroupCount = 0;
        for (SampleStreamWrapper wrapper : wrappers) {
            wrapper.assertPrepared();
            totalTrackGroupCount += wrapper.trackGroups.length;
        }
        // Track groups are concatenated in wrapper order; wrappers with 2 and 3 groups fill
        // indices 0–1 and 2–4 of a 5-slot array.
        TrackGroup[] trackGroups = new TrackGroup[totalTrackGroupCount];
        SampleStreamWrapper[] allWrappers = ((MediaPeriod) this.target).sampleStreamWrappers;
        int trackGroupIndex = 0;
        for (SampleStreamWrapper wrapper : allWrappers) {
            wrapper.assertPrepared();
            int wrapperTrackGroupCount = wrapper.trackGroups.length;
            int index = 0;
            while (index < wrapperTrackGroupCount) {
                wrapper.assertPrepared();
                trackGroups[trackGroupIndex] = wrapper.trackGroups.get(index);
                index++;
                trackGroupIndex++;
            }
        }
        ((MediaPeriod) this.target).trackGroups = new TrackGroupArray(trackGroups);
        MediaPeriod period = (MediaPeriod) this.target;
        period.callback.onPrepared(period);
    }

    /**
     * Wire type 0 (varint) carries the boolean as a single byte, 1 or 0.
     */
    public final void writeBool(int fieldNumber, boolean value) {
        com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.target;
        output.J(fieldNumber, 0);
        output.A((byte) (value ? 1 : 0));
    }

    /**
     * Wire type 2 is the length-delimited protobuf type.
     */
    public final void writeBytes(int fieldNumber, com.google.crypto.tink.shaded.protobuf.k_2 value) {
        com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.target;
        output.J(fieldNumber, 2);
        output.C(value);
    }

    /**
     * A double is written as its raw 64-bit pattern, so NaN payloads and -0.0 are kept as they
     * are.
     */
    public final void writeDouble(int fieldNumber, double value) {
        com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.target;
        output.getClass();
        output.F(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Same steps as writeInt32: protobuf enums travel as int32 varints.
     */
    public final void writeEnum(int fieldNumber, int value) {
        com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.target;
        output.J(fieldNumber, 0);
        output.H(value);
    }

    /**
     * Writes a fixed 32-bit field through D, the same call writeFloat and writeSFixed32 use.
     */
    public final void writeFixed32(int fieldNumber, int value) {
        ((com.google.crypto.tink.shaded.protobuf.o_2) this.target).D(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) {
        ((com.google.crypto.tink.shaded.protobuf.o_2) this.target).F(fieldNumber, value);
    }

    /**
     * Unlike the other writers, this takes the value before the field number.
     */
    public final void writeFloat(float value, int fieldNumber) {
        com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.target;
        output.getClass();
        output.D(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * Group fields are bracketed by wire types 3 (start group) and 4 (end group), and the nested
     * fields are written between them through output.c.
     */
    public final void writeGroup(int fieldNumber, com.google.crypto.tink.shaded.protobuf.i0_2 schema, Object value) {
        com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.target;
        com.google.crypto.tink.shaded.protobuf.b_2 message = (com.google.crypto.tink.shaded.protobuf.b_2) value;
        output.J(fieldNumber, 3);
        schema.i(message, output.c);
        output.J(fieldNumber, 4);
    }

    public final void writeInt32(int fieldNumber, int value) {
        com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.target;
        output.J(fieldNumber, 0);
        output.H(value);
    }

    public final void writeInt64(int fieldNumber, long value) {
        ((com.google.crypto.tink.shaded.protobuf.o_2) this.target).L(fieldNumber, value);
    }

    /**
     * Wire type 2 needs a length before the bytes, so message.b(schema) is written ahead of the
     * nested fields.
     */
    public final void writeMessage(int fieldNumber, com.google.crypto.tink.shaded.protobuf.i0_2 schema, Object value) {
        com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.target;
        com.google.crypto.tink.shaded.protobuf.b_2 message = (com.google.crypto.tink.shaded.protobuf.b_2) value;
        output.J(fieldNumber, 2);
        output.K(message.b(schema));
        schema.i(message, output.c);
    }

    public final void writeSFixed32(int fieldNumber, int value) {
        ((com.google.crypto.tink.shaded.protobuf.o_2) this.target).D(fieldNumber, value);
    }

    public final void writeSFixed64(int fieldNumber, long value) {
        ((com.google.crypto.tink.shaded.protobuf.o_2) this.target).F(fieldNumber, value);
    }

    /**
     * Example: -1 becomes 1, 1 becomes 2 and -2 becomes 3, because value >> 31 is all ones for
     * negatives.
     */
    public final void writeSInt32(int fieldNumber, int value) {
        com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.target;
        output.J(fieldNumber, 0);
        // ZigZag encoding keeps small negative values short.
        output.K(value >> 31 ^ value << 1);
    }

    /**
     * 64-bit ZigZag: -1 gives (-1) ^ (-2) = 1.
     */
    public final void writeSInt64(int fieldNumber, long value) {
        ((com.google.crypto.tink.shaded.protobuf.o_2) this.target).L(fieldNumber, value >> 63 ^ value << 1);
    }

    /**
     * Unlike writeInt32, the value goes through K, the same call writeSInt32 uses after ZigZag.
     */
    public final void writeUInt32(int fieldNumber, int value) {
        com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.target;
        output.J(fieldNumber, 0);
        output.K(value);
    }

    public final void writeUInt64(int fieldNumber, long value) {
        ((com.google.crypto.tink.shaded.protobuf.o_2) this.target).L(fieldNumber, value);
    }

    /**
     * Creates a key from the template and appends it to the keyset; it does not become primary.
     */
    public final synchronized void addKey(KeyTemplate template) throws GeneralSecurityException {
        KeysetKey key = createKey(template);
        com.google.crypto.tink.shaded.protobuf.x_2 builder = (KeysetBuilder) this.target;
        builder.e();
        Keyset.addKey((Keyset) builder.b, key);
    }

    // Clears the stored state once when the app was restored from a backup.
    public final void clearStateIfRestored(Context context) {
        // Files in the no-backup directory are not restored from a backup. When the marker is
        // missing, this is a fresh install or a restore, and only a restore leaves preferences
        // non-empty.
        File noBackupFilesDir = ContextHelper.getNoBackupFilesDir(context);
        File marker = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (marker.exists()) {
            return;
        }
        try {
            // A false result means the file appeared meanwhile, and the check is then skipped.
            if (marker.createNewFile()) {
                boolean empty;
                synchronized (this) {
                    empty = ((SharedPreferences) this.target).getAll().isEmpty();
                }
                if (!empty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    clearState();
                }
            }
        } catch (IOException e) {
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    /**
     * commit() writes the cleared preferences synchronously before returning.
     */
    public final synchronized void clearState() {
        ((SharedPreferences) this.target).edit().clear().commit();
    }

    /**
     * Encodes one payload with a fresh context built from the config's encoders. It closes the
     * context and then flushes the writer, so buffered output reaches the destination before the
     * method returns.
     */
    public final void writeJson(Payload payload, BufferedWriter writer) throws IOException {
        JsonEncoderConfig config = (JsonEncoderConfig) this.target;
        JsonEncoderContext context = new JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders,
                config.fallbackEncoder, config.ignoreNullValues);
        context.add(payload);
        context.close();
        context.jsonWriter.flush();
    }
}

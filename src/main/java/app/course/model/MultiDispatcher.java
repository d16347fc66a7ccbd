/*
 * Packs many small, unrelated adapters into one class, chosen by the integer kind, with two
 * untyped slots, primary and secondary, that the constructors fill and the methods cast to the
 * types they need. The playback callbacks pass a window index and period id through
 * resolveMediaPeriodId, which reads a MediaSourceHolder from primary. They then post a task to the
 * event handler of the MediaSourceList in secondary, or drop the event when no active period
 * matches. Other methods cover availability caching, manifest parsing, binary message dispatch,
 * caption track setup, backend lookup, dependency queries, text-input helpers, key data creation
 * and result forwarding. A method works only on an instance whose constructor put matching types
 * in the slots; otherwise its casts throw ClassCastException, and parse and toString also branch
 * on kind.
 */
package app.course.model;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.lifecycle.C_2;

import app.crash.dispatch.EventTime;

import availability.ApiAvailability;
import availability.ApiAvailabilityBase;

import callbacks.ErrorTask;

import calls.CallHandler;

import checks.Checks;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import common.MediaFormat;
import common.MediaFormatBuilder;
import common.MimeTypeUtil;
import common.VideoSize;

import construction.ObjectConstructor;

import dart.BinaryReply;
import dart.DartMessenger;

import database.AppDatabase;
import database.SqlQuery;

import datasource.SourceInputStream;

import dbutil.QueryUtil;

import drm.DrmEventListener;

import emoji.EditTextHelper;

import encoders.ProtoAnnotation;
import encoders.ProtoTag;

import encoding.FieldSpec;

import extractor.ExtractorOutput;
import extractor.TrackOutput;

import flags.FlagSet;

import futures.ResultFuture;

import handlers.SystemHandlerWrapper;

import ipc.MessengerCompat;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import keyfactory.KeyFactory;

import keymanager.KeyTypeManager;

import legacy.LegacyFormat;
import legacy.LegacyFormatBuilder;

import manifest.Manifest;

import media.LegacyExtractorOutput;
import media.LegacyTrackOutput;
import media.OperationState;

import messaging.BinaryMessageHandler;
import messaging.JsonMethodCodec;
import messaging.MessageCodec;
import messaging.MessageHandler;
import messaging.MethodChannel;
import messaging.MethodResult;

import parsing.StreamParser;

import playback.DrmEventTask;
import playback.LoadDataEventTask;
import playback.LoadErrorTask;
import playback.LoadEventTask;
import playback.MediaSourceHolder;
import playback.MediaSourceList;
import playback.PlaylistTimeline;
import playback.RendererListener;

import proto.KeyData;
import proto.KeyMaterialType;

import replies.ReplyAdapter;

import source.LoadData;
import source.LoadEventInfo;
import source.PeriodId;
import source.SourceEventListener;

import sqlite.OperationResult;

import styles.Styleables;

import tasks.IndexedTask;
import tasks.PostedTask;

import textinput.HelperImpl;

import tracks.TrackIdGenerator;

import upstream.ManifestParser;

import validation.ArgChecks;

import version.VersionedManifest;

import work.FailureState;
import work.Operation;
import work.SuccessState;

public final class MultiDispatcher implements ObjectConstructor, com.dexterous.flutterlocalnotifications.i_2, SourceEventListener, DrmEventListener, Operation, ManifestParser, BinaryMessageHandler, OperationResult, StreamParser {
    /**
     * Chooses the branch in parse (6 against any other value) and toString (10 against any other);
     * the other methods do not read it, though several constructors read it to decide what goes
     * into the slots.
     */
    public int kind;
    /**
     * First untyped slot; its real type depends on the constructor, for example a SparseIntArray
     * cache, a MediaSourceHolder, an AppDatabase, a Handler or a MethodResult.
     */
    public Object primary;
    /**
     * Second untyped slot, filled the same way, for example an ApiAvailabilityBase, a
     * MediaSourceList whose eventHandler receives posted tasks, a map of backend names or an array
     * of track outputs.
     */
    public Object secondary;

    /**
     * Sets up the cache used by resolveAvailability: primary maps a minimum APK version to a
     * stored result, and secondary is the shared ApiAvailability instance that performs the real
     * check.
     */
    public MultiDispatcher() {
        ApiAvailability availability = ApiAvailability.INSTANCE;
        this.kind = 22;
        this.primary = new SparseIntArray();
        this.secondary = availability;
    }

    /**
     * Returns 0 at once for a client that does not require Google Play services. Otherwise the
     * result for its minimum APK version comes from the cache, or is taken as 0 when a higher
     * version is cached as 0, or else comes from the checker. Example: with {20: 0} cached,
     * version 15 returns 0 without a check, while version 25 calls isAvailable.
     */
    public final int resolveAvailability(Context context, com.google.android.gms.common.api.g_2 client) {
        Checks.checkNotNull(context);
        Checks.checkNotNull(client);
        if (!client.requiresGooglePlayServices()) {
            return 0;
        }
        int minApkVersion = client.getMinApkVersion();
        int cachedResult = ((SparseIntArray) this.primary).get(minApkVersion, -1);
        // -1 is the default passed to get, so it marks a version that has no cached entry yet.
        if (cachedResult == -1) {
            // 0 when a higher cached version is already known to be available, -1 when it has to be checked
            int result = 0;
            int i = 0;
            while (true) {
                // Reaching the end of the cache without finding a higher version stored as 0 means
                // a real check is needed.
                if (i >= ((SparseIntArray) this.primary).size()) {
                    result = -1;
                    break;
                }
                int cachedVersion = ((SparseIntArray) this.primary).keyAt(i);
                // Only a strictly higher version counts, and only if its stored value is 0; a
                // higher version cached with a nonzero result does not end the search.
                if (cachedVersion > minApkVersion && ((SparseIntArray) this.primary).get(cachedVersion) == 0) {
                    break;
                }
                i++;
            }
            // At this point result is either 0, from a higher cached success, or -1. Only -1 calls
            // isAvailable, and in both cases the value is then cached under this version, nonzero
            // results included, so the next request for it skips the search.
            if (result == -1) {
                result = ((ApiAvailabilityBase) this.secondary).isAvailable(context, minApkVersion);
            }
            ((SparseIntArray) this.primary).put(minApkVersion, result);
            return result;
        }
        return cachedResult;
    }

    @Override
    public final void onDrmKeysLoaded(int windowIndex, PeriodId periodId) {
        // Like every playback callback here, it resolves the ids first and posts nothing when that
        // returns null. The constant given to DrmEventTask (0 here, 1 restored, 2 removed, 3
        // released) is the only difference between the four DRM callbacks that share this task
        // type.
        Pair pair = resolveMediaPeriodId(windowIndex, periodId);
        if (pair != null) {
            ((SystemHandlerWrapper) ((MediaSourceList) this.secondary).eventHandler).post(new DrmEventTask(this, pair, 0));
        }
    }

    @Override
    public final void onLoadError(int windowIndex, PeriodId periodId, LoadEventInfo loadEventInfo, LoadData loadData, IOException iOException, boolean wasCanceled) {
        // Does not handle the error itself: it posts a LoadErrorTask carrying the resolved ids,
        // the load info, the exception and wasCanceled unchanged to the event handler of the
        // MediaSourceList in secondary.
        Pair pair = resolveMediaPeriodId(windowIndex, periodId);
        if (pair != null) {
            ((SystemHandlerWrapper) ((MediaSourceList) this.secondary).eventHandler).post(new LoadErrorTask(this, pair, loadEventInfo, loadData, iOException, wasCanceled, 0));
        }
    }

    @Override
    public final void onDrmSessionAcquired(int windowIndex, PeriodId periodId, int state) {
        // Unlike the other DRM callbacks, it posts an IndexedTask that carries the session state
        // together with the constant 4, rather than a DrmEventTask.
        Pair pair = resolveMediaPeriodId(windowIndex, periodId);
        if (pair != null) {
            ((SystemHandlerWrapper) ((MediaSourceList) this.secondary).eventHandler).post(new IndexedTask(this, pair, state, 4));
        }
    }

    @Override
    public final void onLoadCanceled(int windowIndex, PeriodId periodId, LoadEventInfo loadEventInfo, LoadData loadData) {
        // LoadEventTask is shared with onLoadStarted (0) and onLoadCompleted (1); the constant 2
        // is what sets this post apart.
        Pair pair = resolveMediaPeriodId(windowIndex, periodId);
        if (pair != null) {
            ((SystemHandlerWrapper) ((MediaSourceList) this.secondary).eventHandler).post(new LoadEventTask(this, pair, loadEventInfo, loadData, 2));
        }
    }

    @Override
    public final void onDrmKeysRemoved(int windowIndex, PeriodId periodId) {
        // Same steps as onDrmKeysLoaded, with the constant 2.
        Pair pair = resolveMediaPeriodId(windowIndex, periodId);
        if (pair != null) {
            ((SystemHandlerWrapper) ((MediaSourceList) this.secondary).eventHandler).post(new DrmEventTask(this, pair, 2));
        }
    }

    @Override
    public final void onDrmSessionManagerError(int windowIndex, PeriodId periodId, Exception exc) {
        // The exception travels inside an ErrorTask with the constant 5; a non-null period id that
        // matches no active period drops the error without posting.
        Pair pair = resolveMediaPeriodId(windowIndex, periodId);
        if (pair != null) {
            ((SystemHandlerWrapper) ((MediaSourceList) this.secondary).eventHandler).post(new ErrorTask(this, pair, exc, 5));
        }
    }

    /**
     * Expects a String in primary and, in secondary, a map or null, as filled by putProtoTag. The
     * map is copied into a new HashMap before being wrapped, so later putProtoTag calls do not
     * change a FieldSpec already built; a null map gives an empty one.
     */
    public final FieldSpec buildFieldSpec() {
        return new FieldSpec((String) this.primary, this.secondary == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap((Map) this.secondary)));
    }

    @Override
    public final void onDrmSessionReleased(int windowIndex, PeriodId periodId) {
        // Same steps as onDrmKeysLoaded, with the constant 3.
        Pair pair = resolveMediaPeriodId(windowIndex, periodId);
        if (pair != null) {
            ((SystemHandlerWrapper) ((MediaSourceList) this.secondary).eventHandler).post(new DrmEventTask(this, pair, 3));
        }
    }

    @Override
    public final Object parse(Uri uri, SourceInputStream stream) throws IOException {
        // Primary is the inner parser and secondary an optional list. Kind 6 treats the parsed
        // result as a Manifest, and any other kind treats it as a VersionedManifest.
        switch (this.kind) {
            case 6:
                Manifest manifest = (Manifest) ((StreamParser) this.primary).parse(uri, stream);
                List list = (List) this.secondary;
                // A null or empty list returns the parsed object as it is; otherwise the value
                // returned is the one copy builds from the list.
                return (list == null || list.isEmpty()) ? manifest : (Manifest) manifest.copy((List) this.secondary);
            default:
                VersionedManifest versionedManifest = (VersionedManifest) ((ManifestParser) this.primary).parse(uri, stream);
                List list2 = (List) this.secondary;
                return (list2 == null || list2.isEmpty()) ? versionedManifest : (VersionedManifest) versionedManifest.copy((List) this.secondary);
        }
    }

    @Override
    public final void onMessage(ByteBuffer byteBuffer, BinaryReply reply) {
        // Decodes the buffer with the codec of the ChannelInfo in secondary and hands the message
        // to the handler in primary, together with a ReplyAdapter that holds this instance and the
        // reply, so the handler can answer through it.
        try {
            MessageHandler handler = (MessageHandler) this.primary;
            Object message = ((MessageCodec) ((ChannelInfo) this.secondary).codec).decodeMessage(byteBuffer);
            ReplyAdapter adapter = new ReplyAdapter(0);
            adapter.owner = this;
            adapter.reply = reply;
            handler.onMessage(message, adapter);
        } catch (RuntimeException e) {
            // A RuntimeException thrown while decoding or handling is logged under a tag built
            // from the channel name and answered with a null reply, so the sender still gets a
            // reply.
            Log.e("BasicMessageChannel#" + ((ChannelInfo) this.secondary).name, "Failed to handle message", e);
            reply.reply(null);
        }
    }

    /**
     * Reads key i of the FlagSet's SparseBooleanArray; a key that was never put reads as false.
     */
    public final boolean isFlagSet(int i) {
        return ((FlagSet) this.primary).flags.get(i);
    }

    /**
     * Drops the incoming code and always reports sqlite_error, passing message and details through
     * unchanged.
     */
    @Override
    public final void error(String code, String message, Object details) {
        ((MethodResult) this.primary).error("sqlite_error", message, details);
    }

    /**
     * For each slot of the LegacyTrackOutput array in secondary, creates a track of type 3 on
     * extractorOutput under a fresh id and gives it a format built from the matching entry of the
     * format list in primary. The constructor sized the array from that list, so index i is valid
     * in both.
     */
    public final void attachCaptionTracks(LegacyExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        for (int i = 0; i < ((LegacyTrackOutput[]) this.secondary).length; i++) {
            // generateNewId runs once per format, before that format's track id and fallback
            // format id are read.
            idGenerator.generateNewId();
            LegacyTrackOutput output = extractorOutput.track(idGenerator.getTrackId(), 3);
            LegacyFormat format = (LegacyFormat) ((List) this.primary).get(i);
            String mimeType = format.sampleMimeType;
            // Only the CEA-608 and CEA-708 caption MIME types give true; any other type, null
            // included, is passed to checkArgument as false before the slot is filled.
            boolean isCaptionMimeType = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            Checks.checkArgument("Invalid closed caption mime type provided: " + mimeType, isCaptionMimeType);
            String formatId = format.id;
            // A format with no id of its own takes the generator's current format id.
            if (formatId == null) {
                formatId = idGenerator.getFormatId();
            }
            // Only the id, MIME type, selection flags, language, accessibility channel and
            // initialization data are copied into the new format; other fields of the source
            // format are not carried over.
            LegacyFormatBuilder builder = new LegacyFormatBuilder();
            builder.id = formatId;
            builder.sampleMimeType = mimeType;
            builder.selectionFlags = format.selectionFlags;
            builder.language = format.language;
            builder.accessibilityChannel = format.accessibilityChannel;
            builder.initializationData = format.initializationData;
            output.format(new LegacyFormat(builder));
            ((LegacyTrackOutput[]) this.secondary)[i] = output;
        }
    }

    /**
     * Same steps as attachCaptionTracks for the TrackOutput array, except that the check runs on
     * the raw MIME type while the new format gets the value returned by MimeTypeUtil.normalize.
     */
    public final void attachCaptionTracksCompat(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        for (int i = 0; i < ((TrackOutput[]) this.secondary).length; i++) {
            idGenerator.generateNewId();
            TrackOutput output = extractorOutput.track(idGenerator.getTrackId(), 3);
            MediaFormat format = (MediaFormat) ((List) this.primary).get(i);
            String mimeType = format.sampleMimeType;
            boolean isCaptionMimeType = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            ArgChecks.checkArgument("Invalid closed caption MIME type provided: " + mimeType, isCaptionMimeType);
            String formatId = format.id;
            if (formatId == null) {
                formatId = idGenerator.getFormatId();
            }
            MediaFormatBuilder builder = new MediaFormatBuilder();
            builder.id = formatId;
            builder.sampleMimeType = MimeTypeUtil.normalize(mimeType);
            builder.selectionFlags = format.selectionFlags;
            builder.language = format.language;
            builder.accessibilityChannel = format.accessibilityChannel;
            builder.initializationData = format.initializationData;
            output.format(new MediaFormat(builder));
            ((TrackOutput[]) this.secondary)[i] = output;
        }
    }

    /**
     * On the first call, reads the metadata of the TransportBackendDiscovery service and caches a
     * map from backend name to class name in secondary; later calls reuse it. It then loads the
     * named class and creates an instance with its no-argument constructor, returning null for an
     * unknown name or a failed reflection step.
     */
    public final CctBackendFactory loadBackendFactory(String backendName) {
        String message;
        if (this.secondary == null) {
            Context context = (Context) this.primary;
            BaseBundle bundle;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    bundle = null;
                } else {
                    // GET_META_DATA is the flag that makes serviceInfo.metaData filled in.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
                    if (serviceInfo == null) {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        bundle = null;
                    } else {
                        bundle = serviceInfo.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                Log.w("BackendRegistry", "Application info not found.");
                bundle = null;
            }
            // A missing PackageManager, missing service info or unknown component all end here
            // with an empty map cached, so the metadata is not read again and every later lookup
            // returns null.
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                this.secondary = Collections.emptyMap();
            } else {
                HashMap backends = new HashMap();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    // Only String values whose key starts with backend: are used, and each name
                    // maps to the key without its 8-character prefix. Example: key backend:Foo
                    // with value "a, b" maps both a and b to Foo.
                    if ((value instanceof String) && key.startsWith("backend:")) {
                        // The limit of -1 keeps trailing empty pieces, which the isEmpty check
                        // then drops, as it does whitespace-only names after trim.
                        for (String name : ((String) value).split(",", -1)) {
                            String trimmedName = name.trim();
                            if (!trimmedName.isEmpty()) {
                                // A name listed under more than one key keeps the class from
                                // whichever key the bundle yields last.
                                backends.put(trimmedName, key.substring(8));
                            }
                        }
                    }
                }
                this.secondary = backends;
            }
        }
        String className = (String) ((Map) this.secondary).get(backendName);
        if (className == null) {
            return null;
        }
        // Each of the three catch groups logs and returns null, so a caller sees the same null for
        // an unknown class as for one that cannot be instantiated.
        try {
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            message = "Class " + className + " is not found.";
            Log.w("BackendRegistry", message, e);
            return null;
        } catch (IllegalAccessException | InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
            return null;
        } catch (NoSuchMethodException | InvocationTargetException e) {
            message = "Could not instantiate " + className;
            Log.w("BackendRegistry", message, e);
            return null;
        }
    }

    /**
     * Reports the granted flag as a Boolean success to the MethodResult in primary.
     */
    @Override
    public final void i(boolean granted) {
        ((MethodResult) this.primary).success(Boolean.valueOf(granted));
    }

    /**
     * Calls the no-argument Constructor in primary. Instantiation failures are rethrown as
     * RuntimeException, an exception thrown inside the constructor is rethrown with that exception
     * as its cause, and an access failure becomes an AssertionError.
     */
    @Override
    public final Object construct() {
        try {
            return ((Constructor) this.primary).newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + this.primary + " with no args", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke " + this.primary + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Answers with the error code permissionRequestInProgress, a fixed message and no details.
     */
    @Override
    public final void k() {
        ((MethodResult) this.primary).error("permissionRequestInProgress", "Another permission request is already in progress", null);
    }

    /**
     * Lists the work_spec_id of every dependency row whose prerequisite_id equals the argument. A
     * null argument is bound as SQL NULL, and since = never matches NULL, the list is then empty.
     */
    public final ArrayList getDependentWorkSpecIds(String prerequisiteId) {
        SqlQuery query = SqlQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (prerequisiteId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, prerequisiteId);
        }
        ((AppDatabase) this.primary).assertNotSuspendingTransaction();
        Cursor cursor = QueryUtil.query((AppDatabase) this.primary, query);
        try {
            // Null column values are kept as null entries, so the list holds one entry per
            // returned row.
            ArrayList workSpecIds = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                if (cursor.isNull(0)) {
                    workSpecIds.add(null);
                } else {
                    workSpecIds.add(cursor.getString(0));
                }
            }
            return workSpecIds;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns null, which makes every caller drop its event, when a non-null periodId matches no
     * active id by windowSequenceNumber. A null periodId passes through as a null id. The window
     * index is shifted by firstWindowIndex: windowIndex = 2 with firstWindowIndex = 5 gives 7.
     */
    public final Pair resolveMediaPeriodId(int windowIndex, PeriodId periodId) {
        PeriodId mediaPeriodId = null;
        if (periodId != null) {
            MediaSourceHolder holder = (MediaSourceHolder) this.primary;
            for (int j = 0; j < holder.activeMediaPeriodIds.size(); j++) {
                // Matching uses only windowSequenceNumber, and the first active id with the same
                // number wins.
                if (((PeriodId) holder.activeMediaPeriodIds.get(j)).windowSequenceNumber == periodId.windowSequenceNumber) {
                    Object uid = holder.uid;
                    // value unused; the read only initializes PlaylistTimeline
                    int ignored = PlaylistTimeline.baseIndex;
                    // The returned id keeps periodId's fields but gets a new period uid pairing
                    // the holder's uid with the old one: holder uid U and period uid P give (U,
                    // P).
                    mediaPeriodId = periodId.copyWithPeriodUid(Pair.create(uid, periodId.periodUid));
                    break;
                }
            }
            if (mediaPeriodId == null) {
                return null;
            }
        }
        return Pair.create(Integer.valueOf(windowIndex + ((MediaSourceHolder) this.primary).firstWindowIndex), mediaPeriodId);
    }

    /**
     * NumberKeyListener instances come back unchanged; any other listener, null included since
     * instanceof is false for it, goes through the helper's getKeyListener.
     */
    public final KeyListener filterKeyListener(KeyListener keyListener) {
        return !(keyListener instanceof NumberKeyListener) ? ((HelperImpl) ((EditTextHelper) this.secondary).impl).getKeyListener(keyListener) : keyListener;
    }

    @Override
    public final void onLoadStarted(int windowIndex, PeriodId periodId, LoadEventInfo loadEventInfo, LoadData loadData) {
        // Posts a LoadEventTask with the constant 0.
        Pair pair = resolveMediaPeriodId(windowIndex, periodId);
        if (pair != null) {
            ((SystemHandlerWrapper) ((MediaSourceList) this.secondary).eventHandler).post(new LoadEventTask(this, pair, loadEventInfo, loadData, 0));
        }
    }

    /**
     * Returns true when no dependency of this work spec points to a workspec row whose state is
     * not 2, so a spec with no dependencies at all also counts as unblocked. The query yields 1 or
     * 0, which is read as the boolean.
     */
    public final boolean isWorkSpecUnblocked(String workSpecId) {
        SqlQuery query = SqlQuery.acquire(1, "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }
        ((AppDatabase) this.primary).assertNotSuspendingTransaction();
        boolean unblocked = false;
        Cursor cursor = QueryUtil.query((AppDatabase) this.primary, query);
        try {
            // A cursor with no rows leaves the result false.
            if (cursor.moveToFirst()) {
                if (cursor.getInt(0) != 0) {
                    unblocked = true;
                }
            }
            return unblocked;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Reads attribute index 14 of Styleables.editTextAttrs from the EditText's styled attributes
     * and passes it to the helper as the enabled state; when the attribute is absent the helper is
     * enabled.
     */
    public final void readEditorAttributes(AttributeSet attributeSet, int defStyleAttr) {
        Context context = ((EditText) this.primary).getContext();
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, Styleables.editTextAttrs, defStyleAttr, 0);
        boolean enabled = true;
        try {
            if (attributes.hasValue(14)) {
                enabled = attributes.getBoolean(14, true);
            }
        } finally {
            // recycle runs in finally, so the TypedArray is released even if reading throws, and
            // it runs before the helper call.
            attributes.recycle();
        }
        ((HelperImpl) ((EditTextHelper) this.secondary).impl).setEnabled(enabled);
    }

    /**
     * Every state goes to primary first. Then a SuccessState becomes the value of the ResultFuture
     * in secondary and a FailureState its exception, while any other state, such as the
     * IN_PROGRESS set by the kind 11 constructor, leaves the future untouched.
     */
    public final void markState(OperationState state) {
        ((C_2) this.primary).h(state);
        if (state instanceof SuccessState) {
            ((ResultFuture) this.secondary).set((SuccessState) state);
        } else if (state instanceof FailureState) {
            ((ResultFuture) this.secondary).setException(((FailureState) state).throwable);
        }
    }

    /**
     * Parses keyFormatBytes with the factory of the KeyTypeManager in primary, validates the
     * format and creates a new key. It then builds a KeyData from the manager's type URL, the key
     * serialized to bytes and the manager's key material type. The caught F_2 is rethrown as
     * GeneralSecurityException with the message Unexpected proto.
     */
    public final KeyData buildKeyData(com.google.crypto.tink.shaded.protobuf.k_2 keyFormatBytes) throws GeneralSecurityException {
        try {
            KeyFactory factory = ((KeyTypeManager) this.primary).keyFactory();
            com.google.crypto.tink.shaded.protobuf.z_2 keyFormat = factory.parseKeyFormat(keyFormatBytes);
            factory.validateKeyFormat(keyFormat);
            com.google.crypto.tink.shaded.protobuf.z_2 key = factory.createKey(keyFormat);
            com.google.crypto.tink.shaded.protobuf.x_2 builder = KeyData.newBuilder();
            String typeUrl = ((KeyTypeManager) this.primary).getKeyType();
            builder.e();
            KeyData.setTypeUrl((KeyData) builder.b, typeUrl);
            com.google.crypto.tink.shaded.protobuf.j_2 value;
            try {
                // The byte array is sized from key.b(null) and filled by key.g; a nonzero
                // difference between the writer's e and f fields throws IllegalStateException
                // instead of returning the key.
                int size = key.b(null);
                byte[] bytes = new byte[size];
                com.google.crypto.tink.shaded.protobuf.o_2 output = new com.google.crypto.tink.shaded.protobuf.o_2(bytes, size);
                key.g(output);
                if (output.e - output.f != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                value = new com.google.crypto.tink.shaded.protobuf.j_2(bytes);
            } catch (IOException e) {
                // An IOException while writing is wrapped in a RuntimeException, not in a
                // GeneralSecurityException.
                throw new RuntimeException(key.c("ByteString"), e);
            }
            builder.e();
            KeyData.setValue((KeyData) builder.b, value);
            KeyMaterialType materialType = ((KeyTypeManager) this.primary).keyMaterialType();
            builder.e();
            KeyData.setKeyMaterialType((KeyData) builder.b, materialType);
            return (KeyData) builder.b();
        } catch (com.google.crypto.tink.shaded.protobuf.F_2 e) {
            throw new GeneralSecurityException("Unexpected proto", e);
        }
    }

    /**
     * Passes the result unchanged to the MethodResult in primary.
     */
    @Override
    public final void success(Object result) {
        ((MethodResult) this.primary).success(result);
    }

    /**
     * A null connection returns null without calling the helper; otherwise the helper's impl
     * produces the returned connection from it and editorInfo.
     */
    public final InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        EditTextHelper helper = (EditTextHelper) this.secondary;
        return inputConnection == null ? null : ((HelperImpl) helper.impl).onCreateInputConnection(inputConnection, editorInfo);
    }

    /**
     * For kind 10, primary is a key alias, and the string reports whether the Android keystore
     * holds that alias, for example MasterKey{keyAlias=a, isKeyStoreBacked=true}. The keystore is
     * opened on every call, and any keystore, certificate, algorithm or I/O failure shows as
     * false. Other kinds use Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 10:
                StringBuilder builder = new StringBuilder("MasterKey{keyAlias=");
                builder.append((String) this.primary);
                builder.append(", isKeyStoreBacked=");
                boolean keyStoreBacked = false;
                try {
                    KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
                    instance.load(null);
                    keyStoreBacked = instance.containsAlias((String) this.primary);
                } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException unused) {
                }
                builder.append(keyStoreBacked);
                builder.append("}");
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Does nothing when primary holds no Handler; otherwise it posts a PostedTask with the
     * constant 17, this instance and the video size to that handler.
     */
    public final void postResult(VideoSize videoSize) {
        if (this.primary != null) {
            ((Handler) this.primary).post(new PostedTask(17, this, videoSize));
        }
    }

    /**
     * Same steps as onDrmKeysLoaded, with the constant 1.
     */
    @Override
    public final void onDrmKeysRestored(int windowIndex, PeriodId periodId) {
        Pair pair = resolveMediaPeriodId(windowIndex, periodId);
        if (pair != null) {
            ((SystemHandlerWrapper) ((MediaSourceList) this.secondary).eventHandler).post(new DrmEventTask(this, pair, 1));
        }
    }

    /**
     * Posts a LoadDataEventTask with 0, while onDownstreamFormatChanged uses the same task type
     * with 1.
     */
    @Override
    public final void onUpstreamDiscarded(int windowIndex, PeriodId periodId, LoadData loadData) {
        Pair pair = resolveMediaPeriodId(windowIndex, periodId);
        if (pair != null) {
            ((SystemHandlerWrapper) ((MediaSourceList) this.secondary).eventHandler).post(new LoadDataEventTask(this, pair, loadData, 0));
        }
    }

    /**
     * Posts a LoadDataEventTask with the constant 1.
     */
    @Override
    public final void onDownstreamFormatChanged(int windowIndex, PeriodId periodId, LoadData loadData) {
        Pair pair = resolveMediaPeriodId(windowIndex, periodId);
        if (pair != null) {
            ((SystemHandlerWrapper) ((MediaSourceList) this.secondary).eventHandler).post(new LoadDataEventTask(this, pair, loadData, 1));
        }
    }

    /**
     * Posts a LoadEventTask with 1, the same task type as start (0) and cancel (2).
     */
    @Override
    public final void onLoadCompleted(int windowIndex, PeriodId periodId, LoadEventInfo loadEventInfo, LoadData loadData) {
        Pair pair = resolveMediaPeriodId(windowIndex, periodId);
        if (pair != null) {
            ((SystemHandlerWrapper) ((MediaSourceList) this.secondary).eventHandler).post(new LoadEventTask(this, pair, loadEventInfo, loadData, 1));
        }
    }

    /**
     * Creates the map on first use and stores the tag under the ProtoAnnotation class key, so a
     * second call replaces the first tag; buildFieldSpec later copies this map.
     */
    public final void putProtoTag(ProtoTag protoTag) {
        if (this.secondary == null) {
            this.secondary = new HashMap();
        }
        ((Map) this.secondary).put(ProtoAnnotation.class, protoTag);
    }

    /**
     * Only kinds 11 and 16 set anything up: 16 gets an empty map in secondary for putProtoTag, 11
     * gets a C_2 and a ResultFuture, and any other kind leaves both slots null.
     */
    public MultiDispatcher(int kind) {
        this.kind = kind;
        if (kind != 11) {
            if (kind != 16) {
                return;
            }
            this.secondary = new HashMap();
            return;
        }
        this.primary = new C_2();
        this.secondary = new ResultFuture();
        // Both slots must be filled before this call, since markState casts both of them.
        markState(Operation.IN_PROGRESS);
    }

    /**
     * Stores the two ints in primary and the floats 0 and 1 in secondary, one float per int.
     */
    public MultiDispatcher(int i, int i2) {
        this.kind = 2;
        this.primary = new int[]{i, i2};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Stores the three ints in primary and the floats 0, 0.5 and 1 in secondary, one float per
     * int.
     */
    public MultiDispatcher(int i, int i2, int i3) {
        this.kind = 2;
        this.primary = new int[]{i, i2, i3};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * The argument order is secondary before primary, unlike the (Object, Object, int)
     * constructor, which takes primary first.
     */
    public MultiDispatcher(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Sizes the output array from the format list so the attach methods can index both by
     * position. Kind 19 makes a LegacyTrackOutput array for attachCaptionTracks, and any other
     * kind makes a TrackOutput array for attachCaptionTracksCompat.
     */
    public MultiDispatcher(int kind, List formats) {
        this.kind = kind;
        if (kind != 19) {
            this.primary = formats;
            this.secondary = new TrackOutput[formats.size()];
            return;
        }
        this.primary = formats;
        this.secondary = new LegacyTrackOutput[formats.size()];
    }

    /**
     * Pairs the database in primary with a DependencyAdapter built from this instance and the same
     * database.
     */
    public MultiDispatcher(AppDatabase database) {
        this.kind = 0;
        this.primary = database;
        this.secondary = new DependencyAdapter(this, database, 0);
    }

    /**
     * Creates a MethodChannel named flutter/navigation with the JSON method codec and installs a
     * CallHandler built on this instance as its method call handler.
     */
    public MultiDispatcher(DartMessenger messenger) {
        this.kind = 28;
        CallHandler handler = new CallHandler(this, 5);
        this.secondary = handler;
        MethodChannel channel = new MethodChannel(messenger, "flutter/navigation", JsonMethodCodec.INSTANCE, null);
        this.primary = channel;
        channel.setMethodCallHandler(handler);
    }

    /**
     * Wraps the animator in a new AnimatorSet kept in secondary and leaves primary null; the
     * Animation constructor uses the same kind 3 with the slots the other way round.
     */
    public MultiDispatcher(Animator animator) {
        this.kind = 3;
        this.primary = null;
        AnimatorSet animatorSet = new AnimatorSet();
        this.secondary = animatorSet;
        animatorSet.play(animator);
    }

    /**
     * The Handler in primary is the one postResult posts to; a null handler makes postResult do
     * nothing.
     */
    public MultiDispatcher(Handler handler, RendererListener listener) {
        this.kind = 7;
        this.primary = handler;
        this.secondary = listener;
    }

    /**
     * Picks the slot by the binder's interface descriptor: a plain Messenger goes to primary and
     * the compat messenger to secondary, so exactly one slot is non-null afterwards. Any other
     * descriptor, null included, is logged and throws RemoteException.
     */
    public MultiDispatcher(IBinder binder) throws RemoteException {
        this.kind = 21;
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.primary = new Messenger(binder);
            this.secondary = null;
        } else if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.secondary = new MessengerCompat(binder);
            this.primary = null;
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
            throw new RemoteException();
        }
    }

    /**
     * Keeps the Animation in primary and leaves secondary null.
     */
    public MultiDispatcher(Animation animation) {
        this.kind = 3;
        this.primary = animation;
        this.secondary = null;
    }

    /**
     * Creates the EditTextHelper that filterKeyListener, readEditorAttributes and
     * wrapInputConnection read from secondary.
     */
    public MultiDispatcher(EditText editText) {
        this.kind = 1;
        this.primary = editText;
        this.secondary = new EditTextHelper(editText);
    }

    /**
     * Delegates to the (int, Object, Object) constructor, which puts channelInfo in secondary and
     * the handler in primary, the layout that onMessage casts to.
     */
    public MultiDispatcher(ChannelInfo channelInfo, MessageHandler handler) {
        this(29, channelInfo, handler);
    }

    /**
     * Leaves secondary null; with a Context in primary, this is the state loadBackendFactory fills
     * on its first call.
     */
    public MultiDispatcher(Object primary, int kind) {
        this.kind = kind;
        this.secondary = null;
        this.primary = primary;
    }

    public MultiDispatcher(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Copies two parallel lists into primitive arrays sized from the first list; the second list
     * must be at least as long, and a null element in either throws on unboxing.
     */
    public MultiDispatcher(ArrayList list, ArrayList list2) {
        this.kind = 2;
        int size = list.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = ((Integer) list.get(i)).intValue();
            ((float[]) this.secondary)[i] = ((Float) list2.get(i)).floatValue();
        }
    }

    /**
     * Accepts the class only if it is a key of the manager's primitiveFactories map or is Void;
     * otherwise it throws IllegalArgumentException naming both the manager and the class.
     */
    public MultiDispatcher(KeyTypeManager manager, Class primitiveClass) {
        this.kind = 23;
        if (((Map) manager.primitiveFactories).keySet().contains(primitiveClass) || Void.class.equals(primitiveClass)) {
            this.primary = manager;
            this.secondary = primitiveClass;
            return;
        }
        throw new IllegalArgumentException("Given internalKeyMananger " + manager.toString() + " does not support primitive class " + primitiveClass.getName());
    }

    /**
     * Every set flag must have an EventTime in eventTimes. A missing one throws NullPointerException
     * from getClass. The copy keeps the flags' index order.
     */
    public MultiDispatcher(FlagSet flags, SparseArray eventTimes) {
        this.kind = 17;
        this.primary = flags;
        SparseBooleanArray flagArray = flags.flags;
        SparseArray timesByFlag = new SparseArray(flagArray.size());
        // flagAt(i) gives the key at position i, which is looked up in eventTimes and appended in
        // the same order, so the copy holds one entry per key of the flag array.
        for (int i = 0; i < flagArray.size(); i++) {
            int flag = flags.flagAt(i);
            EventTime eventTime = (EventTime) eventTimes.get(flag);
            eventTime.getClass();
            timesByFlag.append(flag, eventTime);
        }
        this.secondary = timesByFlag;
    }
}

/*
 * Hosts many unrelated callback behaviors in one class and uses the integer type fixed at
 * construction to choose a branch in each multi-behavior method. The largest part is
 * onFeatureChecked, which turns a feature-enabled result into SDK state changes. For type 6 it
 * registers three more feature checks whose callbacks are new instances with types 23, 24 and 25.
 * When those report back, they reach the crash-handler install and crash-shield upload, the
 * error-report upload, and the ANR watcher. Other methods parse HMAC, AES-CMAC and
 * XChaCha20-Poly1305 keys from proto serializations, score codecs, restore bundles and create
 * extractors.
 */
package app.crash.dispatch;

import sdk.GraphRequest;
import sdk.GraphRequestBatchTask;
import sdk.GraphRequestBatch;
import sdk.SdkFeatureChecker;

import core.CrashSettings;
import core.CrashFileFilter;
import core.CrashUtility;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import source.ResourceHolder;
import source.TrackGroupBase;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.components.ComponentRegistrar;

import errors.ErrorLogger;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import aead.OutputPrefixType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import signals.SignalSink;
import signals.ConstantsAudio;
import signals.ConstantsVideo;
import signals.ConstantsMisc;

import util.AndroidVersion;

import media.RendererState;

import proto.KeyOutputPrefix;
import proto.XChaCha20Poly1305KeyProto;

/**
 * One instance serves many interfaces, and only the methods that switch on type behave differently
 * per instance. A caller must construct the instance with the type value that matches the callback
 * it will receive, because any unmatched value falls into each switch's default branch.
 */
public final class CrashShieldDispatcher implements util.ListenerEvent, serialization.KeyParser, serialization.ParsingFunction, registrars.RegistrarProcessor, tasks.TaskStep, Continuation, views.ViewPredicate, views.ViewCondition, signals.SignalHandler, SignalSink, observers.Observer, extractor.ExtractorSource, mapping.Transform, core.FeatureCallback, store.ErrorMapper, media.BundleCreator, util.IterationListener, util.ItemConsumer, holders.Releasable, extract.ConstructorSupplier, extract.ExtractorFactory, playback.PlaybackListener, codec.CodecScorer {
    // selects which of the callback behaviors this instance performs
    public final int type;

    public CrashShieldDispatcher(int type) {
        this.type = type;
    }

    public CrashShieldDispatcher(CallbackSource callbackSource, int index, int type) {
        this.type = type;
    }

    /**
     * Does nothing when enabled is false. Otherwise it installs the crash handler, then, if the
     * CrashShield feature is on, queues stored reports for upload and sets the crash guard flag.
     */
    private static void enableCrashReporting(boolean enabled) {
        if (enabled) {
            // Both the check of installed and the assignment run under the shared lock, so two
            // concurrent calls cannot both install a handler; the second one only logs the
            // warning.
            synchronized (crash.CrashHandler.LOCK) {
                sdk.Sdk sdkInstance = sdk.Sdk.INSTANCE;
                if (SdkFeatureChecker.isEnabled()) {
                    logs.Logger.init();
                }
                if (crash.CrashHandler.installed != null) {
                    Log.w(crash.CrashHandler.TAG, "Already enabled!");
                } else {
                    // The new handler wraps whatever default handler was in place, and it becomes
                    // the process-wide default only after it is stored in installed.
                    crash.CrashHandler crashHandler = new crash.CrashHandler(Thread.getDefaultUncaughtExceptionHandler());
                    crash.CrashHandler.installed = crashHandler;
                    Thread.setDefaultUncaughtExceptionHandler(crashHandler);
                }
            }
            core.FeatureGate featureGate = core.FeatureGate.INSTANCE;
            if (core.FeatureGate.isEnabled(core.Feature.CrashShield)) {
                shield.ShieldState.enabled = true;
                if (SdkFeatureChecker.isEnabled() && !CrashUtility.isRestricted()) {
                    File reportDir = reports.ReportStore.getReportDir();
                    File[] files;
                    // A missing report directory and a failed listing both become an empty array,
                    // so the loop below runs zero times and no batch is sent.
                    if (reportDir == null || (files = reportDir.listFiles(new CrashFileFilter(3))) == null) {
                        files = new File[0];
                    }
                    ArrayList batchItems = new ArrayList();
                    int length = files.length;
                    for (int i = 0; i < length; i++) {
                        File file = files[i];
                        // Reports that fail isValid are skipped silently and stay on disk as far
                        // as this method is concerned.
                        instrument.InstrumentReport report = loading.ReportLoader.load(file);
                        if (report.isValid()) {
                            JSONObject payload = new JSONObject();
                            try {
                                // The report's string form goes under the single key crash_shield.
                                // A JSONException drops just this report, and the loop carries on
                                // with the next file.
                                payload.put("crash_shield", report.toString());
                                String tag = GraphRequest.TAG;
                                // The request path is the application id followed by /instruments,
                                // for example an id of 123 gives "123/instruments". The callback
                                // receives the report, so the outcome of each request can be tied
                                // back to its file.
                                batchItems.add(requests.RequestFactory.newPostRequest(null, String.format("%s/instruments", Arrays.copyOf(new Object[]{sdk.Sdk.getApplicationId()}, 1)), payload, new sdk.ReportCallback(report, 3)));
                            } catch (JSONException ignored) {
                            }
                        }
                    }
                    // Sending is skipped when nothing valid was found, so an empty batch is never
                    // registered or executed.
                    if (!batchItems.isEmpty()) {
                        GraphRequestBatch graphRequestBatch = new GraphRequestBatch(batchItems);
                        String tag = GraphRequest.TAG;
                        CrashUtility.registerBatch(graphRequestBatch);
                        // The batch runs on the SDK executor, so this method returns before any
                        // upload finishes.
                        new GraphRequestBatchTask(graphRequestBatch).executeOnExecutor(sdk.Sdk.getExecutor(), new Void[0]);
                    }
                }
                // Set whenever the CrashShield feature is enabled, even when the SDK check or the
                // restriction check skipped the upload above.
                guard.CrashGuard.enabled = true;
            }
            core.FeatureGate featureGate2 = core.FeatureGate.INSTANCE;
            core.FeatureGate.isEnabled(core.Feature.ThreadCheck);
        }
    }

    @Override
    public void onSignal(Object obj) {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
                int audioCode = ConstantsAudio.CODE;
                return;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                int videoCode = ConstantsVideo.CODE;
                return;
            case 13:
                return;
            default:
                int miscCode = ConstantsMisc.CODE;
        }
    }

    /**
     * Casts the argument to ResourceHolder and releases its resource; an argument of any other
     * type fails with ClassCastException.
     */
    @Override
    public void accept(Object holder) {
        ((ResourceHolder) holder).resource.release();
    }

    /**
     * Never returns normally. The incoming Throwable becomes the cause of a DbOpenException, so
     * the caller sees a timeout failure that keeps the original error attached.
     */
    @Override
    public Object apply(Object error) {
        Throwable cause = (Throwable) error;
        persistence.StoreConfig config = store.EventStore.CONFIG;
        throw new db.DbOpenException("Timed out while trying to open db.", cause);
    }

    /**
     * Returns this instance unchanged, so builder-style calls can be chained.
     */
    @Override
    public extractor.ExtractorSource setParserFactory(subtitle.ParserFactory parserFactory) {
        return this;
    }

    /**
     * Scores a codec by name prefix: 1 for preferred names, -1 for one rejected decoder, and 0
     * otherwise.
     */
    @Override
    public int score(Object codecInfo) {
        Pattern pattern = codec.CodecUtil.PATTERN;
        String name = ((codec.CodecInfo) codecInfo).name;
        int result = 0;
        switch (this.type) {
            // For example, "c2.android.aac.decoder" scores 1 here but 0 in the default branch,
            // which accepts only the OMX.google prefix.
            case 26:
                if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
                    result = 1;
                } else if (AndroidVersion.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                    result = -1;
                }
                break;
            default:
                if (name.startsWith("OMX.google")) {
                    result = 1;
                }
                break;
        }
        return result;
    }

    /**
     * The uri and headers are not consulted; the result is the same as calling createExtractors
     * directly.
     */
    @Override
    public extract.Extractor[] createExtractorsFor(Uri uri, Map responseHeaders) {
        return createExtractors();
    }

    @Override
    public boolean isFocused(View view) {
        // Reports whether the view or one of its descendants currently holds focus.
        return view.hasFocus();
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Hands back the registrar's component list as returned.
        return componentRegistrar.getComponents();
    }

    @Override
    public void onIterationFinished(Object obj, util.FlagSet flags) {
        EventListener listener = (EventListener) obj;
    }

    /**
     * Rebuilds an object from a Bundle: type 1 restores renderer track state, and every other type
     * restores audio settings.
     */
    @Override
    public media.Bundleable fromBundle(Bundle bundle) {
        int defaultBehavior = 0;
        switch (this.type) {
            case 1: {
                BundleRestorer restorer = TrackGroupBase.CREATOR;
                Bundle groupBundle = bundle.getBundle(RendererState.KEY_TRACK_GROUP);
                // fails fast when the group bundle is missing
                groupBundle.getClass();
                TrackGroupBase group = (TrackGroupBase) restorer.fromBundle(groupBundle);
                int[] storedSupport = bundle.getIntArray(RendererState.KEY_TRACK_SUPPORT);
                int length = group.length;
                // A missing support array becomes zeros sized to the group, for example a group of
                // length 3 gives {0,0,0}. A stored array is used as is, without any length check
                // against the group.
                int[] support = storedSupport == null ? new int[length] : storedSupport;
                boolean[] storedSelected = bundle.getBooleanArray(RendererState.KEY_TRACK_SELECTED);
                // Missing selection flags default to all false, with one entry per track in the
                // group.
                boolean[] selected = storedSelected == null ? new boolean[length] : storedSelected;
                boolean adaptive = bundle.getBoolean(RendererState.KEY_ADAPTIVE, false);
                return new RendererState(group, adaptive, support, selected);
            }
            default: {
                String typeKey = audio.AudioSettings.KEY_TYPE;
                // Each audio key is read only if present. The defaults are 0 for content type,
                // flags and behavior and 1 for usage and policy, so an empty bundle yields
                // settings (0, 0, 1, 1, 0).
                int contentType = bundle.containsKey(typeKey) ? bundle.getInt(typeKey) : 0;
                String flagsKey = audio.AudioSettings.KEY_FLAGS;
                int flags = bundle.containsKey(flagsKey) ? bundle.getInt(flagsKey) : 0;
                String usageKey = audio.AudioSettings.KEY_USAGE;
                int usage = bundle.containsKey(usageKey) ? bundle.getInt(usageKey) : 1;
                String policyKey = audio.AudioSettings.KEY_POLICY;
                int policy = bundle.containsKey(policyKey) ? bundle.getInt(policyKey) : 1;
                String behaviorKey = audio.AudioSettings.KEY_BEHAVIOR;
                int behavior = bundle.containsKey(behaviorKey) ? bundle.getInt(behaviorKey) : defaultBehavior;
                return new audio.AudioSettings(contentType, flags, usage, policy, behavior);
            }
        }
    }

    @Override
    public extractor.ExtractorSource setOptionEnabled(boolean enabled) {
        return this;
    }

    /**
     * Every branch does the same work: it casts to EventListener, which rejects other types, and
     * calls getClass, which throws NullPointerException on a null argument.
     */
    @Override
    public void invoke(Object obj) {
        switch (this.type) {
            case 0:
                EventListener listener = (EventListener) obj;
                listener.getClass();
                return;
            case 1:
                EventListener listener2 = (EventListener) obj;
                listener2.getClass();
                return;
            case 2:
                EventListener listener3 = (EventListener) obj;
                listener3.getClass();
                return;
            case 3:
                EventListener listener4 = (EventListener) obj;
                listener4.getClass();
                return;
            default:
                EventListener listener5 = (EventListener) obj;
                listener5.getClass();
                return;
        }
    }

    /**
     * Turns a proto key serialization into a key object. Type 3 handles XChaCha20-Poly1305, type 8
     * handles AES-CMAC, and every other type handles HMAC.
     */
    @Override
    public keys.Key parseKey(serialization.Serialization keySerialization) throws GeneralSecurityException {
        int currentType = this.type;
        serialization.ProtoKeySerialization protoSerialization = (serialization.ProtoKeySerialization) keySerialization;
        switch (currentType) {
            case 3:
                // The type URL check sits outside the try block, so a mismatched URL escapes as
                // IllegalArgumentException rather than GeneralSecurityException.
                if (protoSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    try {
                        XChaCha20Poly1305KeyProto keyProto = XChaCha20Poly1305KeyProto.parseFrom(protoSerialization.value, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry());
                        // Any version other than 0 is rejected before the prefix type or key bytes
                        // are examined.
                        if (keyProto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        KeyOutputPrefix outputPrefix = protoSerialization.outputPrefix;
                        int ordinal = outputPrefix.ordinal();
                        // The nested ternary maps prefix ordinals as follows: 1 becomes PREFIXED,
                        // 2 and 4 become LEGACY, and 3 becomes RAW. Any other ordinal yields null
                        // and reaches the exception below, which reports the prefix's number.
                        OutputPrefixType variant = ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? null : OutputPrefixType.LEGACY : OutputPrefixType.RAW : OutputPrefixType.LEGACY : OutputPrefixType.PREFIXED;
                        if (variant != null) {
                            return aead.XChaChaKeyFactory.create(variant, new holders.ByteHolder(keymaterial.SecretData.copyFrom(keyProto.getKeyValue().toByteArray()), 11), protoSerialization.idRequirement);
                        }
                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefix.number());
                    } catch (InvalidProtocolBufferException parseError) {
                        // Only protobuf parse failures are converted here; the version and prefix
                        // GeneralSecurityExceptions thrown inside the try pass through with their
                        // own messages.
                        throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                    }
                }
                throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
            case 8:
                serialization.ProtoParser cmacParser = mac.AesCmacSerialization.PARSER;
                if (protoSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    try {
                        proto.AesCmacKeyProto keyProto = proto.AesCmacKeyProto.parseFrom(protoSerialization.value, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry());
                        if (keyProto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        builders.KeyBuilder parametersBuilder = new builders.KeyBuilder((builders.CmacParametersMarker) null);
                        // The key size comes from the length of the stored key bytes, not from a
                        // separate parameter. For example, 32 stored bytes set a key size of 32.
                        parametersBuilder.setKeySize(keyProto.getKeyValue().size());
                        parametersBuilder.setTagSize(keyProto.getParams().getTagSize());
                        parametersBuilder.variantOrId = mac.AesCmacSerialization.toVariant(protoSerialization.outputPrefix);
                        // Parameters must be built before the key builder, because the key takes
                        // them together with the bytes and the id requirement.
                        mac.AesCmacParameters parameters = parametersBuilder.buildParameters();
                        builders.KeyBuilder keyBuilder = new builders.KeyBuilder((builders.CmacKeyMarker) null);
                        keyBuilder.parameters = parameters;
                        keyBuilder.keyBytes = new holders.ByteHolder(keymaterial.SecretData.copyFrom(keyProto.getKeyValue().toByteArray()), 11);
                        keyBuilder.variantOrId = protoSerialization.idRequirement;
                        return keyBuilder.buildCmacKey();
                    } catch (InvalidProtocolBufferException | IllegalArgumentException parseError) {
                        throw new GeneralSecurityException("Parsing AesCmacKey failed");
                    }
                }
                throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
            default:
                serialization.ProtoParser hmacParser = mac.HmacSerialization.PARSER;
                if (protoSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    try {
                        proto.HmacKeyProto keyProto = proto.HmacKeyProto.parseFrom(protoSerialization.value, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry());
                        if (keyProto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        builders.HmacParametersBuilder parametersBuilder = new builders.HmacParametersBuilder(null);
                        parametersBuilder.keySize = keyProto.getKeyValue().size();
                        parametersBuilder.tagSize = keyProto.getParams().getTagSize();
                        // Unlike the CMAC branch, the HMAC parameters also carry a hash type
                        // converted from the proto's hash field.
                        parametersBuilder.hashType = mac.HmacSerialization.toHashType(keyProto.getParams().getHash());
                        parametersBuilder.variant = mac.HmacSerialization.toVariant(protoSerialization.outputPrefix);
                        mac.HmacParameters parameters = parametersBuilder.build();
                        builders.KeyBuilder keyBuilder = new builders.KeyBuilder((builders.HmacKeyMarker) null);
                        keyBuilder.parameters = parameters;
                        keyBuilder.keyBytes = new holders.ByteHolder(keymaterial.SecretData.copyFrom(keyProto.getKeyValue().toByteArray()), 11);
                        keyBuilder.variantOrId = protoSerialization.idRequirement;
                        return keyBuilder.buildHmacKey();
                    } catch (InvalidProtocolBufferException | IllegalArgumentException parseError) {
                        throw new GeneralSecurityException("Parsing HmacKey failed");
                    }
                }
                // As in the other branches, a mismatched type URL is reported as
                // IllegalArgumentException and never reaches the parse.
                throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
        }
    }

    /**
     * Receives a feature-enabled result and switches on type; most branches act only when enabled
     * is true and leave state unchanged otherwise.
     */
    @Override
    public void onFeatureChecked(boolean enabled) {
        int i = 0;
        switch (this.type) {
            // Checks the crash, error and ANR features only when the SDK check also passes, and
            // hands each check a new dispatcher whose type selects case 23, case 24 or the default
            // branch of this method.
            case 6: {
                sdk.Sdk sdkInstance = sdk.Sdk.INSTANCE;
                if (enabled && SdkFeatureChecker.isEnabled()) {
                    core.FeatureGate featureGate = core.FeatureGate.INSTANCE;
                    core.Feature crashFeature = core.Feature.CrashReport;
                    CrashShieldDispatcher crashCallback = new CrashShieldDispatcher(23);
                    core.FeatureChecks.check(new core.FeatureCheck(crashCallback, crashFeature));
                    core.Feature errorFeature = core.Feature.ErrorReport;
                    CrashShieldDispatcher errorCallback = new CrashShieldDispatcher(24);
                    core.FeatureChecks.check(new core.FeatureCheck(errorCallback, errorFeature));
                    core.Feature anrFeature = core.Feature.AnrReport;
                    CrashShieldDispatcher anrCallback = new CrashShieldDispatcher(25);
                    core.FeatureChecks.check(new core.FeatureCheck(anrCallback, anrFeature));
                }
                return;
            }
            case 7: {
                sdk.Sdk sdkInstance = sdk.Sdk.INSTANCE;
                // Skipped while CrashGuard reports EventMonitor as crashing, and any failure
                // inside is reported to CrashGuard instead of propagating.
                if (enabled && !guard.CrashGuard.isCrashing(events.EventMonitor.class)) {
                    try {
                        events.SettingsListener settingsListener = new events.SettingsListener();
                        // The listener is added before refresh is called, so it is already
                        // registered when the refresh runs.
                        core.AppSettingsStore.listeners.add(settingsListener);
                        core.AppSettingsStore.refresh();
                    } catch (Throwable throwable) {
                        guard.CrashGuard.handle(events.EventMonitor.class, throwable);
                    }
                }
                return;
            }
            case 8:
                // Cases 8 to 10 only ever set their flag to true; a disabled result leaves an
                // earlier true value in place.
                if (enabled) {
                    sdk.Sdk.instrumentEnabled = true;
                    return;
                }
                sdk.Sdk sdkInstance8 = sdk.Sdk.INSTANCE;
                return;
            case 9:
                if (enabled) {
                    sdk.Sdk.monitoringEnabled = true;
                    return;
                }
                sdk.Sdk sdkInstance9 = sdk.Sdk.INSTANCE;
                return;
            case 10:
                if (enabled) {
                    sdk.Sdk.trackingEnabled = true;
                    return;
                }
                sdk.Sdk sdkInstance10 = sdk.Sdk.INSTANCE;
                return;
            case 11:
                if (enabled && !guard.CrashGuard.isCrashing(startup.InitTracker.class)) {
                    try {
                        try {
                            // Work is queued on the SDK executor. A failure to submit it is
                            // swallowed here, and the outer catch only handles Throwables that are
                            // not Exceptions.
                            sdk.Sdk.getExecutor().execute(new events.EventTask(4));
                        } catch (Exception e) {
                            sdk.Sdk sdkInstance = sdk.Sdk.INSTANCE;
                        }
                    } catch (Throwable throwable) {
                        guard.CrashGuard.handle(startup.InitTracker.class, throwable);
                    }
                }
                return;
            case 12:
                // Requests cloudbridge settings for the current application id with a GET, and the
                // callback receives the response.
                if (enabled) {
                    sdk.LogBehavior behavior = sdk.LogBehavior.APP_EVENTS;
                    try {
                        // keeps the JSONException handler reachable for the compiler
                        if (false) {
                            throw (JSONException) null;
                        }
                        bridge.SettingsCallback callback = new bridge.SettingsCallback(0);
                        GraphRequest request = new GraphRequest(null, checks.Checks.concat("/cloudbridge_settings/", sdk.Sdk.getApplicationId()), null, sdk.HttpMethod.GET, callback);
                        logs.Logger logger = CrashSettings.LOGGER;
                        sdk.Sdk.isLoggingEnabled(behavior);
                        request.execute();
                    } catch (JSONException e) {
                        logs.Logger logger = CrashSettings.LOGGER;
                        ErrorLogger.log(e);
                        sdk.Sdk.isLoggingEnabled(behavior);
                    }
                }
                return;
            case 13:
                if (enabled) {
                    suggest.EventSuggester suggester = suggest.EventSuggester.INSTANCE;
                    // Cases 13 to 17 share one pattern: skip if CrashGuard marks the component as
                    // crashing, set its enabled flag, start or load it, and report any Throwable
                    // to CrashGuard.
                    if (!guard.CrashGuard.isCrashing(suggest.EventSuggester.class)) {
                        try {
                            suggest.EventSuggester.enabled = true;
                            suggest.EventSuggester.INSTANCE.start();
                        } catch (Throwable throwable) {
                            guard.CrashGuard.handle(suggest.EventSuggester.class, throwable);
                        }
                    }
                }
                return;
            case 14:
                if (enabled) {
                    ondevice.ModelLoader modelLoader = ondevice.ModelLoader.INSTANCE;
                    if (!guard.CrashGuard.isCrashing(ondevice.ModelLoader.class)) {
                        try {
                            // The work runs through runInBackground instead of on the calling
                            // thread.
                            CrashUtility.runInBackground(new events.EventTask(10));
                        } catch (Throwable throwable) {
                            guard.CrashGuard.handle(ondevice.ModelLoader.class, throwable);
                        }
                    }
                }
                return;
            case 15:
                if (enabled) {
                    codeless.ViewTracker viewTracker = codeless.ViewTracker.INSTANCE;
                    if (!guard.CrashGuard.isCrashing(codeless.ViewTracker.class)) {
                        try {
                            codeless.ViewTracker.enabled = true;
                            codeless.ViewTracker.INSTANCE.start();
                        } catch (Throwable throwable) {
                            guard.CrashGuard.handle(codeless.ViewTracker.class, throwable);
                        }
                    }
                }
                return;
            case 16:
                if (enabled) {
                    integrity.IntegrityChecker integrityChecker = integrity.IntegrityChecker.INSTANCE;
                    if (!guard.CrashGuard.isCrashing(integrity.IntegrityChecker.class)) {
                        try {
                            // Here enabled is an atomic flag that is set before start, as opposed
                            // to the plain static fields in neighboring cases.
                            integrity.IntegrityChecker.enabled.set(true);
                            integrity.IntegrityChecker.start();
                        } catch (Throwable throwable) {
                            guard.CrashGuard.handle(integrity.IntegrityChecker.class, throwable);
                        }
                    }
                }
                return;
            case 17:
                if (enabled) {
                    filters.AddressFilter addressFilter = filters.AddressFilter.INSTANCE;
                    if (!guard.CrashGuard.isCrashing(filters.AddressFilter.class)) {
                        try {
                            filters.AddressFilter.enabled = true;
                            filters.AddressFilter.INSTANCE.load();
                        } catch (Throwable throwable) {
                            guard.CrashGuard.handle(filters.AddressFilter.class, throwable);
                        }
                    }
                }
                return;
            case 18:
                // Uses two guards: one keyed on the RuleFilter class around the whole step, and
                // one keyed on the instance around the settings query.
                if (enabled && !guard.CrashGuard.isCrashing(filters.RuleFilter.class)) {
                    try {
                        filters.RuleFilter ruleFilter = filters.RuleFilter.INSTANCE;
                        if (!guard.CrashGuard.isCrashing(ruleFilter)) {
                            try {
                                core.AppSettingsStore settingsStore = core.AppSettingsStore.INSTANCE;
                                core.AppSettings settings = core.AppSettingsStore.query(sdk.Sdk.getApplicationId(), false);
                                if (settings != null) {
                                    // Rules are replaced only when settings exist. If the query
                                    // returns null, rules keep any earlier value.
                                    filters.RuleFilter.rules = settings.eventRules;
                                }
                            } catch (Throwable throwable) {
                                guard.CrashGuard.handle(ruleFilter, throwable);
                            }
                        }
                        // This checks the rules field after the query, so rules stored earlier
                        // still enable the filter when the query gives nothing new.
                        if (filters.RuleFilter.rules != null) {
                            filters.RuleFilter.enabled = true;
                        }
                    } catch (Throwable throwable) {
                        guard.CrashGuard.handle(filters.RuleFilter.class, throwable);
                    }
                }
                return;
            case 19:
                if (enabled) {
                    filters.BlocklistFilter blocklistFilter = filters.BlocklistFilter.INSTANCE;
                    if (!guard.CrashGuard.isCrashing(filters.BlocklistFilter.class)) {
                        try {
                            filters.BlocklistFilter filterInstance = filters.BlocklistFilter.INSTANCE;
                            if (!guard.CrashGuard.isCrashing(filterInstance)) {
                                try {
                                    core.AppSettingsStore settingsStore = core.AppSettingsStore.INSTANCE;
                                    core.AppSettings settings = core.AppSettingsStore.query(sdk.Sdk.getApplicationId(), false);
                                    if (settings != null) {
                                        // Blocked names replace the current set only when the
                                        // conversion returns a non-null set.
                                        HashSet names = CrashUtility.toStringSet(settings.blockedEvents);
                                        if (names != null) {
                                            filters.BlocklistFilter.names = names;
                                        }
                                    }
                                } catch (Throwable throwable) {
                                    guard.CrashGuard.handle(filterInstance, throwable);
                                }
                            }
                            HashSet blockedNames = filters.BlocklistFilter.names;
                            // The filter is enabled only for a non-empty set; an empty or null set
                            // leaves the enabled flag unchanged.
                            if (blockedNames != null && !blockedNames.isEmpty()) {
                                filters.BlocklistFilter.enabled = true;
                            }
                        } catch (Throwable throwable) {
                            guard.CrashGuard.handle(filters.BlocklistFilter.class, throwable);
                        }
                    }
                }
                return;
            case 20:
                if (enabled) {
                    filters.ParameterFilter parameterFilter = filters.ParameterFilter.INSTANCE;
                    if (!guard.CrashGuard.isCrashing(filters.ParameterFilter.class)) {
                        try {
                            filters.ParameterFilter.INSTANCE.load();
                            // Enabled only if loading produced at least one parameter; otherwise
                            // the flag is left as it was.
                            if (!filters.ParameterFilter.parameters.isEmpty()) {
                                filters.ParameterFilter.enabled = true;
                            }
                        } catch (Throwable throwable) {
                            guard.CrashGuard.handle(filters.ParameterFilter.class, throwable);
                        }
                    }
                }
                return;
            case 21:
                if (enabled) {
                    filters.RedactionFilter redactionFilter = filters.RedactionFilter.INSTANCE;
                    if (!guard.CrashGuard.isCrashing(filters.RedactionFilter.class)) {
                        try {
                            filters.RedactionFilter.INSTANCE.load();
                            HashSet redactedNames = filters.RedactionFilter.names;
                            // The filter stays enabled if either source has entries. Only when
                            // both the names and the replacements are null or empty is it switched
                            // off, and the method returns early.
                            if (redactedNames == null || redactedNames.isEmpty()) {
                                HashMap replacements = filters.RedactionFilter.replacements;
                                if (replacements == null || replacements.isEmpty()) {
                                    filters.RedactionFilter.enabled = false;
                                    return;
                                }
                            }
                            filters.RedactionFilter.enabled = true;
                        } catch (Throwable throwable) {
                            guard.CrashGuard.handle(filters.RedactionFilter.class, throwable);
                        }
                    }
                }
                return;
            case 22: {
                String tag = logs.LogConstants.TAG;
                // Unlike most cases, this one acts on both results and sets the monitor's atomic
                // flag to the value of enabled, each time under the same crash guard.
                if (enabled) {
                    monitor.ActivityMonitor activityMonitor = monitor.ActivityMonitor.INSTANCE;
                    if (!guard.CrashGuard.isCrashing(monitor.ActivityMonitor.class)) {
                        try {
                            monitor.ActivityMonitor.enabled.set(true);
                        } catch (Throwable throwable) {
                            guard.CrashGuard.handle(monitor.ActivityMonitor.class, throwable);
                        }
                    }
                } else {
                    monitor.ActivityMonitor activityMonitor = monitor.ActivityMonitor.INSTANCE;
                    if (!guard.CrashGuard.isCrashing(monitor.ActivityMonitor.class)) {
                        try {
                            monitor.ActivityMonitor.enabled.set(false);
                        } catch (Throwable throwable) {
                            guard.CrashGuard.handle(monitor.ActivityMonitor.class, throwable);
                        }
                    }
                }
                return;
            }
            case 23:
                // Handles the crash feature check registered by case 6; enableCrashReporting
                // itself ignores a false result.
                enableCrashReporting(enabled);
                return;
            case 24: {
                // Uploads stored error reports, but only when the feature is on, the SDK check
                // passes and CrashUtility is not restricted.
                if (enabled) {
                    sdk.Sdk sdkInstance = sdk.Sdk.INSTANCE;
                    if (SdkFeatureChecker.isEnabled()) {
                        if (CrashUtility.isRestricted()) {
                            return;
                        }
                        File reportDir = reports.ReportStore.getReportDir();
                        File[] files;
                        if (reportDir == null) {
                            files = new File[0];
                        } else {
                            // The filter built with 4 selects the error report files;
                            // checkExpressionNotNull then guards against a null listing.
                            files = reportDir.listFiles(new CrashFileFilter(4));
                            checks.Checks.checkExpressionNotNull(files, "reportDir.listFiles { dir, name ->\n      name.matches(Regex(String.format(\"^%s[0-9]+.json$\", InstrumentUtility.ERROR_REPORT_PREFIX)))\n    }");
                        }
                        ArrayList errorReports = new ArrayList();
                        int length = files.length;
                        // Reuses the counter i declared at the top of the method, which starts at
                        // 0.
                        while (i < length) {
                            File file = files[i];
                            i++;
                            checks.Checks.checkParameterNotNull(file, "file");
                            errorreports.ErrorReport errorReport = new errorreports.ErrorReport();
                            String name = file.getName();
                            checks.Checks.checkExpressionNotNull(name, "file.name");
                            errorReport.fileName = name;
                            JSONObject reportJson = reports.ReportStore.readJson(name);
                            if (reportJson != null) {
                                // Because optLong defaults to 0, timestamp is non-null whenever
                                // the JSON was read. A report is kept only if its JSON exists and
                                // contains error_message.
                                errorReport.timestamp = Long.valueOf(reportJson.optLong("timestamp", 0L));
                                errorReport.errorMessage = reportJson.optString("error_message", null);
                            }
                            if (errorReport.errorMessage != null && errorReport.timestamp != null) {
                                errorReports.add(errorReport);
                            }
                        }
                        sorting.IndexedComparator comparator = new sorting.IndexedComparator(23);
                        // The comparator is constructed with 23, and sorting is skipped for zero
                        // or one report.
                        if (errorReports.size() > 1) {
                            Collections.sort(errorReports, comparator);
                        }
                        JSONArray reportsArray = new JSONArray();
                        // At most the first 1000 sorted reports go into the array. For example,
                        // 1500 kept reports send entries 0 to 999.
                        for (int index = 0; index < errorReports.size() && index < 1000; index++) {
                            reportsArray.put(errorReports.get(index));
                        }
                        // The callback gets the full list, not only the part that was sent.
                        reports.ReportStore.send("error_reports", reportsArray, new sdk.ReportCallback(errorReports, 4));
                        return;
                    }
                    return;
                }
                return;
            }
            // Covers type 25 from case 6 and every other unmatched type. It starts ANR handling at
            // most once per process.
            default:
                if (enabled) {
                    AtomicBoolean started = anr.AnrHandler.started;
                    Class<anr.AnrHandler> handlerClass = anr.AnrHandler.class;
                    // Synchronizing on the class serializes concurrent callers, and getAndSet lets
                    // only the first caller that sees false carry on with the startup.
                    synchronized (handlerClass) {
                        if (!guard.CrashGuard.isCrashing(handlerClass)) {
                            try {
                                if (!anr.AnrHandler.started.getAndSet(true)) {
                                    sdk.Sdk sdkInstance = sdk.Sdk.INSTANCE;
                                    if (SdkFeatureChecker.isEnabled()) {
                                        // Existing ANR reports are processed only when the SDK
                                        // check passes, but the detector below is scheduled either
                                        // way.
                                        anr.AnrHandler.processExisting();
                                    }
                                    int threshold = anr.AnrDetector.threshold;
                                    if (!guard.CrashGuard.isCrashing(anr.AnrDetector.class)) {
                                        try {
                                            // The check task runs at once and then 500 ms after
                                            // each previous run ends, on the detector's own
                                            // scheduler.
                                            anr.AnrDetector.scheduler.scheduleWithFixedDelay(anr.AnrDetector.checkTask, 0L, 500, TimeUnit.MILLISECONDS);
                                        } catch (Throwable scheduleError) {
                                            guard.CrashGuard.handle(anr.AnrDetector.class, scheduleError);
                                        }
                                    }
                                }
                            } catch (Throwable error) {
                                guard.CrashGuard.handle(handlerClass, error);
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Returns a fresh one-element array on every call, so callers may keep or change it.
     */
    public extract.Extractor[] createExtractors() {
        return new extract.Extractor[]{new container.ContainerExtractor()};
    }

    /**
     * Like createExtractors, this builds a new one-element array on each call.
     */
    public extractor.MediaExtractor[] createMediaExtractors() {
        return new extractor.MediaExtractor[]{new parsers.StreamExtractor()};
    }

    /**
     * Looks up extractor constructors by reflection, so a missing class surfaces as
     * ClassNotFoundException to the caller.
     */
    public Constructor loadExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.type) {
            case 8: {
                int[] order = extract.DefaultExtractors.ORDER;
                // Boolean.TRUE.equals treats a null or false result from isAvailable as
                // unavailable, and null is then returned. When the library is available, the
                // constructor taking one int is returned.
                return Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable").invoke(null)) ? Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(extract.Extractor.class).getConstructor(new Class[]{Integer.TYPE}) : null;
            }
            default: {
                int[] order = extract.DefaultExtractors.ORDER;
                // Always asks for the no-argument constructor. If the class is absent,
                // ClassNotFoundException is thrown instead of null being returned.
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(extract.Extractor.class).getConstructor(new Class[0]);
            }
        }
    }

    @Override
    public void release() {
    }

    /**
     * Ignores the task's result and returns a fixed boxed integer: 403 for type 20 and -1 for any
     * other type.
     */
    @Override
    public Object then(Task task) {
        switch (this.type) {
            case 20: {
                Object lock = connection.ServiceConnector.LOCK;
                return 403;
            }
            default: {
                Object lock = connection.ServiceConnector.LOCK;
                return -1;
            }
        }
    }

    /**
     * Ignores the uri and headers, just as createExtractorsFor does.
     */
    @Override
    public extractor.MediaExtractor[] createMediaExtractorsFor(Uri uri, Map responseHeaders) {
        return createMediaExtractors();
    }
}

/*
 * Holds one state object and one boolean whose meaning depends on which constructor built the
 * instance, and routes several unrelated callbacks through that pair. In the latch methods the
 * boolean is a signal: threads block in the await methods until trySignalByKind sets it and
 * notifies, and consumeByKind closes it again. Other methods cast holder to the type their
 * constructor stored: a toolbar action bar for the menu callbacks, a parser factory for choosing
 * media chunk extractors, a SparseIntArray, a key-dispatch counter, or an auth broadcast receiver.
 * Each of those methods therefore needs an instance built with the matching holder. The static
 * instance and rendererCallback are shared by all callers.
 */
package app.tasks;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcelable;
import android.util.SparseIntArray;
import android.view.KeyEvent;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.gms.common.api.internal.y_2;
import com.google.android.gms.internal.firebase_auth_api.zzahr;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Objects;

import broadcast.LocalBroadcastManager;
import checks.Preconditions;
import chunk.BundledChunkExtractor;
import chunk.ChunkExtractorFactory;
import clock.DefaultClock;
import common.BasicMessageChannel;
import credentials.FederatedProvider;
import credentials.IdpCredential;
import engine.DispatchHelper;
import enumnames.RendererTypeNames;
import enums.Ordinals;
import extractor.Extractor;
import extractor.TrackOutput;
import handlers.ChannelHandler;
import jpeg.JpegExtractor;
import maps.FlutterError;
import maps.PigeonCodec;
import maps.PlatformRendererType;
import maps.Result;
import media.Format;
import media.MimeTypes;
import menu.MenuBuilder;
import menu.MenuPopupHelper;
import menu.MenuPresenterCallback;
import messenger.BinaryMessenger;
import mkv.MatroskaExtractor;
import mp4.FragmentedMp4Extractor;
import parcel.SafeParcelableSerializer;
import parsers.ParserFactory;
import playback.PlaybackClock;
import png.PngExtractor;
import receivers.AuthIntentReceiver;
import subtitles.SubtitleExtractor;
import subtitles.SubtitleParserFactory;
import subtitles.SubtitleTranscodingExtractor;
import widget.ActionMenuPresenter;

public final class MultiStateHolder implements MenuPresenterCallback, ChunkExtractorFactory {
    /**
     * State object whose type is set by the constructor and kind; each method casts it to the type
     * it expects, so calling a method on an instance built for another kind fails the cast.
     */
    public Object holder;
    /**
     * Built with the two-argument constructor, so it starts with a null holder and a false flag;
     * unregisterAuthReceiver works only on this shared object.
     */
    public static MultiStateHolder instance = new MultiStateHolder(0, 0);

    /**
     * Selects the holder's type and, in the latch methods, which helper runs; the single-int
     * constructor rewrites unrecognized kinds to 1.
     */
    public int kind;

    /**
     * Pending reply for the renderer request; onRendererInitialized answers it at most once and
     * then sets it back to null.
     */
    public static Result rendererCallback;

    /**
     * Meaning depends on use: latch state in the await and signal methods, a reentrancy guard in
     * onMenuClosed, a once-only guard in onKeyEventHandled, registration state for the auth
     * receiver, and a subtitle option when choosing extractors.
     */
    public boolean flag;

   /**
    * Example: kind 3 becomes kind 1 holding DefaultClock, kind 4 gets an empty SparseIntArray, and
    * kind 7 keeps kind 7 with no holder.
    */
   public MultiStateHolder(int kind) {
      this.kind = kind;
      if (kind != 2) {
         if (kind != 4) {
            if (kind != 6) {
               if (kind != 7) {
                  // Kinds without their own setup act as kind 1 holding the default clock.
                  this.kind = 1;
                  this.holder = DefaultClock.INSTANCE;
               } else {
                  this.flag = false;
               }
            } else {
               this.kind = 6;
               this.holder = PlaybackClock.INSTANCE;
            }
         } else {
            this.holder = new SparseIntArray();
            this.flag = false;
         }
      } else {
         this.holder = new ParserFactory(0);
      }
   }
    /**
     * Only records kind; variant is ignored, and holder and flag keep their defaults.
     */
    public MultiStateHolder(int kind, int variant) {
        this.kind = kind;
    }


   /**
    * wait() releases this monitor so a signalling thread can enter, and the loop re-checks flag
    * after each wakeup, so returning always means flag was true.
    */
   private synchronized void waitUntilSignaled() throws InterruptedException {
      while(!this.flag) {
         this.wait();
      }

   }
   private synchronized void waitUntilSignaledAlt() throws InterruptedException {
      while(!this.flag) {
         this.wait();
      }

   }
   /**
    * An interrupt does not end the wait; it is remembered and re-asserted once the flag is set, so
    * callers still see the thread as interrupted.
    */
   private synchronized void awaitSignalRestoringInterrupt() {
      boolean interrupted = false;

      while(!this.flag) {
         try {
            this.wait();
         } catch (InterruptedException e) {
            interrupted = true;
         }
      }

      if (interrupted) {
         Thread.currentThread().interrupt();
      }
   }
   private synchronized void awaitSignalRestoringInterruptAlt() {
      boolean interrupted = false;

      while(!this.flag) {
         try {
            this.wait();
         } catch (InterruptedException e) {
            interrupted = true;
         }
      }

      if (interrupted) {
         Thread.currentThread().interrupt();
      }
   }
   /**
    * Returns the previous state and leaves the latch closed; on a latch that is already closed it
    * changes nothing and returns false.
    */
   private synchronized boolean consumeFlag() {
      boolean wasSet = this.flag;
      this.flag = false;
      return wasSet;
   }

   private synchronized boolean clearAndGetFlag() {
      boolean wasSet = this.flag;
      this.flag = false;
      return wasSet;
   }

   /**
    * Same result as the single-argument y_2 constructor; variant is ignored.
    */
   public MultiStateHolder(y_2 callbackState, int variant) {
      this.kind = 8;
      this.holder = callbackState;
      this.flag = false;
   }
   /**
    * Kind 10 keeps the context as holder and starts answering renderer-initialization requests on
    * the named channel as soon as it is built.
    */
   public MultiStateHolder(Context context, BinaryMessenger messenger) {
      this.kind = 10;
      this.flag = false;
      this.holder = context;

      BasicMessageChannel channel =
              new BasicMessageChannel(
                      messenger,
                      "dev.flutter.pigeon.google_maps_flutter_android.MapsInitializerApi.initializeWithPreferredRenderer",
                      PigeonCodec.INSTANCE);
      channel.setMessageHandler(new ChannelHandler(this, 25));
   }
   public MultiStateHolder(y_2 callbackState) {
      this.kind = 8;
      this.flag = false;
      this.holder = callbackState;

   }



   public MultiStateHolder(Object holder, int kind) {
      this.kind = kind;
      this.holder = holder;
   }

   /**
    * Counts only complete chunks; a partial chunk left at the end is not counted. Example: 5 items
    * with chunkSize 2 give 2, since the fifth item leaves filled at 1 and 1 + 1 > 2 fails. With
    * chunkSize 0 every item counts and the final check adds one more, so 3 items give 4.
    */
   public static int countChunks(int itemCount, int chunkSize) {
      int filled = 0;
      int chunks = 0;

      for (int index = 0; index < itemCount; index++) {
         if (++filled == chunkSize) {
            chunks++;
            filled = 0;
         } else if (filled > chunkSize) {
            chunks++;
            filled = 1;
         }
      }

      return filled + 1 > chunkSize ? chunks + 1 : chunks;
   }
   private synchronized boolean isFlagSet() {
      return this.flag;
   }
   private synchronized boolean isFlagSetAlt() {
      return this.flag;
   }
   /**
    * Opens the latch and wakes every waiter only on the first call; later calls return false until
    * the latch is consumed again.
    */
   private synchronized boolean trySignal() {
      if (this.flag) {
         return false;
      } else {
         this.flag = true;
         this.notifyAll();
         return true;
      }
   }
   private synchronized boolean trySignalAlt() {
      if (this.flag) {
         return false;
      } else {
         this.flag = true;
         this.notifyAll();
         return true;
      }
   }
   /**
    * The intent must be non-null; a missing request extra yields null rather than an exception.
    */
   public static IdpCredential fromAuthIntent(Intent intent) {
      Preconditions.checkNotNull(intent);
      Parcelable.Creator<zzahr> creator = zzahr.CREATOR;
      byte[] requestBytes = intent.getByteArrayExtra("com.google.firebase.auth.internal.VERIFY_ASSERTION_REQUEST");
      zzahr request;
      if (requestBytes == null) {
         request = null;
      } else {
         request = SafeParcelableSerializer.deserializeFromBytes(requestBytes, creator);
      }

      return request == null ? null : IdpCredential.create(request.zzc(true));
   }

   @Override
   public final void onMenuClosed(MenuBuilder menu, boolean allMenusAreClosing) {
      // The flag is set before dismissing popups and cleared afterwards, so a nested close reached
      // from the dismiss work returns at once instead of closing the panel twice.
      if (!this.flag) {
         this.flag = true;
         ActionMenuView menuView = ((ToolbarActionBar)this.holder).decorToolbar.toolbar.mMenuView;
         if (menuView != null) {
            ActionMenuPresenter presenter = menuView.mPresenter;
            if (presenter != null) {
               presenter.hideOverflowMenu();
               MenuPopupHelper popupHelper = presenter.actionButtonPopup;
               if (popupHelper != null && popupHelper.isShowing()) {
                  popupHelper.popup.dismiss();
               }
            }
         }

         ((ToolbarActionBar)this.holder).windowCallback.onPanelClosed(108, menu);

         this.flag = false;
      }
   }

   /**
    * The casts need holder to be a ParserFactory that also serves as a SubtitleParserFactory, as
    * the kind-2 constructor stores. Example: "video/webm" with flag false gives a Matroska
    * extractor with flags 3, while "image/png" with flag true gives a PNG extractor wrapped in a
    * SubtitleTranscodingExtractor.
    */
   public final BundledChunkExtractor createProgressiveMediaExtractor(int primaryTrackType, Format format, boolean enableEventMessageTrack, ArrayList closedCaptionFormats, TrackOutput eventMessageOutput) {
      String mimeType = format.containerMimeType;
      Extractor extractor;
      if (MimeTypes.isText(mimeType)) {
         // Text tracks get an extractor only when flag is set; otherwise this method returns null.
         if (!this.flag) {
            return null;
         }

         extractor = new SubtitleExtractor(((ParserFactory)this.holder).create(format), format);
      } else if (mimeType != null && (mimeType.startsWith("video/webm") || mimeType.startsWith("audio/webm") || mimeType.startsWith("application/webm") || mimeType.startsWith("video/x-matroska") || mimeType.startsWith("audio/x-matroska") || mimeType.startsWith("application/x-matroska"))) {
         int flags = !this.flag ? 3 : 1;
         extractor = new MatroskaExtractor(flags, (SubtitleParserFactory)this.holder);
      } else if (Objects.equals(mimeType, "image/jpeg")) {
         extractor = new JpegExtractor(1);
      } else if (Objects.equals(mimeType, "image/png")) {
         extractor = new PngExtractor(1);
      } else {
         // Any mime type not matched above, including a null one that is not treated as text,
         // falls through to the fragmented MP4 extractor.
         int flags;
         if (enableEventMessageTrack) {
            flags = 4;
         } else {
            flags = 0;
         }

         if (!this.flag) {
            flags |= 32;
         }

         extractor = new FragmentedMp4Extractor((SubtitleParserFactory)this.holder, flags, null, null, closedCaptionFormats, eventMessageOutput);
      }

      // Only the JPEG and PNG extractors reach the wrapping here, because text returns earlier and
      // the Matroska and fragmented MP4 extractors are excluded.
      Extractor chunkExtractor = this.flag && !MimeTypes.isText(mimeType) && !(extractor.getUnderlyingImplementation() instanceof FragmentedMp4Extractor) && !(extractor.getUnderlyingImplementation() instanceof MatroskaExtractor)
              ? new SubtitleTranscodingExtractor(extractor, (SubtitleParserFactory)this.holder) : extractor;
      return new BundledChunkExtractor(chunkExtractor, primaryTrackType, format);
   }

   /**
    * Needs the kind-4 holder, which is a SparseIntArray.
    */
   public final void clearValues() {
      ((SparseIntArray)this.holder).clear();
   }


   /**
    * The helpers are synchronized as well and re-enter the monitor this method holds; their wait()
    * releases it, so a signalling thread is not blocked.
    */
   public final synchronized void awaitByKind() throws InterruptedException {
      switch(this.kind) {
         case 1:
            this.waitUntilSignaled();
            break;
         case 2:
         default:
            this.waitUntilSignaledAlt();
      }

   }
   public final synchronized void awaitByKindUninterruptibly() {
      switch(this.kind) {
         case 1:
            this.awaitSignalRestoringInterrupt();
            break;
         default:
            this.awaitSignalRestoringInterruptAlt();
      }

   }
   /**
    * Returns nothing; the previous flag value from the helper is discarded.
    */
   public final synchronized void consumeByKind() {
      switch(this.kind) {
         case 1:
            this.consumeFlag();
            break;
         case 2:
         default:
            this.clearAndGetFlag();
      }

   }

   /**
    * Always reports the menu as opened after forwarding it to the window callback.
    */
   @Override
   public final boolean onMenuOpened(MenuBuilder menu) {
      ((ToolbarActionBar)this.holder).windowCallback.onMenuOpened(108, menu);
      return true;
   }
   public final synchronized boolean isFlagSetByKind() {
      switch(this.kind) {
         case 1:
            return this.isFlagSet();
         default:
            return this.isFlagSetAlt();
      }
   }
    /**
     * Each holder may report only once. Several holders can share one callback state, and each
     * call lowers its counter by one. Example: with a counter of 2 and both calls passing false,
     * the second call takes it to 0 and the key event is dispatched as unhandled; if either call
     * passed true, nothing is dispatched.
     */
    public final void onKeyEventHandled(boolean handled) {
        if (this.flag) {
            throw new IllegalStateException("The onKeyEventHandledCallback should be called exactly once.");
        } else {
            this.flag = true;
            y_2 callbackState = (y_2) this.holder;
            callbackState.a--;

            callbackState.b |= handled;
            if (callbackState.a == 0 && !callbackState.b) {
                ((DispatchHelper) callbackState.d).onUnhandledKeyEvent((KeyEvent) callbackState.c);
            }

        }
    }
   public final synchronized boolean trySignalByKind() {
      switch(this.kind) {
         case 1:
            return this.trySignal();
         case 2:
         default:
            return this.trySignalAlt();
      }
   }

    /**
     * The flag is set even when no callback is pending. Renderer 0 maps to LEGACY and 1 to LATEST,
     * and any other value is reported as an error naming it; the callback is then cleared, so a
     * second call answers nothing.
     */
    public final void onRendererInitialized(int renderer) {
        this.flag = true;
        if (rendererCallback == null) return;

        switch (Ordinals.ordinalOf(renderer)) {
            case 0:
                rendererCallback.success(PlatformRendererType.LEGACY);
                break;
            case 1:
                rendererCallback.success(PlatformRendererType.LATEST);
                break;
            default:
                rendererCallback.error(new FlutterError(
                        "Unknown renderer type",
                        "Initialized with unknown renderer type",
                        RendererTypeNames.nameOf(renderer)
                ));
        }

        rendererCallback = null;
    }




   /**
    * Registers at most once per instance: while flag is set the method returns false and does not
    * create a second receiver.
    */
   public final boolean registerAuthReceiver(Activity activity, TaskCompletionSource source, FirebaseAuth auth, FederatedProvider provider) {
      if (this.flag) return false;

      AuthIntentReceiver receiver = new AuthIntentReceiver(this, activity, source, auth, provider);
      this.holder = receiver;
      LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, new IntentFilter("com.google.firebase.auth.ACTION_RECEIVE_FIREBASE_AUTH_INTENT"));
      this.flag = true;
      return true;
   }
    /**
     * Acts on the shared instance whatever instance registered the receiver; it resets flag and
     * holder even if nothing was registered.
     */
    public static void unregisterAuthReceiver(Context context) {
        instance.flag = false;
        if ((BroadcastReceiver) instance.holder != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver((BroadcastReceiver) instance.holder);
        }
        instance.holder = null;
    }
    /**
     * Kind 9 stores the component name and takes its flag from the caller.
     */
    public MultiStateHolder(ComponentName componentName, boolean flag) {
        this.kind = 9;
        this.holder = componentName;
        this.flag = flag;
    }
}

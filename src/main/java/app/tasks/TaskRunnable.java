/*
 * Wraps a target object and a type code so one Runnable class can be posted to handlers, views or
 * executors and then perform one specific action on that target. run() casts target to the class
 * its branch expects, so each code must be paired with a matching target or the cast fails. Some
 * branches use private helpers to flush LiveData pending values, refresh Room invalidation state
 * and force-release a timed-out wake lock. The auto-scroll and audio-polling branches post this
 * same runnable again to repeat. The job-queue branch finishes by posting a new type-22 runnable
 * that wraps this one to report completion.
 */
package app.tasks;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.work.Worker;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

import io.flutter.plugins.firebase.messaging.JobIntentService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

import audio.AudioPlayer;
import auth.AuthListener;
import autoscroll.ClampedScroller;
import autoscroll.ListViewAutoScrollHelper;
import builders.SetBuilder;
import channel.PendingReply;
import closeables.CloseableKt;
import common.SetsKt;
import deferred.DeferredTask;
import drawable.DrawableContainerCompat;
import engine.DispatchHelper;
import exoplayer.ExoPlayerImpl;
import jobs.CompatJobEngine;
import jobs.GenericWorkItem;
import menu.MenuAction;
import menu.MenuBuilder;
import room.InvalidationTracker;
import room.ObserverWrapper;
import scheduled.ScheduledTask;
import sqlite.SimpleSQLiteQuery;
import sqlite.SupportSQLiteDatabase;
import sqlite.SupportSQLiteStatement;
import stats.WakeLockHolder;
import stdlib.EmptySet;
import stdlib.Intrinsics;
import viewcompat.ViewCompat;
import widget.DropDownListView;
import work.WorkResult;

// Runs one of several posted actions, chosen by type.
public final class TaskRunnable implements Runnable {
    /**
     * Codes 9 and 12 share the default branch with any code that has no case of its own.
     */
    public final int type;
    /**
     * Must be an instance of the class the branch for type casts it to.
     */
    public final Object target;

   public TaskRunnable(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   /**
    * The pending value is taken and the slot reset to NOT_SET in one locked block, so each posted
    * value is handed over once; setValue then runs outside the lock.
    */
   private void flushPendingValue() {
      Object pendingData;
      synchronized (((LiveData)this.target).mDataLock) {
         pendingData = ((LiveData)this.target).mPendingData;
         ((LiveData)this.target).mPendingData = LiveData.NOT_SET;
      }

      ((LiveData)this.target).setValue(pendingData);
   }

   /**
    * The read lock is held while initialization is checked and ids are collected, and released
    * before observers are told. compareAndSet lets only one run consume a pending refresh. A
    * closed database is logged and treated as an empty set.
    */
   private void runInvalidation() {
      Lock closeLock = ((InvalidationTracker)this.target).database.readWriteLock.readLock();
      Intrinsics.checkNotNullExpressionValue(closeLock, "readWriteLock.readLock()");
      closeLock.lock();

      Set invalidatedTableIds;
      // Only collected ids or a caught error break out of this block; an already open transaction
      // falls through to the return below, so no observer is told.
      refresh: {
         try {
            if (!((InvalidationTracker)this.target).ensureInitialization()) {
               return;
            }

            if (!((InvalidationTracker)this.target).pendingRefresh.compareAndSet(true, false)) {
               return;
            }

            if (!((InvalidationTracker)this.target).database.getOpenHelper().getWritableDatabase().inTransaction()) {
               SupportSQLiteDatabase writableDatabase = ((InvalidationTracker)this.target).database.getOpenHelper().getWritableDatabase();
               // The query and its cleanup update run in one transaction so they commit together.
               writableDatabase.beginTransactionNonExclusive();

               try {
                  invalidatedTableIds = this.collectInvalidatedTableIds();
                  writableDatabase.setTransactionSuccessful();
               } finally {
                  writableDatabase.endTransaction();
               }
               break refresh;
            }
         } catch (IllegalStateException e) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
            invalidatedTableIds = EmptySet.INSTANCE;
            break refresh;
         } catch (SQLiteException e) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
            invalidatedTableIds = EmptySet.INSTANCE;
            break refresh;
         } finally {
            // Running in finally releases the read lock on every exit, including the early
            // returns.
            closeLock.unlock();
            ((InvalidationTracker)this.target).getClass();
         }

         return;
      }

      if (invalidatedTableIds.isEmpty()) {
         return;
      }

      InvalidationTracker tracker = (InvalidationTracker)this.target;
      // Observers are iterated while holding the map's monitor, so the map cannot change during
      // notification.
      synchronized(tracker.observerMap) {
         Iterator iterator = tracker.observerMap.iterator();

         while(iterator.hasNext()) {
            ((ObserverWrapper)((Map.Entry)iterator.next()).getValue()).notifyByTableInvalidStatus(invalidatedTableIds);
         }
      }
   }

   /**
    * Acts only if the lock is still held: it logs, drops the counted holds, and if that still
    * leaves it held, sets heldCount to 1 and calls release() once more. All of this runs under the
    * wake lock's own lock.
    */
   private final void releaseTimedOutWakeLock() {
      WakeLockHolder wakeLock = (WakeLockHolder)this.target;
      synchronized(wakeLock.lock) {
         if (wakeLock.isHeld()) {
            StringBuilder builder = new StringBuilder();
            builder.append(wakeLock.tag);
            builder.append(" ** IS FORCE-RELEASED ON TIMEOUT **");
            Log.e("WakeLock", builder.toString());
            wakeLock.releaseHeldCounts();
            if (wakeLock.isHeld()) {
               wakeLock.heldCount = 1;
               wakeLock.release();
            }
         }

      }
   }

   /**
    * Reads column 0 of each row flagged invalidated into a set and closes the cursor on success
    * and on failure. Runs from runInvalidation inside its transaction.
    */
   public final SetBuilder collectInvalidatedTableIds() {
      InvalidationTracker tracker = (InvalidationTracker)this.target;
      SetBuilder tableIds = new SetBuilder();
      Cursor cursor = tracker.database.query(new SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null);

      try {
         while(cursor.moveToNext()) {
            tableIds.add(cursor.getInt(0));
         }
      } catch (Throwable e) {
         // The cursor is closed with the caught error passed along, and then that same error is
         // rethrown.
         try {
            throw e;
         } finally {
            CloseableKt.closeFinally(cursor, e);
         }
      }

      CloseableKt.closeFinally(cursor, null);
      SetBuilder invalidatedIds = SetsKt.build(tableIds);
      // The cleanup statement runs only when ids were read, and it must exist by then or an
      // exception is thrown.
      if (!invalidatedIds.backing.isEmpty()) {
         if (((InvalidationTracker)this.target).cleanupStatement == null) {
            throw new IllegalStateException("Required value was null.".toString());
         }

         SupportSQLiteStatement statement = ((InvalidationTracker)this.target).cleanupStatement;
         if (statement == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
         }

         statement.executeUpdateDelete();
      }

      return invalidatedIds;
   }

   @Override
   public final void run() {
      switch (this.type) {
         // Item-change dispatch is paused while the menu is cleared and refilled, and the finally
         // block resumes it even if a callback throws. If creating or preparing the panel returns
         // false, the menu is left empty.
         case 0: {
            ToolbarActionBar actionBar = (ToolbarActionBar)this.target;
            Window.Callback callback = actionBar.windowCallback;
            Menu menu = actionBar.getMenu();
            // A menu that is not a MenuBuilder is rebuilt without pausing dispatch.
            MenuBuilder menuBuilder = menu instanceof MenuBuilder ? (MenuBuilder)menu : null;
            if (menuBuilder != null) {
               menuBuilder.stopDispatchingItemsChanged();
            }

            try {
               menu.clear();
               if (!callback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) || !callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                  menu.clear();
               }
            } finally {
               if (menuBuilder != null) {
                  menuBuilder.startDispatchingItemsChanged();
               }
            }
            return;
         }
         case 1: {
            DrawableContainerCompat drawable = (DrawableContainerCompat)this.target;
            drawable.animate(true);
            drawable.invalidateSelf();
            return;
         }
         case 2: {
            DropDownListView listView = (DropDownListView)this.target;
            // Dropping the stored hover runnable before refreshing drawable state records that no
            // hover resolution is pending.
            listView.mResolveHoverRunnable = null;
            listView.drawableStateChanged();
            return;
         }
         case 3: {
            Toolbar toolbar = (Toolbar)this.target;
            toolbar.showOverflowMenu();
            return;
         }
         case 4: {
            ListViewAutoScrollHelper helper = (ListViewAutoScrollHelper)this.target;
            if (helper.animating) {
               // A reset restarts the ramp from now; a stopTime of -1 means no stop has been
               // requested.
               if (helper.needsReset) {
                  helper.needsReset = false;
                  ClampedScroller resetScroller = helper.scroller;
                  resetScroller.getClass();
                  long startTime = AnimationUtils.currentAnimationTimeMillis();
                  resetScroller.startTime = startTime;
                  resetScroller.stopTime = -1L;
                  resetScroller.deltaTime = startTime;
                  resetScroller.stopValue = 0.5F;
               }

               ClampedScroller scroller = helper.scroller;
               long stopTime = scroller.stopTime;
               // Scrolling continues while no stop is set, or until the ramp-down after the stop
               // has elapsed, and only while shouldAnimate agrees; otherwise animating is cleared.
               if ((stopTime <= 0L || AnimationUtils.currentAnimationTimeMillis() <= stopTime + scroller.effectiveRampDown) && helper.shouldAnimate()) {
                  if (helper.needsCancel) {
                     helper.needsCancel = false;
                     long uptime = SystemClock.uptimeMillis();
                     // A single cancel event makes the target drop the touch gesture it was
                     // tracking before the list starts moving.
                     MotionEvent cancelEvent = MotionEvent.obtain(uptime, uptime, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                     helper.target.onTouchEvent(cancelEvent);
                     cancelEvent.recycle();
                  }

                  // A deltaTime of 0 means the scroller was never started, so no elapsed time can
                  // be measured.
                  if (scroller.deltaTime != 0L) {
                     long now = AnimationUtils.currentAnimationTimeMillis();
                     float value = scroller.getValueAt(now);
                     long elapsed = now - scroller.deltaTime;
                     scroller.deltaTime = now;
                     // The factor 4v - 4v² peaks at 1 when v is 0.5. Example: 16 ms elapsed, v of
                     // 0.5 and a velocity of 2 give a scroll of 32.
                     int deltaY = (int)(elapsed * (value * 4.0F + -4.0F * value * value) * scroller.targetVelocityY);
                     helper.listView.scrollListBy(deltaY);
                     View targetView = helper.target;
                     WeakHashMap animatorMap = ViewCompat.viewPropertyAnimatorMap;
                     // Re-posting this runnable on the next animation frame keeps the scroll going
                     // until the condition above fails.
                     targetView.postOnAnimation(this);
                     return;
                  }

                  throw new RuntimeException("Cannot compute scroll delta before calling start()");
               }

               helper.animating = false;
               return;
            }

            return;
         }
         case 5: {
            DialogFragment dialogFragment = (DialogFragment)this.target;
            dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog);
            return;
         }
         case 6:
            ((FragmentManager)this.target).execPendingActions(true);
            return;
         case 7:
            this.flushPendingValue();
            return;
         case 8:
            ((DeferredTask)this.target).execute();
            return;
         case 9:
         case 12:
         default:
            // Drains queued work, then reports completion through the handler.
            while(true) {
               JobIntentService service = (JobIntentService)((DispatchHelper)this.target).owner;
               CompatJobEngine jobEngine = service.mJobImpl;
               GenericWorkItem workItem;
               // The job engine's queue is used first; when there is no engine or its queue is
               // empty, the head of the compat list is taken under that list's lock.
               if (jobEngine == null || (workItem = jobEngine.dequeueWork()) == null) {
                  ArrayList compatQueue = service.mCompatQueue;
                  synchronized(compatQueue) {
                     if (service.mCompatQueue.size() > 0) {
                        workItem = (GenericWorkItem)service.mCompatQueue.remove(0);
                     } else {
                        workItem = null;
                     }
                  }
               }

               DispatchHelper processor = (DispatchHelper)this.target;
               // When both queues are empty, completion is posted to the processor's handler as a
               // type-22 runnable wrapping this one, so processorFinished runs on that handler's
               // thread.
               if (workItem == null) {
                  ((Handler)processor.handler).post(new TaskRunnable(this, 22));
                  return;
               }

               ((JobIntentService)processor.owner).onHandleWork(workItem.getIntent());
               // Each item is completed right after its work returns and before the next item is
               // dequeued.
               workItem.complete();
            }
         case 10:
            this.runInvalidation();
            return;
         case 11: {
            Worker worker = (Worker)this.target;
            // Any throwable from doWork, errors included, goes into the future instead of reaching
            // the executing thread.
            try {
               WorkResult result = worker.doWork();
               worker.mFuture.set(result);
            } catch (Throwable e) {
               worker.mFuture.setException(e);
            }
            return;
         }
         case 13:
            ((ScheduledTask)this.target).runTask();
            return;
         case 14: {
            TaskCompletionSource source = (TaskCompletionSource)this.target;
            IOException timeout = new IOException("TIMEOUT");
            // Fails the call only if no result was set yet; a source already completed by a
            // response is left alone and nothing is logged.
            if (source.trySetException(timeout)) {
               Log.w("Rpc", "No response");
            }

            return;
         }
         case 15:
            this.releaseTimedOutWakeLock();
            return;
         case 16: {
            FirebaseAuth auth = (FirebaseAuth)this.target;
            // Every registered listener receives onAuthChanged with this auth instance, in
            // iteration order.
            Iterator listeners = auth.d.iterator();

            while(listeners.hasNext()) {
               AuthListener listener = (AuthListener)listeners.next();
               listener.onAuthChanged(auth);
            }

            return;
         }
         case 17:
            ((MenuAction)this.target).perform();
            return;
         case 18:
            ((PendingReply)this.target).result.notImplemented();
            return;
         // A change in buffered position triggers an immediate event broadcast. The runnable then
         // re-posts itself after 200 ms in state 2, after 500 ms in state 3 while playWhenReady is
         // set, and after 1000 ms in state 3 otherwise. Any other state, or a null player, stops
         // the polling.
         case 19: {
            AudioPlayer audioPlayer = (AudioPlayer)this.target;
            ExoPlayerImpl player = audioPlayer.player;
            if (player != null) {
               if (player.getBufferedPosition() != audioPlayer.bufferedPosition) {
                  audioPlayer.broadcastImmediatePlaybackEvent();
               }

               int playbackState = audioPlayer.player.getPlaybackState();
               if (playbackState != 2) {
                  if (playbackState != 3) {
                     return;
                  }

                  boolean playWhenReady = audioPlayer.player.getPlayWhenReady();
                  Handler handler = audioPlayer.handler;
                  handler.postDelayed(this, playWhenReady ? 500L : 1000L);
               } else {
                  audioPlayer.handler.postDelayed(this, 200L);
               }
            }

            return;
         }
         case 20: {
            io.flutter.plugin.platform.z_2 delayedPost = (io.flutter.plugin.platform.z_2)this.target;
            delayedPost.a.postDelayed(delayedPost.b, 128L);
            return;
         }
         case 21: {
            io.flutter.plugin.platform.A_2 drawListener = (io.flutter.plugin.platform.A_2)this.target;
            drawListener.a.getViewTreeObserver().removeOnDrawListener(drawListener);
            return;
         }
         // Second half of the job-queue branch: target is the draining runnable, and its target's
         // owner is told that processing has finished.
         case 22:
            ((JobIntentService)((DispatchHelper)((TaskRunnable)this.target).target).owner).processorFinished();
            return;
      }
   }
}

/*
 * Covers TaskRunnable, which runs a different job on its wrapped object for each int kind, along
 * with other components that schedule work on the main looper. idle(ms) moves the looper clock
 * forward and runs what comes due. nextDelay reads how far ahead the most recent post was
 * scheduled, which lets tests pin exact delays and boundaries. The add helper attaches views to a
 * live activity so that posts, draws and layouts actually happen.
 */
package app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.C_2;
import androidx.lifecycle.LiveData;
import androidx.work.Worker;

import app.tasks.TaskRunnable;
import app.tasks.ToolbarActionBar;

import audio.AudioPlayer;
import autoscroll.ListViewAutoScrollHelper;
import channel.PendingReply;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import database.AppDatabase;
import drawable.DrawableContainerCompat;
import exoplayer.ExoPlayerImpl;
import io.flutter.plugin.platform.A_2;
import io.flutter.plugin.platform.z_2;
import io.flutter.plugins.firebase.messaging.JobIntentService;
import messaging.MethodResult;
import stats.WakeLockHolder;
import widget.DropDownListView;
import work.WorkResult;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TskTest {
    final List<Object> got = new ArrayList<>();
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task that comes due in that time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static long nextDelay() {
        // Gives the delay of the latest posted task relative to now, such as 128 right after a
        // post with a 128 ms delay.
        return shadowOf(getMainLooper()).getLastScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
    }

    <T> T add(T view) {
        // A fixed 300 by 300 size gives the auto-scroll test a known bottom edge at y 299.
        activity.addContentView((View) view, new FrameLayout.LayoutParams(300, 300));
        return view;
    }

    @Test
    public void tsk0and3ToolbarMenuRebuiltOverflowShown() {
        boolean[] prepare = {true};
        Window.Callback callback = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {Window.Callback.class},
                (p, m, a) -> m.getName().equals("onCreatePanelMenu") ? ((Menu) a[1]).add("new") != null : prepare[0]);
        Toolbar toolbar = add(new Toolbar(activity));
        ToolbarActionBar bar = new ToolbarActionBar(toolbar, callback);
        bar.getMenu().add("old");
        // Kind 0 clears the menu and rebuilds it through the callback, so "old" is replaced by
        // "new". Kind 3 on the toolbar shows the overflow popup.
        new TaskRunnable(bar, 0).run();
        assertEquals(1, bar.getMenu().size());
        assertEquals("new", bar.getMenu().getItem(0).getTitle());
        new TaskRunnable(toolbar, 3).run();
        assertTrue(toolbar.mMenuView.mPresenter.overflowPopup.isShowing());
        prepare[0] = false;
        // When preparing fails, the rebuilt menu ends up empty.
        new TaskRunnable(bar, 0).run();
        assertEquals(0, bar.getMenu().size());
    }

    @Test
    public void tsk1DrawableContainerAnimates() {
        DrawableContainerCompat drawable = new DrawableContainerCompat();
        add(new View(activity)).setBackground(drawable);
        ColorDrawable red = new ColorDrawable(0xffff0000);
        // Selecting a second drawable fades the first out. After 100 ms the red alpha is strictly
        // between 0 and 200, and 200 ms later last has been cleared.
        drawable.select(red);
        drawable.select(new ColorDrawable(0xff0000ff));
        idle(100);
        assertTrue(red.getAlpha() > 0 && red.getAlpha() < 200);
        idle(200);
        assertNull(drawable.last);
    }

    @Test
    public void tsk2DropDownHoverResolved() {
        DropDownListView list = add(new DropDownListView(activity));
        StateListDrawable background = new StateListDrawable();
        list.setBackground(background);
        // After a hover exit, the pressed state is not applied to the background right away. It
        // appears only after the looper runs.
        list.onHoverEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_EXIT, 0, 0, 0));
        list.setPressed(true);
        assertFalse(Arrays.toString(background.getState()).contains("" + android.R.attr.state_pressed));
        idle(0);
        assertTrue(Arrays.toString(background.getState()).contains("" + android.R.attr.state_pressed));
    }

    @Test
    public void tsk5DialogDismissListener() {
        DialogFragment fragment = new DialogFragment();
        fragment.mDialog = new Dialog(activity);
        fragment.mOnDismissListener = got::add;
        // Kind 5 passes the fragment's dialog to its dismiss listener.
        new TaskRunnable(fragment, 5).run();
        assertEquals(Arrays.asList(fragment.mDialog), got);
    }

    @Test
    public void tsk6FragmentManagerRunsPendingActions() {
        FragmentManager manager = new FragmentManager();
        // One idle is enough for an action that another action enqueues while it runs.
        manager.enqueueAction(() -> manager.enqueueAction(() -> got.add("action")));
        idle(0);
        assertEquals(Arrays.asList("action"), got);
    }

    @Test
    public void tsk8DeferredTaskRuns() {
        // Kinds 8, 13 and 17 each run their task at once on the calling thread.
        new TaskRunnable((deferred.DeferredTask) () -> got.add("deferred"), 8).run();
        assertEquals(Arrays.asList("deferred"), got);
    }

    @Test
    public void tsk13ScheduledTaskRuns() {
        new TaskRunnable((scheduled.ScheduledTask) () -> got.add("scheduled"), 13).run();
        assertEquals(Arrays.asList("scheduled"), got);
    }

    @Test
    public void tsk17MenuActionRuns() {
        new TaskRunnable((menu.MenuAction) () -> got.add("menu"), 17).run();
        assertEquals(Arrays.asList("menu"), got);
    }

    @Test
    public void tsk20DelayedPost() {
        // Kind 20 posts the runnable on the view with a 128 ms delay. The idles split at 127 and 1
        // ms to show it runs exactly at that point.
        new TaskRunnable(new z_2(add(new View(activity)), () -> got.add("delayed")), 20).run();
        assertEquals(128, nextDelay());
        idle(127);
        assertTrue(got.isEmpty());
        idle(1);
        assertEquals(Arrays.asList("delayed"), got);
    }

    @Test
    public void tsk21DrawListenerRemoved() {
        View view = add(new View(activity));
        // After the first draw and idle, the runnable assigned later never runs, because the
        // listener no longer fires.
        A_2 drawListener = new A_2(view, () -> got.add("draw"));
        view.getViewTreeObserver().addOnDrawListener(drawListener);
        view.getViewTreeObserver().dispatchOnDraw();
        idle(0);
        drawListener.b = () -> got.add("again");
        view.getViewTreeObserver().dispatchOnDraw();
        assertEquals(Arrays.asList("draw"), got);
    }

    static int step(ListView list) {
        // Scroll offset in pixels, assuming 48 px rows. step returns how far the list moves over
        // one 16 ms frame.
        int y = list.getFirstVisiblePosition() * 48 - list.getChildAt(0).getTop();
        idle(16);
        return list.getFirstVisiblePosition() * 48 - list.getChildAt(0).getTop() - y;
    }

    @Test
    public void tsk4ListAutoScrollRampsAndStops() {
        // Pausing the choreographer ties frame callbacks to the looper clock, so idle controls the
        // animation frames.
        ShadowChoreographer.setPaused(true);
        ListView list = add(new ListView(activity));
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(500, "row")));
        idle(20);
        ListViewAutoScrollHelper helper = new ListViewAutoScrollHelper(list);
        // A touch at y 299, the bottom edge, starts scrolling down. The speeds must rise from the
        // ramp-up to full speed, drop to a middle value during the ramp-down after release, and
        // reach 0 once animating ends.
        helper.onTouch(list, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 299, 0));
        int rampUp = step(list);
        idle(600);
        int full = step(list);
        helper.onTouch(list, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 299, 0));
        idle(400);
        int rampDown = step(list);
        assertTrue(0 < rampUp && rampUp < rampDown && rampDown < full);
        idle(200);
        assertFalse(helper.animating);
        assertEquals(0, step(list));
    }

    @Test
    public void tsk7PostValueFlushesLatest() {
        C_2 live = new C_2();
        live.observers.add(got::add);
        // Two values set before the looper runs deliver only the later one, "b". After each flush
        // the pending slot goes back to NOT_SET.
        live.h("a");
        live.h("b");
        assertTrue(got.isEmpty());
        idle(0);
        live.h("c");
        idle(0);
        assertEquals(Arrays.asList("b", "c"), got);
        assertSame(LiveData.NOT_SET, live.mPendingData);
    }

    public static class Service extends JobIntentService {
        /**
         * Records the action of each intent in the order it was handled.
         */
        final List<String> handled = new ArrayList<>();

        @Override
        public void onHandleWork(Intent intent) {
            handled.add(intent.getAction());
        }
    }

    @Test
    public void tsk9and22JobIntentServiceDrainsThenFinishes() throws InterruptedException {
        ServiceController<Service> controller = Robolectric.buildService(Service.class).create();
        controller.withIntent(new Intent("job1")).startCommand(0, 1);
        controller.withIntent(new Intent("job2")).startCommand(0, 2);
        Service service = controller.get();
        // The work runs on another thread, so this polls up to 500 times at 10 ms each, idling the
        // main looper so completion callbacks run. It stops once no processor remains.
        for (int i = 0; i < 500 && service.mCurProcessor != null; i++) {
            Thread.sleep(10);
            idle(0);
        }
        assertEquals(Arrays.asList("job1", "job2"), service.handled);
        // Both jobs ran in order, and then the service stopped itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void tsk10InvalidationNotifiesObservers() {
        AppDatabase db = new AppDatabase(activity, null);
        // Inline queries let the invalidation refresh run synchronously.
        db.queryExecutor = Runnable::run;
        db.invalidationTracker.addObserver(tables -> got.add(tables), "dependency");
        android.database.sqlite.SQLiteDatabase sql = db.getWritableDatabase().db;
        sql.beginTransaction();
        sql.execSQL("INSERT INTO dependency VALUES ('a', 'b')");
        // A refresh during an open transaction does not notify. When the transaction ends,
        // observers get the changed table set, and the modification log is reset to zero.
        db.invalidationTracker.refreshVersionsAsync();
        assertTrue(got.isEmpty());
        sql.setTransactionSuccessful();
        db.endTransaction();
        assertEquals(Set.of("dependency"), got.get(0));
        try (Cursor cursor = sql.rawQuery("SELECT SUM(invalidated) FROM room_table_modification_log", null)) {
            cursor.moveToFirst();
            assertEquals(0, cursor.getInt(0));
        }
    }

    @Test
    public void tsk11WorkerResultOrErrorIntoFuture() throws Exception {
        assertEquals(WorkResult.SUCCESS, new Worker() {
            public WorkResult doWork() {
                return WorkResult.SUCCESS;
            }
        }.startWork(Runnable::run).get());
        Error error = new Error("boom");
        Worker failing = new Worker() {
            public WorkResult doWork() {
                throw error;
            }
        };
        // An Error thrown by doWork, not only an Exception, is captured by the future and comes
        // out as the cause of ExecutionException.
        assertSame(error, assertThrows(ExecutionException.class, () -> failing.startWork(Runnable::run).get()).getCause());
    }

    @Test
    public void tsk14RpcTimeoutWhenPending() {
        TaskCompletionSource<String> pending = new TaskCompletionSource<>();
        TaskCompletionSource<String> answered = new TaskCompletionSource<>();
        answered.setResult("ok");
        // Kind 14 fails a pending source with a "TIMEOUT" exception and leaves one that already
        // has a result as it is.
        new TaskRunnable(pending, 14).run();
        new TaskRunnable(answered, 14).run();
        assertEquals("TIMEOUT", pending.getTask().getException().getMessage());
        assertEquals("ok", answered.getTask().getResult());
    }

    @Test
    public void tsk15WakeLockForceReleased() {
        WakeLockHolder holder = new WakeLockHolder(activity, "tag");
        // A later acquire with a longer 5000 ms timeout does not extend the first. The lock is
        // still held at 999 ms and force-released at 1000, with this message logged.
        holder.acquire(1000);
        holder.acquire(5000);
        idle(999);
        assertTrue(holder.isHeld());
        idle(1);
        assertFalse(holder.isHeld());
        assertEquals("tag ** IS FORCE-RELEASED ON TIMEOUT **", ShadowLog.getLogsForTag("WakeLock").get(0).msg);
    }

    @Test
    public void tsk16AuthListenersNotified() {
        FirebaseAuth auth = new FirebaseAuth("app");
        // The first callback empties the collection it belongs to while being notified, yet both
        // callbacks receive the auth instance.
        auth.d.add(a -> {
            got.add(a);
            auth.d.clear();
        });
        auth.d.add(got::add);
        new TaskRunnable(auth, 16).run();
        assertEquals(Arrays.asList(auth, auth), got);
    }

    @Test
    public void tsk18PendingReplyNotImplemented() {
        MethodResult result = (MethodResult) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {MethodResult.class},
                (p, m, a) -> got.add(m.getName()));
        // Kind 18 answers the pending reply with notImplemented and nothing else.
        new TaskRunnable(new PendingReply(result), 18).run();
        assertEquals(Arrays.asList("notImplemented"), got);
    }

    @Test
    public void tsk19AudioPlayerPollsBufferedPosition() {
        ExoPlayerImpl player = new ExoPlayerImpl();
        // Traced delays: state 2 polls every 200 ms, state 3 with playWhenReady every 500 ms, and
        // state 3 paused every 1000 ms. State 4 stops the polling, so the looper goes idle.
        player.playbackState = 2;
        player.bufferedPosition = 100;
        Handler handler = new Handler(getMainLooper());
        handler.post(new TaskRunnable(new AudioPlayer(player, handler, got::add), 19));
        idle(0);
        assertEquals(200, nextDelay());
        idle(200);
        player.playbackState = 3;
        player.playWhenReady = true;
        player.bufferedPosition = 300;
        idle(200);
        assertEquals(500, nextDelay());
        player.playWhenReady = false;
        idle(500);
        assertEquals(1000, nextDelay());
        player.playbackState = 4;
        idle(1000);
        assertTrue(shadowOf(getMainLooper()).isIdle());
        // Only two updates reach the listener, and the later one reports the buffered position
        // 300.
        assertEquals(2, got.size());
        assertEquals(300L, ((java.util.Map) got.get(1)).get("bufferedPosition"));
    }
}

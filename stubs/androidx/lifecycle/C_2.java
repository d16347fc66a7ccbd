// Stand-in for AndroidX's MutableLiveData; h(value) is its postValue.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import app.tasks.TaskRunnable;

public final class C_2 extends LiveData {
    public final void h(Object value) {
        boolean post;
        synchronized (mDataLock) {
            post = mPendingData == NOT_SET;
            mPendingData = value;
        }
        // One flush is queued per batch of posts; it delivers the latest value.
        if (post) {
            new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 7));
        }
    }
}

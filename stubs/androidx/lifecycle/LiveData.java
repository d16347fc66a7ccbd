// Stand-in for AndroidX's LiveData: holds a value and hands each new one to its observers.
package androidx.lifecycle;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class LiveData {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;
    public volatile Object mData = NOT_SET;
    public final CopyOnWriteArrayList<Consumer<Object>> observers = new CopyOnWriteArrayList<>();

    public void setValue(Object value) {
        mData = value;
        for (Consumer<Object> observer : observers) {
            observer.accept(value);
        }
    }
}

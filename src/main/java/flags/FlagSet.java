package flags;

import android.util.SparseBooleanArray;

// A set of int flags, read back in ascending order.
public final class FlagSet {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public FlagSet(int... values) {
        for (int flag : values) {
            flags.put(flag, true);
        }
    }

    public final int flagAt(int index) {
        return flags.keyAt(index);
    }
}

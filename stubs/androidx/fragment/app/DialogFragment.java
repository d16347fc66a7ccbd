// Stand-in for AndroidX's DialogFragment: its dialog and the listener told when it is dismissed.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class DialogFragment {
    public Dialog mDialog;
    public DialogInterface.OnDismissListener mOnDismissListener;
}

/*
 * A queued intent that must be marked complete once handled.
 */
package jobs;

import android.content.Intent;

public interface GenericWorkItem {
    Intent getIntent();

    void complete();
}

// Stand-in for Google Play services' task API: a step run when a task completes.
package com.google.android.gms.tasks;

public interface Continuation {
    Object then(Task task) throws Exception;
}

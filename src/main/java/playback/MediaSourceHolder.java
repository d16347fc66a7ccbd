/*
 * Holds one source's uid object, created fresh for each holder, its active period ids and the
 * index of its first window.
 */
package playback;

import java.util.ArrayList;

public final class MediaSourceHolder {
    public final Object uid = new Object();
    public final ArrayList activeMediaPeriodIds = new ArrayList();
    public int firstWindowIndex;
}

/*
 * Rebuilds a Bundleable from a Bundle.
 */
package media;

import android.os.Bundle;

public interface BundleCreator {
    Bundleable fromBundle(Bundle bundle);
}

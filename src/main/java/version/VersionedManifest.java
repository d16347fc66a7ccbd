/*
 * A Manifest subtype that adds no methods of its own.
 */
package version;

import manifest.Manifest;

public interface VersionedManifest extends Manifest {
}

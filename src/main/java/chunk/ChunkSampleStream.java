/*
 * Holds the loader and the fatal load error, if one has occurred.
 */
package chunk;

import media.LoadError;
import upstream.LoaderErrorThrower;

public final class ChunkSampleStream {
    public LoaderErrorThrower loader;
    public LoadError fatalError;
}

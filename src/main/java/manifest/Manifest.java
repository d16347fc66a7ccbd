package manifest;

import java.util.List;

// A manifest that can be narrowed to the given stream keys.
public interface Manifest {
    Object copy(List streamKeys);
}

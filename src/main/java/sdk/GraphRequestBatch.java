/*
 * Holds the list of requests that GraphRequestBatchTask runs in order.
 */
package sdk;

import java.util.List;

public final class GraphRequestBatch {
    public final List<GraphRequest> requests;

    public GraphRequestBatch(List<GraphRequest> requests) {
        this.requests = requests;
    }
}

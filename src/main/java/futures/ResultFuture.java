package futures;

import java.util.concurrent.CompletableFuture;

// A future completed by hand with a value or an error.
public final class ResultFuture extends CompletableFuture<Object> {
    public final boolean set(Object value) {
        return complete(value);
    }

    public final boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}

package callbacks;

import maps.Result;

// Kind 27 (the only one used): Dart's answer to a maps callback is not needed.
public final class ReplyCallback implements Result {
    public ReplyCallback(int kind) {
    }

    @Override
    public final void success(Object value) {
    }

    @Override
    public final void error(Throwable error) {
    }
}

/*
 * One class serves both roles: onMessage treats target as the holder, while success and error
 * treat it as the reply. An init message reads the preferred renderer, refuses a second
 * initialization, stores a reply-bound result in MultiStateHolder.rendererCallback and initializes
 * maps with the context in holder.holder.
 */
package handlers;

import android.content.Context;
import app.tasks.MultiStateHolder;
import com.google.android.gms.maps.MapsInitializer;
import dart.BinaryReply;
import java.util.ArrayList;
import java.util.List;
import maps.FlutterError;
import maps.PlatformRendererType;
import maps.Result;
import messaging.MessageHandler;

// Kind 25: handler of the maps initializer API (target: the MultiStateHolder).
// Kind 26: the Pigeon result answering on target's reply: [value] or [code, message, details].
public final class ChannelHandler implements MessageHandler, Result {
    public Object target;

    public ChannelHandler(Object target, int kind) {
        this.target = target;
    }

    @Override
    public final void onMessage(Object message, BinaryReply reply) {
        MultiStateHolder holder = (MultiStateHolder) target;
        // The first list element is the preferred renderer; null becomes 0, otherwise the ordinal
        // plus one, so the second constant becomes 2.
        PlatformRendererType preferred = (PlatformRendererType) ((List) message).get(0);
        ChannelHandler result = new ChannelHandler(reply, 26);
        // Refuses when the holder's flag is set or a callback is already pending, answering with a
        // three-element error list.
        if (holder.flag || MultiStateHolder.rendererCallback != null) {
            result.error(new FlutterError("Renderer already initialized",
                    "Renderer initialization called multiple times", null));
            return;
        }
        // Stored before initialize runs, so a repeated call arriving meanwhile is refused by the
        // check above.
        MultiStateHolder.rendererCallback = result;
        holder.onRendererInitialized(MapsInitializer.initialize((Context) holder.holder,
                preferred == null ? 0 : preferred.ordinal() + 1));
    }

    @Override
    public final void success(Object value) {
        ArrayList<Object> answer = new ArrayList<>();
        answer.add(value);
        ((BinaryReply) target).reply(answer);
    }

    @Override
    public final void error(Throwable error) {
        FlutterError flutterError = (FlutterError) error;
        ArrayList<Object> answer = new ArrayList<>();
        answer.add(flutterError.code);
        answer.add(flutterError.getMessage());
        answer.add(flutterError.details);
        ((BinaryReply) target).reply(answer);
    }
}

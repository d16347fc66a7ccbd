/*
 * A ShapesController that always passes 2 as its first constructor argument, together with the
 * given callback channel holder.
 */
package polylines;

import mapsplugin.ChannelHolder;
import mapsplugin.ShapesController;

public final class PolylinesController extends ShapesController {
    public PolylinesController(ChannelHolder callbackApi) {
        super(2, callbackApi);
    }
}

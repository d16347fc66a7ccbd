package maps;

import android.content.Context;
import android.widget.FrameLayout;

// The map's view; the map draws into a TextureView inside it with the LATEST renderer.
public class TextureViewHolder extends FrameLayout {
    public TextureViewHolder(Context context) {
        super(context);
    }
}

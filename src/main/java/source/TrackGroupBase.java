/*
 * Holds a group's id and formats and converts them to and from a Bundle. toBundle writes each
 * format's id, container and sample MIME types and language as a nested Bundle. fromBundle,
 * reached through CREATOR, rebuilds the formats with MediaFormatBuilder from the same keys.
 */
package source;

import android.os.Bundle;

import java.util.ArrayList;

import app.crash.dispatch.BundleRestorer;
import common.MediaFormatBuilder;
import media.Format;

// A track group: formats of one content in several versions.
public class TrackGroupBase implements media.Bundleable {
    public static final BundleRestorer CREATOR = TrackGroupBase::fromBundle;

    public final String id;
    public final Format[] formats;
    public final int length;

    public TrackGroupBase(String id, Format... formats) {
        this.id = id;
        this.formats = formats;
        this.length = formats.length;
    }

    public final Bundle toBundle() {
        ArrayList<Bundle> list = new ArrayList<>();
        for (Format f : formats) {
            Bundle b = new Bundle();
            // Keys "0" to "3" must match the ones fromBundle reads, and only these four fields
            // survive the round trip.
            b.putString("0", f.id);
            b.putString("1", f.containerMimeType);
            b.putString("2", f.sampleMimeType);
            b.putString("3", f.language);
            list.add(b);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("0", list);
        bundle.putString("1", id);
        return bundle;
    }

    static TrackGroupBase fromBundle(Bundle bundle) {
        ArrayList<Bundle> list = bundle.getParcelableArrayList("0");
        // A missing list gives zero formats instead of a NullPointerException, and a missing id
        // becomes the empty string.
        Format[] formats = new Format[list == null ? 0 : list.size()];
        for (int i = 0; i < formats.length; i++) {
            Bundle b = list.get(i);
            MediaFormatBuilder builder = new MediaFormatBuilder();
            builder.id = b.getString("0");
            builder.containerMimeType = b.getString("1");
            builder.sampleMimeType = b.getString("2");
            builder.language = b.getString("3");
            formats[i] = new Format(builder);
        }
        return new TrackGroupBase(bundle.getString("1", ""), formats);
    }
}

// Stand-in for the FLAC extension's extractor.
package com.google.android.exoplayer2.ext.flac;

public final class FlacExtractor implements extract.Extractor {
    public FlacExtractor(int flags) {
    }
}

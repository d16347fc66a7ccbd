// Stand-in for the MIDI extension's extractor.
package com.google.android.exoplayer2.decoder.midi;

public final class MidiExtractor implements extract.Extractor {
}

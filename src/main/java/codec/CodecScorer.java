/*
 * Gives a codec an integer score; the argument is untyped.
 */
package codec;

public interface CodecScorer {
    int score(Object codecInfo);
}

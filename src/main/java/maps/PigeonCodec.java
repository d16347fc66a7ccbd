/*
 * Exposes the shared CodecHolder instance as the maps message codec.
 */
package maps;

import mapsplugin.CodecHolder;

import messaging.MessageCodec;

public final class PigeonCodec {
    public static final MessageCodec INSTANCE = CodecHolder.codec;
}

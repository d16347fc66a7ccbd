/*
 * Turns maps message values into bytes and back. encodeMessage writes one value recursively into
 * its own byte stream and wraps the result. decodeMessage sets little-endian order and reads
 * exactly one value. writeValue and readValue mirror each other type byte for type byte, both
 * route sizes through writeSize and readSize, and writeNumber handles fixed-width numbers. The
 * only shared state is the singleton; each call uses its own stream or buffer position.
 */
package mapsplugin;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import maps.PlatformRendererType;
import messaging.MessageCodec;

// Flutter's standard message codec for the values the maps messages hold (little-endian; one type
// byte per value; sizes below 254 in one byte, else 254 + uint16 or 255 + uint32; doubles aligned
// to 8 from the message start), plus the Pigeon types from byte 129: an enum as its index, a
// message as its list.
public final class CodecHolder implements MessageCodec {
    /**
     * One stateless instance serves every caller, including PigeonCodec and ChannelHolder.
     */
    public static final CodecHolder codec = new CodecHolder();

    @Override
    public final ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            // A null message encodes to no buffer at all, not to the null type byte 0.
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        writeValue(stream, message);
        // The buffer wraps a copy of the written bytes, with its position at 0 and ready to read.
        return ByteBuffer.wrap(stream.toByteArray());
    }

    @Override
    public final Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // The order must be set before reading, because getInt, getChar and getDouble follow it.
        // The default big-endian order would misread every multi-byte number.
        message.order(ByteOrder.LITTLE_ENDIAN);
        Object value = readValue(message);
        // A message must hold exactly one value, so trailing bytes, such as a second value, are
        // rejected.
        if (message.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        return value;
    }

    private static void writeValue(ByteArrayOutputStream out, Object value) {
        if (value == null) {
            out.write(0);
        } else if (value instanceof Integer) {
            out.write(3);
            // Example: 300 is written as type 3, then 2C 01 00 00.
            writeNumber(out, (Integer) value, 4);
        } else if (value instanceof Double) {
            out.write(6);
            // Padding counts from the stream start, which is the message start because each
            // message gets its own stream. Example: after the type byte at offset 0 the size is 1,
            // so 7 zero bytes bring it to 8.
            while (out.size() % 8 != 0) {
                out.write(0);
            }
            writeNumber(out, Double.doubleToLongBits((Double) value), 8);
        } else if (value instanceof String) {
            // The size is the UTF-8 byte count, not the char count: "é" is 1 char but 2 bytes, so
            // it is sent with size 2.
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            out.write(7);
            writeSize(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof List) {
            List list = (List) value;
            out.write(12);
            // Items follow in list order, each with its own type byte, so nulls and nested lists
            // inside a list are written correctly.
            writeSize(out, list.size());
            for (Object item : list) {
                writeValue(out, item);
            }
        } else if (value instanceof PlatformRendererType) {
            // The enum is type 129 followed by its ordinal as an ordinary Integer value, so LATEST
            // becomes 129, 3, 01 00 00 00.
            out.write(129);
            writeValue(out, ((PlatformRendererType) value).ordinal());
        } else if (value instanceof LatLngMessage) {
            out.write(130);
            // The message goes out as type 130 followed by the list from toList, and readValue
            // rebuilds it through fromList.
            writeValue(out, ((LatLngMessage) value).toList());
        } else {
            // Any other type, such as Long, Boolean or Map, fails here instead of being skipped.
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
    }

    private static Object readValue(ByteBuffer in) {
        // The mask reads the type byte unsigned, so 129 and 130 match instead of arriving as -127
        // and -126.
        switch (in.get() & 0xff) {
            case 0:
                return null;
            case 3:
                return in.getInt();
            case 6:
                // Skips to the next multiple of 8 counted from buffer position 0. For example,
                // after a type byte at position 0, mod is 1 and the position moves to 8. This
                // matches writeValue only when position 0 is the message start.
                int mod = in.position() % 8;
                if (mod != 0) {
                    in.position(in.position() + 8 - mod);
                }
                return in.getDouble();
            case 7:
                // The array is sized from the header, so a size larger than the remaining bytes
                // makes get throw BufferUnderflowException.
                byte[] bytes = new byte[readSize(in)];
                in.get(bytes);
                return new String(bytes, StandardCharsets.UTF_8);
            case 12:
                int size = readSize(in);
                // Items are read back one at a time, each by its own type byte.
                ArrayList<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(in));
                }
                return list;
            case 129:
                // An index outside the enum throws ArrayIndexOutOfBoundsException, and an inner
                // value that isn't an Integer fails the cast or unboxing.
                return PlatformRendererType.values()[(Integer) readValue(in)];
            case 130:
                return LatLngMessage.fromList((List) readValue(in));
            default:
                // Unknown type bytes, including 1 and 2 that writeValue never emits, stop decoding
                // with the same error used for leftover bytes.
                throw new IllegalArgumentException("Message corrupted");
        }
    }

    private static void writeSize(ByteArrayOutputStream out, int size) {
        // Example: 253 takes one byte, 254 becomes 254 then FE 00, and 70000 becomes 255 plus four
        // bytes.
        if (size < 254) {
            out.write(size);
        } else if (size <= 0xffff) {
            out.write(254);
            writeNumber(out, size, 2);
        } else {
            out.write(255);
            writeNumber(out, size, 4);
        }
    }

    private static int readSize(ByteBuffer in) {
        int size = in.get() & 0xff;
        // getChar reads the two-byte size unsigned, so sizes up to 65535 come back positive.
        return size < 254 ? size : size == 254 ? in.getChar() : in.getInt();
    }

    private static void writeNumber(ByteArrayOutputStream out, long value, int length) {
        for (int index = 0; index < length; index++) {
            // Writes the low length bytes, least significant first. write keeps only the low 8
            // bits of each int, so higher bits are dropped.
            out.write((int) (value >>> (8 * index)));
        }
    }
}

package mapsplugin;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import maps.PlatformRendererType;
import messaging.MessageCodec;

/**
 * Flutter's standard message codec (little-endian; one type byte per value; sizes below 254 in
 * one byte, else 254 + uint16 or 255 + uint32; doubles and 8-byte arrays aligned to 8, int arrays
 * to 4, counted from the message start) plus the maps plugin's Pigeon types from byte 129: an
 * enum as its index, a message as its toList() list.
 */
public final class CodecHolder implements MessageCodec {
    public static final CodecHolder codec = new CodecHolder();

    @Override
    public final ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        writeValue(stream, message);
        return ByteBuffer.wrap(stream.toByteArray());
    }

    @Override
    public final Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        message.order(ByteOrder.LITTLE_ENDIAN);
        Object value = readValue(message);
        if (message.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        return value;
    }

    private static void writeValue(ByteArrayOutputStream out, Object value) {
        if (value == null) {
            out.write(0);
        } else if (value instanceof Boolean) {
            out.write((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            out.write(3);
            writeNumber(out, ((Number) value).intValue(), 4);
        } else if (value instanceof Long) {
            out.write(4);
            writeNumber(out, (Long) value, 8);
        } else if (value instanceof Double || value instanceof Float) {
            out.write(6);
            align(out, 8);
            writeNumber(out, Double.doubleToLongBits(((Number) value).doubleValue()), 8);
        } else if (value instanceof CharSequence) {
            out.write(7);
            writeBytes(out, value.toString().getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[]) {
            out.write(8);
            writeBytes(out, (byte[]) value);
        } else if (value instanceof int[] || value instanceof long[] || value instanceof double[]) {
            int width = value instanceof int[] ? 4 : 8;
            int length = Array.getLength(value);
            out.write(value instanceof int[] ? 9 : value instanceof long[] ? 10 : 11);
            writeSize(out, length);
            align(out, width);
            for (int index = 0; index < length; index++) {
                Object item = Array.get(value, index);
                writeNumber(out, item instanceof Double ? Double.doubleToLongBits((Double) item)
                        : ((Number) item).longValue(), width);
            }
        } else if (value instanceof List) {
            List list = (List) value;
            out.write(12);
            writeSize(out, list.size());
            for (Object item : list) {
                writeValue(out, item);
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            out.write(13);
            writeSize(out, map.size());
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                writeValue(out, entry.getKey());
                writeValue(out, entry.getValue());
            }
        } else if (value instanceof PlatformRendererType) {
            out.write(129);
            writeValue(out, ((PlatformRendererType) value).ordinal());
        } else if (value instanceof LatLngMessage) {
            out.write(130);
            writeValue(out, ((LatLngMessage) value).toList());
        } else if (value instanceof MarkerMessage) {
            out.write(131);
            writeValue(out, ((MarkerMessage) value).toList());
        } else {
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
    }

    private static Object readValue(ByteBuffer in) {
        int type = in.get() & 0xff;
        switch (type) {
            case 0:
                return null;
            case 1:
                return Boolean.TRUE;
            case 2:
                return Boolean.FALSE;
            case 3:
                return in.getInt();
            case 4:
                return in.getLong();
            case 6:
                align(in, 8);
                return in.getDouble();
            case 7:
                return new String(readBytes(in), StandardCharsets.UTF_8);
            case 8:
                return readBytes(in);
            case 9:
            case 10:
            case 11: {
                int length = readSize(in);
                Object array = Array.newInstance(type == 9 ? int.class : type == 10 ? long.class : double.class, length);
                align(in, type == 9 ? 4 : 8);
                for (int index = 0; index < length; index++) {
                    Array.set(array, index, type == 9 ? (Object) in.getInt() : type == 10 ? (Object) in.getLong() : (Object) in.getDouble());
                }
                return array;
            }
            case 12: {
                int size = readSize(in);
                ArrayList<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(in));
                }
                return list;
            }
            case 13: {
                int size = readSize(in);
                HashMap<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    map.put(readValue(in), readValue(in));
                }
                return map;
            }
            case 129: {
                Object index = readValue(in);
                return index == null ? null : PlatformRendererType.values()[((Number) index).intValue()];
            }
            case 130:
                return LatLngMessage.fromList((List) readValue(in));
            case 131:
                return MarkerMessage.fromList((List) readValue(in));
            default:
                throw new IllegalArgumentException("Message corrupted");
        }
    }

    private static void writeSize(ByteArrayOutputStream out, int size) {
        if (size < 254) {
            out.write(size);
        } else if (size <= 0xffff) {
            out.write(254);
            out.write(size);
            out.write(size >>> 8);
        } else {
            out.write(255);
            writeNumber(out, size, 4);
        }
    }

    private static int readSize(ByteBuffer in) {
        int size = in.get() & 0xff;
        return size < 254 ? size : size == 254 ? in.getChar() : in.getInt();
    }

    private static void writeNumber(ByteArrayOutputStream out, long value, int length) {
        for (int index = 0; index < length; index++) {
            out.write((int) (value >>> (8 * index)));
        }
    }

    private static void writeBytes(ByteArrayOutputStream out, byte[] bytes) {
        writeSize(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static byte[] readBytes(ByteBuffer in) {
        byte[] bytes = new byte[readSize(in)];
        in.get(bytes);
        return bytes;
    }

    private static void align(ByteArrayOutputStream out, int alignment) {
        while (out.size() % alignment != 0) {
            out.write(0);
        }
    }

    private static void align(ByteBuffer in, int alignment) {
        int mod = in.position() % alignment;
        if (mod != 0) {
            in.position(in.position() + alignment - mod);
        }
    }
}

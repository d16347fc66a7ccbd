package codec;

import java.util.regex.Pattern;

public final class CodecUtil {
    // Numeric level parts of codec strings, such as "L93".
    public static final Pattern PATTERN = Pattern.compile("^\\D?(\\d+)$");
}

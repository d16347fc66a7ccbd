package encoders;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// A field's protobuf tag.
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoAnnotation {
    int tag();
}

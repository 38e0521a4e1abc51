package schema;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Internal;

import org.apache.xmlbeans.SchemaComponent;
import org.apache.xmlbeans.XmlBeans;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class SchemaUtils {
    /**
     * Only listA.getFloat(id) is written to out; the return value is just type + j.
     */
    public static int writeField(Internal.FloatList listA, int id, CodedOutputStream out, int type, int j) throws IOException {
        out.writeFloatNoTag(listA.getFloat(id));
        return type + j;
    }

    /**
     * For example, combineValues(3, 4, 5, 6) returns 3*4 + 5 + 6 = 23. Long overflow wraps
     * silently.
     */
    public static long combineValues(long factor, long baseId, long maxBinds, long baseParam) {
        return (factor * baseId) + maxBinds + baseParam;
    }

    public static SchemaComponent resolveType(Class<?> type, String typeSystemHandle, String name) {
        return XmlBeans.typeSystemForClassLoader(type.getClassLoader(), typeSystemHandle).resolveHandle(name);
    }

    /**
     * An id of zero counts as null: it throws the NullPointerException Kotlin gives for a null
     * parameter named name.
     */
    public static void ensureNotNull(int id, String name) {
        if (id == 0) {
            Intrinsics.checkNotNullParameter(null, name);
        }
    }
}

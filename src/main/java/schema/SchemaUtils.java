package schema;

import ai.r0;
import ai.x;

import ink.j_2;
import ink.u_2;

import java.io.IOException;

import qf.i_2;

public final class SchemaUtils {
    /**
     * Only listA.f(id) is written to out; the return value is just type + j.
     */
    public static int writeField(u_2 listA, int id, j_2 out, int type, int j) throws IOException {
        out.z(listA.f(id));
        return type + j;
    }

    /**
     * For example, combineValues(3, 4, 5, 6) returns 3*4 + 5 + 6 = 23. Long overflow wraps
     * silently.
     */
    public static long combineValues(long factor, long baseId, long maxBinds, long baseParam) {
        return (factor * baseId) + maxBinds + baseParam;
    }

    public static x resolveType(Class<?> type, String typeSystemHandle, String name) {
        return r0.f(type.getClassLoader(), typeSystemHandle).u(name);
    }

    /**
     * An id of zero counts as null. The exception is passed to i_2.l before it is thrown.
     */
    public static void ensureNotNull(int id, String name) {
        if (id == 0) {
            NullPointerException exception = new NullPointerException(i_2.k(name));
            i_2.l(i_2.class.getName(), exception);
            throw exception;
        }
    }
}

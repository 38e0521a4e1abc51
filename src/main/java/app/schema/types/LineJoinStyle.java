/*
 * String type restricted to three line-join values, round, bevel and miter, each paired with a
 * numeric code.
 */
package app.schema.types;

import ai.i0_2;
import ai.n0_2;
import ai.o2_2;

import schema.SchemaUtils;

public interface LineJoinStyle extends o2_2 {
    public static final i0_2 SCHEMA_TYPE = (i0_2) SchemaUtils.resolveType(LineJoinStyle.class, "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443", "");
    /**
     * Assigning this field from initialize makes its lookups part of the interface's
     * initialization; the stored true carries no further information.
     */
    public static final boolean initialized = initialize();

    // Looks up every value once so the value table is loaded together with the type.
    static boolean initialize() {
        n0_2.a_2 table = LineJoinEnum.valueTable;
        LineJoinEnum lineJoinEnum = (LineJoinEnum) table.b("round");
        LineJoinEnum lineJoinEnum2 = (LineJoinEnum) table.b("bevel");
        LineJoinEnum lineJoinEnum3 = (LineJoinEnum) table.b("miter");
        return true;
    }

    public static final class LineJoinEnum extends n0_2 {
        /**
         * Codes follow array order: 1 for round, 2 for bevel and 3 for miter. initialize looks up
         * these exact labels.
         */
        public static final n0_2.a_2 valueTable = new n0_2.a_2(new LineJoinEnum[]{new LineJoinEnum("round", 1), new LineJoinEnum("bevel", 2), new LineJoinEnum("miter", 3)});

        public LineJoinEnum(String str, int i) {
            super(str, i);
        }
    }
}

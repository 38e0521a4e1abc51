/*
 * String type with four enumerated entries coded 1 to 4, two of which are labelled true and false.
 */
package app.schema.types;

import ai.i0_2;
import ai.n0_2;
import ai.o2_2;

import schema.SchemaUtils;

public interface OptionalBoolean extends o2_2 {
    public static final i0_2 SCHEMA_TYPE = (i0_2) SchemaUtils.resolveType(OptionalBoolean.class, "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443", "");
    /**
     * This assignment runs initialize when the interface's static fields are set up; its result is
     * always true and is kept only to trigger those lookups.
     */
    public static final boolean initialized = initialize();

    // Looks up every value once so the value table is loaded together with the type.
    static boolean initialize() {
        n0_2.a_2 table = OptionalBooleanEnum.valueTable;
        OptionalBooleanEnum optionalBooleanEnum = (OptionalBooleanEnum) table.b("");
        OptionalBooleanEnum optionalBooleanEnum2 = (OptionalBooleanEnum) table.b("");
        OptionalBooleanEnum optionalBooleanEnum3 = (OptionalBooleanEnum) table.b("true");
        OptionalBooleanEnum optionalBooleanEnum4 = (OptionalBooleanEnum) table.b("false");
        return true;
    }

    public static final class OptionalBooleanEnum extends n0_2 {
        /**
         * Codes follow array position, so true is 3 and false is 4; initialize looks up the labels
         * in the same order as this array.
         */
        public static final n0_2.a_2 valueTable = new n0_2.a_2(new OptionalBooleanEnum[]{new OptionalBooleanEnum("", 1), new OptionalBooleanEnum("", 2), new OptionalBooleanEnum("true", 3), new OptionalBooleanEnum("false", 4)});

        public OptionalBooleanEnum(String str, int i) {
            super(str, i);
        }
    }
}

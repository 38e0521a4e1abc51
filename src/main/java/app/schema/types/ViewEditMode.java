/*
 * String type with three enumerated modes, view, edit and backwardCompatible, each tied to a
 * numeric code.
 */
package app.schema.types;

import ai.i0_2;
import ai.n0_2;
import ai.o2_2;

import schema.SchemaUtils;

public interface ViewEditMode extends o2_2 {
    public static final i0_2 SCHEMA_TYPE = (i0_2) SchemaUtils.resolveType(ViewEditMode.class, "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443", "");
    /**
     * Assigning this field from initialize makes its lookups part of the interface's
     * initialization; the stored true is the only result kept.
     */
    public static final boolean initialized = initialize();

    // Looks up every value once so the value table is loaded together with the type.
    static boolean initialize() {
        n0_2.a_2 table = ViewEditModeEnum.valueTable;
        ViewEditModeEnum viewEditModeEnum = (ViewEditModeEnum) table.b("view");
        ViewEditModeEnum viewEditModeEnum2 = (ViewEditModeEnum) table.b("edit");
        ViewEditModeEnum viewEditModeEnum3 = (ViewEditModeEnum) table.b("backwardCompatible");
        return true;
    }

    public static final class ViewEditModeEnum extends n0_2 {
        /**
         * Codes follow array order: view is 1, edit is 2 and backwardCompatible is 3. initialize
         * looks up the same three labels.
         */
        public static final n0_2.a_2 valueTable = new n0_2.a_2(new ViewEditModeEnum[]{new ViewEditModeEnum("view", 1), new ViewEditModeEnum("edit", 2), new ViewEditModeEnum("backwardCompatible", 3)});

        public ViewEditModeEnum(String str, int i) {
            super(str, i);
        }
    }
}

package schema;

import ai.i0_2;
import ai.n0_2;
import ai.o2_2;

public interface ConnectShape extends o2_2 {
    i0_2 TYPE_SYSTEM = (i0_2) SchemaUtils.resolveType(ConnectShape.class, "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443", "stconnecttype97adtype");

    /**
     * This field initializer makes initialize() run when ConnectShape is initialized.
     */
    boolean initialized = initialize();

    // Looks up each connect type constant once when the interface is initialized.
    static boolean initialize() {
        // The results are not kept, and the method always returns true.
        ConnectType typeA = (ConnectType) ConnectType.VALUES.b("none");
        ConnectType typeB = (ConnectType) ConnectType.VALUES.b("rect");
        ConnectType typeC = (ConnectType) ConnectType.VALUES.b("segments");
        ConnectType typeD = (ConnectType) ConnectType.VALUES.b("custom");
        return true;
    }

    final class ConnectType extends n0_2 {
        public static final n0_2.a_2 VALUES;

        static {
            // Ids run from 1 to 4 in declaration order. The names must match the strings used in
            // initialize().
            VALUES = new n0_2.a_2(new ConnectType[]{new ConnectType("none", 1), new ConnectType("rect", 2), new ConnectType("segments", 3), new ConnectType("custom", 4)});
        }

        public ConnectType(String type, int id){
            super(type, id);
        }
    }
}

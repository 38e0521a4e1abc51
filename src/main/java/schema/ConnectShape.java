/*
 * XMLBeans token type whose schema type is resolved by handle from the compiled type system, with
 * ConnectType listing its four allowed strings.
 */
package schema;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlToken;

public interface ConnectShape extends XmlToken {
    SchemaType TYPE_SYSTEM = (SchemaType) SchemaUtils.resolveType(ConnectShape.class, "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443", "stconnecttype97adtype");

    /**
     * Initializing this field runs initialize when the interface is first initialized, which also
     * loads the ConnectType table.
     */
    boolean initialized = initialize();

    // Looks up each connect type constant once when the interface is initialized.
    static boolean initialize() {
        ConnectType typeA = (ConnectType) ConnectType.VALUES.forString("none");
        ConnectType typeB = (ConnectType) ConnectType.VALUES.forString("rect");
        ConnectType typeC = (ConnectType) ConnectType.VALUES.forString("segments");
        ConnectType typeD = (ConnectType) ConnectType.VALUES.forString("custom");
        return true;
    }

    final class ConnectType extends StringEnumAbstractBase {
        public static final StringEnumAbstractBase.Table VALUES;

        static {
            // Each string is paired with an int code from 1 to 4 in array order, and
            // VALUES.forString maps a string back to its instance.
            VALUES = new StringEnumAbstractBase.Table(new ConnectType[]{new ConnectType("none", 1), new ConnectType("rect", 2), new ConnectType("segments", 3), new ConnectType("custom", 4)});
        }

        public ConnectType(String type, int id){
            super(type, id);
        }
    }
}

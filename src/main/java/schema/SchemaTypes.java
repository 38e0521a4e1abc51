/*
 * XMLBeans object type for a shape layout, with its schema type resolved by handle through
 * SchemaUtils. TypeCache holds a loader only softly, so the garbage collector may clear it.
 */
package schema;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SchemaTypeLoader;
import org.apache.xmlbeans.XmlObject;

import java.lang.ref.SoftReference;

public interface SchemaTypes extends XmlObject {
    SchemaType TYPE_SYSTEM = (SchemaType) SchemaUtils.resolveType(SchemaTypes.class, "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443", "ctshapelayoutbda4type");

    ShapeLayout getShapeLayout();

    void reset();

    final class TypeCache {
        public static SoftReference<SchemaTypeLoader> cache;
    }
}

package schema;

import ai.f2_2;
import ai.i0_2;
import ai.j0_2;

import java.lang.ref.SoftReference;

public interface SchemaTypes extends f2_2 {
    /**
     * Resolved once, when the interface is initialized.
     */
    i0_2 TYPE_SYSTEM = (i0_2) SchemaUtils.resolveType(SchemaTypes.class, "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443", "ctshapelayoutbda4type");

    ShapeLayout getShapeLayout();

    void reset();

    /**
     * The soft reference may be cleared under memory pressure.
     */
    final class TypeCache {
        public static SoftReference<j0_2> cache;
    }
}

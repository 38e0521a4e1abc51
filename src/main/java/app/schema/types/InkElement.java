/*
 * Element type with reset, save and validate, an id setter, and typed accessors for its style and
 * layout parts. SCHEMA_TYPE is resolved once, through SchemaUtils.resolveType, when the interface
 * initializes.
 */
package app.schema.types;

import ai.f2_2;
import ai.i0_2;
import ai.j0_2;

import java.lang.ref.SoftReference;

import schema.SchemaUtils;

public interface InkElement extends f2_2 {
    public static final i0_2 SCHEMA_TYPE = (i0_2) SchemaUtils.resolveType(InkElement.class, "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443", "");

    public static final class SchemaTypeCache {
        /**
         * Because the value is held through a SoftReference, the garbage collector may clear it,
         * so it can be null on any read.
         */
        public static SoftReference<j0_2> cachedType;
    }

    void reset();

    void save();

    void setId(String str);

    Resettable getStyle();

    VisibilityState getLayout();

    void validate();
}

package schema;

import org.apache.xmlbeans.XmlObject;

/**
 * Adds finishLayout and reset to the members inherited from XmlObject.
 */
public interface ShapeLayout extends XmlObject {
    void finishLayout();

    void reset();
}

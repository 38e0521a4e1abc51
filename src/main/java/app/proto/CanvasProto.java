package app.proto;

import h6.m.a_2;
import h6.m.g_2;
import ink.w_2;

// Static descriptors, each followed by its field accessor table.
public final class CanvasProto {

    /**
     * Unlike every other field here, this one is neither final nor part of a pair, so any code can
     * replace it at any time and readers see whatever was stored last.
     */
    public static g_2 defaultResolver;

    /**
     * Each a_2 field is directly followed by its own w_2.f_2 table. Keep the pairs adjacent when
     * adding or moving fields.
     */
    public static final a_2 pointDescriptor;
    public static final w_2.f_2 blendModeAccessorTable;
    public static final a_2 pathDescriptor;
    public static final w_2.f_2 pathAccessorTable;
    public static final a_2 pointerDescriptor;
    public static final w_2.f_2 pointerAccessorTable;
    public static final a_2 colorDescriptor;
    /**
     * Go by the type, not the name. STROKE_DEFAULT_INSTANCE, ROTATION_FIELD_NUMBER and
     * DELAY_FIELD_NUMBER are ordinary members of descriptor/table pairs like the camel-case
     * fields, not instances or numbers.
     */
    public static final w_2.f_2 STROKE_DEFAULT_INSTANCE;
    public static final a_2 colorDescriptor2;
    public static final w_2.f_2 STROKE_PARSER;
    public static final a_2 transformDescriptor;
    public static final w_2.f_2 ROTATION_FIELD_NUMBER;
    public static final a_2 keySlot07;
    public static final w_2.f_2 SCALE_FIELD_NUMBER;
    public static final a_2 blendDescriptor2;
    public static final w_2.f_2 boundsAccessorTable;
    public static final a_2 brushDescriptor;
    public static final w_2.f_2 brushAccessorTable;
    public static final a_2 TILT_DESCRIPTOR;
    public static final w_2.f_2 PARSER;
    public static final a_2 LayerDescriptor;
    public static final w_2.f_2 LayerAccessorTable;
    public static final a_2 DELAY_FIELD_NUMBER;
    public static final w_2.f_2 GroupAccessorTable;
    public static final a_2 LIFETIME_FIELD_NUMBER;
    public static final w_2.f_2 brushFieldTable;
    public static final a_2 maskDescriptor;
    public static final w_2.f_2 ANGLE_FIELD_ACCESSOR_TABLE;
    public static final a_2 OPACITY_DESCRIPTOR;
    public static final w_2.f_2 rootMessageAccessors;
    public static final a_2 SPACING_DESCRIPTOR;
    public static final w_2.f_2 sensorValuesMessageAccessors;
    public static final a_2 blendDescriptor;
    public static final w_2.f_2 blendAccessorTable;
    public static final a_2 BRUSH_DESCRIPTOR;
    public static final w_2.f_2 BRUSH_FIELD_ACCESSOR_TABLE;
    public static final a_2 DRAG_FIELD_NUMBER;
    public static final w_2.f_2 STROKE_MESSAGE_FIELD_ACCESSOR_TABLE;
    public static final a_2 BRUSH_DESCRIPTOR2;
    public static final w_2.f_2 BRUSH_FIELD_ACCESSOR_TABLE2;
    public static final a_2 maskDescriptor2;
    public static final w_2.f_2 MODE_FIELD_NUMBER;
    public static final a_2 fillDescriptor;
    public static final w_2.f_2 fillAccessorTable;
    public static final a_2 strokeDescriptor;
    public static final w_2.f_2 HARDNESS_FIELD_ACCESSOR_TABLE;
    public static final a_2 brushPropertiesMessage;
    public static final w_2.f_2 brushPropertiesAccessorTable;
    public static final a_2 canvasDescriptor;
    public static final w_2.f_2 FLOW_FIELD_ACCESSOR_TABLE;
    public static final a_2 groupDescriptor;
    public static final w_2.f_2 FLAGS_FIELD_NUMBER;
    public static final a_2 brushesMessage;
    public static final w_2.f_2 brushesMessageAccessors;
    public static final a_2 keySlot28;
    public static final w_2.f_2 sequenceAccessorTable;
    public static final a_2 gestureDescriptor;
    public static final w_2.f_2 gestureAccessorTable;
}

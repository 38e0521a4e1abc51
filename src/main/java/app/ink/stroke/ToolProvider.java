/*
 * Single-method contract that supplies the current BrushKind through getTool.
 */
package app.ink.stroke;

public interface ToolProvider {
    BrushKind getTool();
}

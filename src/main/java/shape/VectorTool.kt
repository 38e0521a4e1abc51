/*
 * Turns each pointer sample into a PathPoint with a size and rotation, and keeps polygon shapes
 * packed into one VectorBrush named after the tool. Subclasses supply the width range and may
 * override any of the three calculation steps, each of which falls back to computeStroke. The
 * active step is picked through currentCalculator, and setting it also updates size. The brush is
 * built from an array copy of shapes, so changes to the list reach path only after rebuildPath, as
 * resetShapes does.
 */
package shape

import android.graphics.Color
import app.brush.Brush
import app.brush.VectorBrush
import app.ink.NavigationStyleables
import app.ink.spline.FloatList
import app.ink.spline.PathPoint
import app.ink.spline.PointerData
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

abstract class VectorTool(val name: String) : FillHolder {

    @JvmField
    val shapes = ArrayList<Brush>()
    @JvmField
    var path: VectorBrush

    open var toolSize: ToolSize = ToolSize.StandardSize
    open var color = Color.BLACK
    open var size = 11

    /** How the tool's tip is filled; solid unless the tool says otherwise. */
    open val shapeKind: ShapeKind
        get() = ShapeKind.SolidKind.INSTANCE

    sealed class ToolSize {
        object StandardSize : ToolSize()
    }

    /**
     * The holders route calls through the open methods, so a subclass override of
     * calculateSecondary or calculateTertiary is what runs. As distinct instances, they also let
     * CalculatorObserver tell selections apart.
     */
    private inner class SecondaryCalculatorHolder : (PointerData?, PointerData, PointerData?) -> PathPoint {
        override fun invoke(first: PointerData?, current: PointerData, third: PointerData?): PathPoint {
            return calculateSecondary(first, current, third)
        }
    }

    private inner class TertiaryCalculatorHolder : (PointerData?, PointerData, PointerData?) -> PathPoint {
        override fun invoke(first: PointerData?, current: PointerData, third: PointerData?): PathPoint {
            return calculateTertiary(first, current, third)
        }
    }

    private inner class CalculatorObserver(initialValue: (PointerData?, PointerData, PointerData?) -> PathPoint) :

            ObservableProperty<(PointerData?, PointerData, PointerData?) -> PathPoint>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: (PointerData?, PointerData, PointerData?) -> PathPoint, newValue: (PointerData?, PointerData, PointerData?) -> PathPoint) {
            // Assigning secondaryCalculator sets size to 27, and assigning anything else,
            // including tertiaryCalculator again, sets 11. The holder does not override equals, so
            // the match is by identity.
            size = if (newValue == secondaryCalculator) 27 else 11
        }
    }

    private val secondaryCalculator = SecondaryCalculatorHolder()
    private val tertiaryCalculator = TertiaryCalculatorHolder()
    private val defaultCalculator: (PointerData?, PointerData, PointerData?) -> PathPoint = this::calculateDefault
    /**
     * ObservableProperty does not call afterChange for its initial value, so starting on
     * tertiaryCalculator leaves size at its field default of 11.
     */
    private val calculatorObserver = CalculatorObserver(tertiaryCalculator)
    var currentCalculator: (PointerData?, PointerData, PointerData?) -> PathPoint by calculatorObserver

    init {
        // Default brush: points on the unit circle
        val points = FloatList(16, false)
        // With 8 points the step is PI/4, so i = 0 gives (1, 0) and i = 2 gives about (0, 1).
        val step = 2 * PI / NUMBER_OF_POINTS
        for (i in 0 until NUMBER_OF_POINTS) {
            val angle = (i * step).toFloat()
            val x = cos(angle)
            val y = sin(angle)

            points.add(x)
            points.add(y)
        }
        shapes.add(Brush.Factory.createDefaultPolygon(points, 0f, 2))

        path = VectorBrush(NavigationStyleables.brushName(name), shapes.toTypedArray(), 1f)
    }

    abstract fun getMinWidth(): Float

    abstract fun getMaxWidth(): Float

    open fun calculateDefault(first: PointerData?, current: PointerData, third: PointerData?): PathPoint {
        return computeStroke(first, current, third)
    }

    open fun calculateSecondary(p1: PointerData?, current: PointerData, p3: PointerData?): PathPoint {
        return computeStroke(p1, current, p3)
    }

    open fun calculateTertiary(prev: PointerData?, current: PointerData, next: PointerData?): PathPoint {
        return computeStroke(prev, current, next)
    }

    /**
     * Last width produced by computeStroke, starting at 1.5. It is used whenever the speed
     * calculation yields null.
     */
    var strokeWidth = 1.5F
    /**
     * The local strokeWidth shadows the field, and the initial width passed in is the maximum
     * width. A non-null result becomes the point's size and is stored, while null reuses the
     * stored value. For example, null on the first sample gives 1.5, a later 4 gives 4 and stores
     * it, and a following null gives 4 again. Rotation is the angle to the previous sample, or 0
     * when none resolves.
     */
    fun computeStroke(prevInput: PointerData?, input: PointerData, nextInput: PointerData?): PathPoint {
        val initialStrokeWidth = getMaxWidth()
        val minStrokeWidth = getMinWidth()
        val maxStrokeWidth = getMaxWidth()
        val strokeWidth = PointerData.computeNormalizedSpeed(input, prevInput, nextInput, minStrokeWidth, maxStrokeWidth, initialStrokeWidth, 0f, 1000.0f, 2000.0f, 0)
        val angle = input.resolveAngle(prevInput) ?: 0F
        val newPoint = PathPoint(input.x, input.y)
        newPoint.size = strokeWidth ?: this.strokeWidth
        newPoint.rotation = angle
        if (strokeWidth != null) {
            this.strokeWidth = strokeWidth
        }
        return newPoint
    }

    fun rebuildPath(newName: String) {
        path = VectorBrush(newName, shapes.toTypedArray(), 1f)
    }

    /**
     * Clearing first stops repeated calls from piling up shapes. The list ends with exactly three
     * circle polygons of 8, 16 and 32 points, and path is rebuilt under the tool's brush name.
     */
    fun resetShapes() {
        shapes.clear()
        shapes.add(Brush.Factory.createDefaultPolygon(NavigationStyleables.circlePoints(8, 1f), 2F, 0))
        shapes.add(Brush.Factory.createDefaultPolygon(NavigationStyleables.circlePoints(16, 1f), 6F, 0))
        shapes.add(Brush.Factory.createDefaultPolygon(NavigationStyleables.circlePoints(32, 1f), 18F, 0))
        rebuildPath(NavigationStyleables.brushName(name))
    }

    companion object {
        private const val NUMBER_OF_POINTS = 8
    }


}

/*
 * Pairs an optional float with a unit; dip and percent each build a new Length and ignore the
 * receiver's own fields.
 */
package com.renreria.document.models.units

data class Length(val value: Float?, val unit: Units) : ValueObject() {

    fun dip(value: Float) = Length(value, Units.DIP)
    fun percent(value: Float) = Length(value, Units.PERCENT)

    enum class Units(val value: Int) {
        DIP(1), PERCENT(2), GC(3)
    }
}

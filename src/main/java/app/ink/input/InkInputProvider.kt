/*
 * An input-type entity with a mutable attribute map. Equality and hashing use the same three
 * values, id, inkInput and attributes, so equal objects hash alike.
 */
package app.ink.input

import androidx.navigation.m
import app.identity.EntityId
import app.identity.IdentifiedEntity
import app.ink.types.InputType
import java.util.Locale

class InkInputProvider(val inkInput: InputType) : IdentifiedEntity() {
    companion object {
        @JvmField
        val logger = m(0)
    }

    @JvmField
    var attributes = HashMap<String,String>()

    override fun equals(other: Any?): Boolean {
        if (null == other) return false
        else
        {
            val casted = other as InkInputProvider
            return this.id == casted.id && this.inkInput == casted.inkInput && this.attributes.equals(casted.attributes)
        }
    }

    override fun createId(): EntityId {
        logger.e("InkInputProvider")
        // Upper-casing uses the default locale, so the text passed here can differ between devices
        // for the same input type.
        logger.b(inkInput.toString().uppercase(Locale.getDefault()))
        logger.c(this.attributes)

        return logger.f()
    }

    override fun hashCode(): Int {
        var result = this.id.hashCode()

        result = 17 * result + this.inkInput.hashCode()
        result = 17 * result + this.attributes.hashCode()

        return result
    }
}

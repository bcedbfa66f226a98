/*
 * Delegates fragment properties to the arguments Bundle, so getValue and setValue read and write
 * the same key.
 */
package app.util

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A screen argument kept in the fragment's arguments, under the property's name, so it outlives recreation. */
class FragmentArgument : ReadWriteProperty<Fragment, Any?> {
    /**
     * Returns null when there are no arguments or the key is absent; renaming the property changes
     * the key.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): Any? = thisRef.arguments?.get(property.name)

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Any?) {
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        // bundleOf throws IllegalArgumentException for a value type that a Bundle cannot hold.
        arguments.putAll(bundleOf(property.name to value))
    }
}

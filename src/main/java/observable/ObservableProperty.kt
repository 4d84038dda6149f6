/*
 * A base delegate for a var property that keeps one value and lets subclasses hook writes. A write
 * first asks beforeChange, which may veto it; otherwise the value is stored and afterChange
 * receives the old and new values. The default hooks accept every change and do nothing.
 */
package observable

public abstract class ObservableProperty<V>(initialValue: V) : kotlin.properties.ReadWriteProperty<kotlin.Any?, V>
{
    private var value: V = initialValue

    public open fun afterChange(property: kotlin.reflect.KProperty<*>, oldValue: V, newValue: V)
    {
    }

    public open fun beforeChange(property: kotlin.reflect.KProperty<*>, oldValue: V, newValue: V): Boolean
    {
        return true
    }

    public override fun getValue(thisRef: kotlin.Any?, property: kotlin.reflect.KProperty<*>): V
    {
        return value
    }

    public override fun setValue(thisRef: kotlin.Any?, property: kotlin.reflect.KProperty<*>, value: V)
    {
        val oldValue = this.value
        // A vetoed change leaves the stored value untouched
        if (!beforeChange(property, oldValue, value))
        {
            return
        }
        this.value = value
        // afterChange runs after the value is stored, so reading the property inside it returns
        // the new value.
        afterChange(property, oldValue, value)
    }

    public override fun toString(): kotlin.String
    {
        return "ObservableProperty(value=" + value + ")"
    }
}

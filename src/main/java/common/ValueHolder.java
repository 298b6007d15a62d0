/*
 * Holds a single mutable object reference, which starts as null under the no-argument constructor
 * and is replaced through the setter.
 */
package common;

public class ValueHolder {
    private Object value;

    public ValueHolder()
    {
        this(null);
    }
    public Object getValue() {
        return this.value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public ValueHolder(Object value) {
        this.value = value;
    }
    public Object getItem(int index){
        return null;
    }
}

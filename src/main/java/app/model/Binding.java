/*
 * Pairs a ResultStatus with a value of any type; the no-argument constructor leaves both null.
 */
package app.model;

public class Binding {

    private ResultStatus target;

    private Object value;


    public Binding() {
    }

    public Binding(ResultStatus target, Object value) {
        this.target = target;
        this.value = value;
    }
}

/*
 * Single-method callback that signals an action has completed.
 */
package sunrise.wangpos;

public interface ActionCallback {

    public void onComplete();

}

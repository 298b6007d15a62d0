/*
 * Adds access to the id hint, matching the hint that ExpandableHelper stores and saves.
 */
package ui.expand;

import androidx.annotation.IdRes;

public interface ExpandableWithIdHint extends Expandable {

    void setExpandedComponentIdHint(@IdRes int id);

    @IdRes
    int getExpandedComponentIdHint();

}

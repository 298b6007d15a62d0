package ui.expand;

import j.d0_2;

/**
 * Adds an id hint, which ExpandableHelper stores and saves with its state.
 */
public interface ExpandableWithIdHint extends Expandable {

    void setExpandedComponentIdHint(@d0_2 int id);

    @d0_2
    int getExpandedComponentIdHint();

}

/*
 * Implementations passed to ExpandableHelper must also be Views, because the helper casts them to
 * View.
 */
package ui.expand;

public interface Expandable {

    boolean isExpanded();
    boolean setExpanded(boolean expanded);
}

package menu;

/**
 * The top of a menu tree; only its sub-menus are shown.
 */
public class RootMenu extends MenuNode {

    public RootMenu(String title) {
        super("", title);
    }

    @Override
    public boolean isRoot() {
        return true;
    }
}

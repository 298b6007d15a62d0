package menu;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu entry: its code (up to five digits), its title and its sub-menus; a leaf is what the
 * user finally selects.
 */
public class MenuNode {

    private final String code;
    private final String title;
    private final List<MenuNode> subMenu = new ArrayList<>();

    public MenuNode(String code, String title) {
        this.code = code;
        this.title = title;
    }

    public MenuNode addSubMenu(MenuNode node) {
        subMenu.add(node);
        return this;
    }

    public List<MenuNode> getSubMenu() {
        return subMenu;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLeaf() {
        return subMenu.isEmpty();
    }

    public boolean isRoot() {
        return false;
    }
}

// Stand-in for AppCompat SubMenuBuilder (not served here): a submenu under a parent menu's item.
package menu;

public class SubMenuModel extends MenuModel {
    public final MenuModel parent;
    public final Item item;

    public SubMenuModel(MenuModel parent, int itemId) {
        this.parent = parent;
        this.item = new Item(itemId);
    }

    public MenuModel getRootMenu() {
        return parent instanceof SubMenuModel ? ((SubMenuModel) parent).getRootMenu() : parent;
    }

    // The item that opens this submenu.
    public static final class Item {
        public final int id;

        Item(int id) {
            this.id = id;
        }
    }
}

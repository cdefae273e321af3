/*
 * Holds a label and an int picture value for one menu row; the constructor sets both, and the
 * setters can replace them.
 */
package belrozo.livestreetview;

public class RowItem {
    private String menuLabel;
    private int menuPic;

    public RowItem(String menuLabel, int menuPic) {
        this.menuLabel = menuLabel;
        this.menuPic = menuPic;
    }

    public String getMenuLabel() {
        return menuLabel;
    }

    public void setMenuLabel(String menuLabel) {
        this.menuLabel = menuLabel;
    }

    public int getMenuPic() {
        return menuPic;
    }

    public void setMenuPic(int menuPic) {
        this.menuPic = menuPic;
    }
}

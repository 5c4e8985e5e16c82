/*
 * A tab label plus a selection flag that starts false and is changed by TabAdapter.selectItem().
 */
package landavio.com.dsjdfrkv.entity;

public class TabModel {
    private String name;
    private boolean selected;

    public TabModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

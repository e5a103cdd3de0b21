package model;

/**
 * One row of the language pickers: the name shown, the language code saved on Done, whether the
 * row is the picked one, and its flag drawable.
 */
public class LanguageItem {
    private String title;

    private String code;

    private boolean selected;

    private Integer iconResId;

    public LanguageItem() {
    }

    public LanguageItem(String title, String code, boolean selected, int iconResId) {
        this.title = title;
        this.code = code;
        this.selected = selected;
        this.iconResId = iconResId;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Integer getIconResId() {
        return iconResId;
    }
}

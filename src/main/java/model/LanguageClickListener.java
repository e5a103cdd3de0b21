package model;

/**
 * Told by the language list which row the user tapped.
 */
public interface LanguageClickListener {
    void onLanguageSelected(LanguageItem item);
}

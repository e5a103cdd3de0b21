/*
 * Stores a chosen language code in the "MY_PRE" preferences and applies it as the process default
 * locale and to the context's resource configuration. applyLocale both applies and persists a
 * code, and applySavedLanguage reapplies whatever getSavedLanguage returns. The singleton keeps
 * the last applied locale in currentLocale.
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.ArrayList
import java.util.Locale

object LocaleManager {

    private var currentLocale: Locale? = null

    fun getSupportedLanguages(context: Context): List<String> {
        val preferences = context.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE)

        // The supported set is fixed at these five codes.
        val supportedLanguages = ArrayList<String>()
        supportedLanguages.add("en")
        supportedLanguages.add("fr")
        supportedLanguages.add("pt")
        supportedLanguages.add("es")
        supportedLanguages.add("hi")

        return supportedLanguages
    }

    fun saveLanguage(context: Context, selected: String?) {
        putLanguagePreference(context, selected)
    }

    fun applyLocale(lang: String?, context: Context) {

        // An empty code returns early and leaves the configuration and stored preference
        // unchanged.
        if (lang.equals("", true)) return
        val configuration = Configuration()
        currentLocale = lang?.let { Locale(it) }

        // Persisting here means every applied language becomes the one getSavedLanguage returns
        // next time.
        saveLanguage(context, lang)

        currentLocale?.let {
            Locale.setDefault(it)
        }
        configuration.locale = currentLocale
        context.resources.updateConfiguration(
            configuration,
            context.resources.displayMetrics
        )
    }

    fun applySavedLanguage(context: Context) {
        val savedLanguage = getSavedLanguage(context)
        if (savedLanguage == "") {
            //No saved locale exists, so use the current default one
            val configuration = Configuration()

            val locale: Locale = Locale.getDefault()
            Locale.setDefault(locale)
            configuration.locale = locale
            context.resources.updateConfiguration(
                configuration, context.resources.displayMetrics
            )
        } else {
            //Locale already been saved, load that instead of creating a new one
            applyLocale(savedLanguage, context)
        }
    }

    fun getSavedLanguage(context: Context): String? {
        val preferences = context.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE)
        val language = Locale.getDefault().displayLanguage
        val configuration = Resources.getSystem().configuration
        // The fallback follows the system's first locale, not the app's: with system "de" and
        // nothing stored the result is "en", with system "fr" it is "fr", and a stored value
        // overrides both.
        val locale = configuration.locales.get(0)
        val systemLanguage = locale.language
        return if (!getSupportedLanguages(context).contains(systemLanguage))
            preferences.getString("KEY_LANGUAGE", "en")
        else preferences.getString("KEY_LANGUAGE", systemLanguage)
    }

    fun putLanguagePreference(context: Context, lang: String?) {
        // Null or empty codes are skipped so an earlier choice is kept, and apply() writes the
        // value asynchronously.
        if (lang != null && lang != "") {
            val preferences = context.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putString("KEY_LANGUAGE", lang).apply()
        }
    }
}

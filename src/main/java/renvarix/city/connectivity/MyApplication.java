/*
 * Chooses the app language at process start and applies it before any screen loads, then starts
 * listening for connectivity changes. A stored en or de is used as is; when the stored text is
 * "null", the device language decides. That device language is kept only if it is en or de,
 * otherwise English is used, and the result is saved. The choice becomes both the JVM default
 * locale and the locale of the base resources. A static instance serves getInstance, and
 * setConnectivityListener passes a listener to InternetCheck through a static field.
 */
package renvarix.city.connectivity;

import android.app.Application;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import java.util.Locale;

import renvarix.city.sharedpreference.SharedPreference;

public class MyApplication extends Application {
    private static MyApplication mInstance;
    SharedPreference sharedPreference;
    String language;
    String languageToLoad, deviceLanguage;

    @Override
    public void onCreate() {
        super.onCreate();

        mInstance = this;
        sharedPreference = new SharedPreference();

        language = sharedPreference.getLanguage(getApplicationContext());
        if (language.equalsIgnoreCase("null")) {
            deviceLanguage = Locale.getDefault().getLanguage();
            if (deviceLanguage.equalsIgnoreCase("en")) {
                sharedPreference.saveLanguage(getApplicationContext(), deviceLanguage);
                languageToLoad = deviceLanguage;
            } else if (deviceLanguage.equalsIgnoreCase("de")) {
                sharedPreference.saveLanguage(getApplicationContext(), deviceLanguage);
                languageToLoad = deviceLanguage;
            } else {
                languageToLoad = "en";
                sharedPreference.saveLanguage(getApplicationContext(), "en");
            }
        } else if (language.equalsIgnoreCase("en")) {
            languageToLoad = "en";
        } else if (language.equalsIgnoreCase("de")) {
            languageToLoad = "de";
        } else {
            // Any other stored value loads English but is left in storage unchanged.
            languageToLoad = "en";
        }

        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration,
                getBaseContext().getResources().getDisplayMetrics());
        // The receiver is registered in code and is not unregistered here, so it stays active for
        // as long as the process runs.
        registerReceiver(new InternetCheck(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized MyApplication getInstance() {
        // Returns null until onCreate has run.
        return mInstance;
    }

    public void setConnectivityListener(InternetCheck.ConnectivityReceiverListener listener) {
        // One static field holds the listener for every caller, so each call replaces the previous
        // listener.
        InternetCheck.connectivityReceiverListener = listener;
    }

}

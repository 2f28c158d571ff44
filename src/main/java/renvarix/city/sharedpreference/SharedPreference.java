/*
 * Persists a chosen language code and a single operator service object in two separate private
 * preference files. The object is serialized to a JSON string with Gson on save and parsed back on
 * read. Each save overwrites the previous value under its one key.
 */
package renvarix.city.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import renvarix.city.model.detailscreenmodel.OperatorServiceModel;

public class SharedPreference {

    public static final String PREFS_NAME = "language";
    public static final String PREFS_KEY = "language_key";
    public static final String PREFS_NAME_OPERATOR_SERVICE = "operatorService";
    public static final String PREFS_KEY_OPERATOR_SERVICE = "operator_key";

    public void saveLanguage(Context context, String languageCode){
        SharedPreferences preference = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putString(PREFS_KEY, languageCode);
        // commit writes synchronously, so a getLanguage call made right after this returns the new
        // code.
        editor.commit();
    }

    public String getLanguage(Context context){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // With nothing saved, this returns the four-letter text "null", not a Java null, so
        // callers must compare against that text.
        return prefs.getString(PREFS_KEY,"null");
    }

    public void saveOperatorService(Context context, OperatorServiceModel operatorServiceModel){
        SharedPreferences preference = context.getSharedPreferences(PREFS_NAME_OPERATOR_SERVICE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        Gson gson = new Gson();
        String json = gson.toJson(operatorServiceModel);
        // Replaces any earlier service, so only the most recent one is kept.
        editor.putString(PREFS_KEY_OPERATOR_SERVICE, json);
        editor.commit();
    }

    public OperatorServiceModel getOperatorService(Context context){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME_OPERATOR_SERVICE, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // A missing entry defaults to the JSON literal null, which Gson parses to a Java null, so
        // callers get null before the first save.
        String json = prefs.getString(PREFS_KEY_OPERATOR_SERVICE,"null");
        return gson.fromJson(json, OperatorServiceModel.class);
    }
}

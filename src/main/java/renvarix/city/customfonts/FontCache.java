/*
 * Loads fonts from app assets by path and keeps each in a static map, so views asking for the same
 * file share one Typeface.
 */
package renvarix.city.customfonts;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCache {

    private static HashMap<String, Typeface> fontCache = new HashMap<>();

    public static Typeface getTypeface(String fontName, Context context) {
        Typeface typeface = fontCache.get(fontName);

        // A failed load returns null and is not cached, so the next request tries again.
        if (typeface == null) {
            try {
                typeface =  Typeface.createFromAsset(context.getAssets(), fontName);
            }
            catch (Exception e) {
                return null;
            }

           fontCache.put(fontName, typeface);
        }

        return typeface;
    }

}

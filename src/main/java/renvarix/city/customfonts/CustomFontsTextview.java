/*
 * Same as the semibold view but with the regular Source Sans Pro font, applied in every
 * constructor through FontCache.
 */
package renvarix.city.customfonts;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CustomFontsTextview extends AppCompatTextView {

    public CustomFontsTextview(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public CustomFontsTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public CustomFontsTextview(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {


        // If FontCache returns null after a failed load, setTypeface(null) keeps the platform
        // default typeface.
        setTypeface(FontCache.getTypeface("fonts/SourceSansPro-Regular.ttf", context));
    }
}

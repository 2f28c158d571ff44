/*
 * A text view that sets the semibold Source Sans Pro font from assets in every constructor, so
 * views made in code and views inflated from XML look the same. The typeface comes from FontCache,
 * which reuses a font once it has been loaded.
 */
package renvarix.city.customfonts;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CustomFontsSemiBoldTextview extends AppCompatTextView {

    public CustomFontsSemiBoldTextview(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public CustomFontsSemiBoldTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public CustomFontsSemiBoldTextview(Context context, AttributeSet attrs,
                                       int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        setTypeface(FontCache.getTypeface("fonts/SourceSansPro-Semibold.ttf", context));
    }
}

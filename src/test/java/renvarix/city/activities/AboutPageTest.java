/*
 * Checks the about screen's links in two ways: opened from the home screen with English saved, and
 * started directly with German saved. In both, each of the six link views must start a view intent
 * for its expected address. With activity checking on, a tap that no app can handle starts nothing
 * and shows the toast.
 */
package renvarix.city.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import renvarix.city.AppTestBase;
import renvarix.city.R;
import renvarix.city.constant.ConstantVariableValues;
import renvarix.city.sharedpreference.SharedPreference;

@RunWith(RobolectricTestRunner.class)
public class AboutPageTest extends AppTestBase {

    /**
     * The order matches the address arguments of assertOpens, so the i-th id is paired with the
     * i-th address: website, imprint, privacy, help, terms, Facebook.
     */
    private static final int[] LINKS = {R.id.textWebsite, R.id.textImprint, R.id.textPrivacy,
            R.id.textHelp, R.id.textTerms, R.id.textFacebook};

    @Test
    public void aboutLinksOpenInBrowser() {
        HomeScreenActivity home = launch().get();
        home.findViewById(R.id.textAbout).performClick();
        AboutPageActivity about = next(home, AboutPageActivity.class).get();
        assertOpens(about, ConstantVariableValues.WEBSITE_ENGLISH, ConstantVariableValues.CONTACT_ENGLISH,
                ConstantVariableValues.PRIVACY_POLICY_ENGLISH, ConstantVariableValues.HELP,
                ConstantVariableValues.TOS, ConstantVariableValues.FACEBOOK);
        about.findViewById(R.id.imageviewBackButton).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void germanLinksWithGermanSaved() {
        // Saved before the screen is built, because the activity reads the language only in
        // onCreate.
        new SharedPreference().saveLanguage(RuntimeEnvironment.getApplication(), "de");
        assertOpens(open(), ConstantVariableValues.WEBSITE_GERMAN, ConstantVariableValues.CONTACT_GERMAN,
                ConstantVariableValues.PRIVACY_POLICY_GERMAN, ConstantVariableValues.HELP,
                ConstantVariableValues.TOS, ConstantVariableValues.FACEBOOK);
    }

    @Test
    public void noBrowserShowsToast() {
        // With activity checking on, startActivity throws when no app resolves the intent, as on a
        // device without a browser.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AboutPageActivity about = open();
        about.findViewById(R.id.textPrivacy).performClick();
        assertNull(shadowOf(about).getNextStartedActivity());
        assertEquals("No app found to open this link", ShadowToast.getTextOfLatestToast());
    }

    private static AboutPageActivity open() {
        // Built without any intent extras, since the about screen reads only the saved language.
        return Robolectric.buildActivity(AboutPageActivity.class).setup().get();
    }

    private static void assertOpens(AboutPageActivity about, String... urls) {
        for (int i = 0; i < LINKS.length; i++) {
            about.findViewById(LINKS[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click's intent is
            // checked on its own.
            Intent intent = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            // The expected address is parsed the same way the activity parses it, so the two Uri
            // objects compare equal only when the strings match.
            assertEquals(Uri.parse(urls[i]), intent.getData());
        }
    }
}

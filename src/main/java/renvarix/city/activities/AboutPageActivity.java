/*
 * Opens the about screen's outside links in whatever app handles a view intent, and closes the
 * screen from its back button. The language is read once in onCreate. It picks the English or
 * German address for the website, imprint and privacy policy, while help, terms and Facebook use
 * the same address in either language. Every registered view shares the one onClick, which maps
 * the view id to an address and starts an ACTION_VIEW intent. If no app can open the address, a
 * short toast is shown instead.
 */
package renvarix.city.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import renvarix.city.R;
import renvarix.city.constant.ConstantVariableValues;
import renvarix.city.sharedpreference.SharedPreference;

/**
 * Lists the about links. Website, imprint and privacy policy open in the saved language; help,
 * terms and Facebook have one address each.
 */
public class AboutPageActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set once in onCreate. A saved language equal to "en", ignoring case, selects the English
     * addresses, and any other value selects the German ones. A change saved while the screen is
     * open takes effect only when the screen is created again.
     */
    boolean english;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        english = new SharedPreference().getLanguage(getApplicationContext()).equalsIgnoreCase("en");
        findViewById(R.id.imageviewBackButton).setOnClickListener(this);
        findViewById(R.id.textWebsite).setOnClickListener(this);
        findViewById(R.id.textImprint).setOnClickListener(this);
        findViewById(R.id.textPrivacy).setOnClickListener(this);
        findViewById(R.id.textHelp).setOnClickListener(this);
        findViewById(R.id.textTerms).setOnClickListener(this);
        findViewById(R.id.textFacebook).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String url;
        // Only the six link views and the back button are registered in onCreate, so the default
        // branch serves the back button.
        switch (view.getId()) {
            case R.id.textWebsite:
                url = english ? ConstantVariableValues.WEBSITE_ENGLISH : ConstantVariableValues.WEBSITE_GERMAN;
                break;
            case R.id.textImprint:
                url = english ? ConstantVariableValues.CONTACT_ENGLISH : ConstantVariableValues.CONTACT_GERMAN;
                break;
            case R.id.textPrivacy:
                url = english ? ConstantVariableValues.PRIVACY_POLICY_ENGLISH : ConstantVariableValues.PRIVACY_POLICY_GERMAN;
                break;
            case R.id.textHelp:
                url = ConstantVariableValues.HELP;
                break;
            case R.id.textTerms:
                url = ConstantVariableValues.TOS;
                break;
            case R.id.textFacebook:
                url = ConstantVariableValues.FACEBOOK;
                break;
            default:
                onBackPressed();
                return;
        }
        try {
            // When no installed app matches the intent, startActivity throws
            // ActivityNotFoundException, and this catch turns that into a toast instead of a
            // crash.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(AboutPageActivity.this, getResources().getString(R.string.noApplication), Toast.LENGTH_SHORT).show();
        }
    }
}

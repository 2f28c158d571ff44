/*
 * Holds app-wide static values. The route cities and selected date start as null, and the rest are
 * fixed web addresses, most in English and German pairs plus single help, terms and social-page
 * entries. None of them is final, so any code can reassign them.
 */
package renvarix.city.constant;

public class ConstantVariableValues {
    public static String DEPARTURE_CITY;
    public static String DESTINATION_CITY;
    public static Long SELECTED_DATE_IN_TIMESTAMP;
    public static String WEBSITE_ENGLISH="https://en.rideshare.example/";
    public static String WEBSITE_GERMAN="https://www.rideshare.example/";
    public static String CONTACT_ENGLISH="https://en.rideshare.example/imprint";
    public static String CONTACT_GERMAN="https://www.rideshare.example/impressum";
    public static String PRIVACY_POLICY_ENGLISH="https://en.rideshare.example/privacy";
    public static String PRIVACY_POLICY_GERMAN="https://www.rideshare.example/datenschutz";
    public static String HELP="https://www.tripportal.example/faq?menu=hilfe";
    public static String TOS="https://www.tripportal.example/agb?menu=hilfe";
    public static String FACEBOOK="https://de-de.facebook.com/rideshareexample";
}

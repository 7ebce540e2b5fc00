/*
 * Gathers static helpers for an Android app: building display lists, checking and reformatting
 * text, converting screen units, probing display density and network state, and opening an
 * encrypted Realm database. buildCountryCodeList and buildSettingsList turn model objects into row
 * lists with section headers. The settings list is kept in a static field, so a later call with a
 * null profile returns the list built last. The Realm methods share one SharedPrefs key holding
 * the encryption key: getSamsungHealthRealmConfig creates it on first use, and
 * recreateRealmSHealthConfig replaces it after the database file has been deleted. The screen and
 * density helpers read EurekaApplication.appContext, so that field must be set before they are
 * called.
 */
package edu.renvedex.eureka.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.PhoneNumberUtils;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.causes.AvailableStudy;
import edu.renvedex.eureka.pojos.users.profile.Profile;
import edu.renvedex.eureka.pojos.users.studies.Study;
import edu.renvedex.eureka.pojos.verification_phones.CountryCode;
import edu.renvedex.eureka.realm.SamsungHealthModule;

import app.listeners.SharedPrefsReader;
import app.settings.listeners.SettingsItem;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmMigrationNeededException;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import migration.SamsungHealthRealmMigration;

/**
 * Holds only static members and keeps no per-instance state.
 */
public final class Utils {

  /**
   * Lookup table for bytesToHex; a nibble value from 0 to 15 indexes straight to its uppercase hex
   * digit.
   */
  private final static char[] hexArray = "0123456789ABCDEF".toCharArray();
  /**
   * Shared by every buildSettingsList call and rebuilt only when a profile is given; it stays null
   * until the first successful build.
   */
  private static ArrayList<SettingsItem> mSettingsItemList;

  public static ArrayList<CountryCode> buildCountryCodeList(final Context context, List<CountryCode> countryCodesList) {

    ArrayList<CountryCode> customCountryCodesList = new ArrayList<>();
    // Starts at 65, ASCII 'A', and rises by one for each new section, so the section letter comes
    // from this counter and not from the country's name.
    int asciiNumber = 65;
    CountryCode defaultCountryCode = null;


    // Both branches pick the first entry whose ISO code is "US", or null when there is none;
    // streams need API 24.
    if (android.os.Build.VERSION.SDK_INT < 24) {

      for (CountryCode countryCode : countryCodesList) {
        if (countryCode.getIsoCode().equals("US")) {
          defaultCountryCode = countryCode;
          break;
        }
      }

    } else {

      defaultCountryCode = countryCodesList.stream().filter(countryCode -> countryCode.getIsoCode().equals("US")).findFirst().orElse(null);
    }

    // This is the letter to display for the section header. Add the row with the star
    customCountryCodesList.add(new CountryCode(Character.toString((char) 9733), 1));
    // Now put USA to the top of the list
    customCountryCodesList.add(defaultCountryCode);
    // Now add the letter for the section after USA
    customCountryCodesList.add(new CountryCode(Character.toString((char) asciiNumber), 1));

    // The input must be sorted by name so that the trigger codes below appear in the order of the
    // letters they open; the counter only moves forward, so any other order would label sections
    // wrongly.
    for (int i = 0; i < countryCodesList.size(); i++) {

      // If this item starts a new section
      if (countryCodesList.get(i).getIsoCode().equals("BS") || countryCodesList.get(i).getIsoCode().equals("KH") ||
              countryCodesList.get(i).getIsoCode().equals("DK") || countryCodesList.get(i).getIsoCode().equals("EC") ||
              countryCodesList.get(i).getIsoCode().equals("FK") || countryCodesList.get(i).getIsoCode().equals("GA") ||
              countryCodesList.get(i).getIsoCode().equals("HT") || countryCodesList.get(i).getIsoCode().equals("IS") ||
              countryCodesList.get(i).getIsoCode().equals("JM") || countryCodesList.get(i).getIsoCode().equals("KZ") ||
              countryCodesList.get(i).getIsoCode().equals("LA") || countryCodesList.get(i).getIsoCode().equals("MO") ||
              countryCodesList.get(i).getIsoCode().equals("NA") || countryCodesList.get(i).getIsoCode().equals("OM") ||
              countryCodesList.get(i).getIsoCode().equals("PK") || countryCodesList.get(i).getIsoCode().equals("QA") ||
              countryCodesList.get(i).getIsoCode().equals("RE") || countryCodesList.get(i).getIsoCode().equals("BL") ||
              countryCodesList.get(i).getIsoCode().equals("TW") || countryCodesList.get(i).getIsoCode().equals("UG") ||
              countryCodesList.get(i).getIsoCode().equals("VU") || countryCodesList.get(i).getIsoCode().equals("WF") ||
              countryCodesList.get(i).getIsoCode().equals("YE") || countryCodesList.get(i).getIsoCode().equals("ZM")) {


        // No section is opened for X, so YE adds two. Trace: BS gives 66 'B', each later trigger
        // adds one up to WF at 87 'W', then YE gives 89 'Y' and ZM gives 90 'Z'.
        if (countryCodesList.get(i).getIsoCode().equals("YE")) {
          asciiNumber += 1;
        }
        asciiNumber += 1;
        // Add the country code section header
        customCountryCodesList.add(new CountryCode(Character.toString((char) asciiNumber), 1));
        // Hide the divider of the previous country
        countryCodesList.get(i - 1).setHideRowDivider(true);
        // Add the country
        customCountryCodesList.add(countryCodesList.get(i));

      } else if (countryCodesList.get(i).getName().equals("AKROTIRI")) {

        // Add the section header for the remaining entries
        customCountryCodesList.add(new CountryCode(context.getString(R.string.country_code_other), 1));
        // Hide the divider of the previous country
        countryCodesList.get(i - 1).setHideRowDivider(true);
        // Add the Akrotiri entry
        customCountryCodesList.add(countryCodesList.get(i));

      } else {

        // All other entries are countries, add them to the list
        customCountryCodesList.add(countryCodesList.get(i));
      }
    }

    // Hide the last row divider
    customCountryCodesList.get(customCountryCodesList.size() - 1).setHideRowDivider(true);

    return customCountryCodesList;
  }

  /**
   * Builds rows in four sections. A first argument of 1 with NONE appears on each header row, and
   * 0 on each actionable row.
   */
  public static ArrayList<SettingsItem> buildSettingsList(final Context context, Profile profile) {

    boolean isAnonymityMaintained = SharedPrefsReader.readBoolean("anonym_identity");
    boolean isShareAllowed = SharedPrefsReader.readBoolean("share_data");
    String allowNewFeaturesNotifications = SharedPrefs.getInstance().getString("ALLOW_NEW_FEATURES_NOTIFICATIONS");
    String allowNewStudiesNotifications = SharedPrefs.getInstance().getString("ALLOW_NEW_STUDIES_NOTIFICATIONS");

    // With a null profile nothing is rebuilt and the earlier list is returned, or null if none was
    // ever built.
    if (profile != null) {

      mSettingsItemList = new ArrayList<>();

      mSettingsItemList.add(new SettingsItem(1, context.getString(R.string.basic_info), "", SettingsActions.NONE));
      mSettingsItemList.add(new SettingsItem(0, context.getString(R.string.name), profile.getFirstName() + " " + profile.getLastName(), SettingsActions.EDIT_NAME));
      String phone = context.getString(R.string.all_no_phone);
      if (profile.getPhoneNumber() != null && !profile.getPhoneNumber().isEmpty()) {
        phone = PhoneNumberUtils.formatNumber(profile.getPhoneNumber(), Locale.getDefault().getCountry());
      }
      mSettingsItemList.add(new SettingsItem(0, context.getString(R.string.phone), phone, SettingsActions.EDIT_PHONE));
      mSettingsItemList.add(new SettingsItem(0, context.getString(R.string.email), profile.getEmail(), SettingsActions.EDIT_EMAIL));
      mSettingsItemList.add(new SettingsItem(0, context.getString(R.string.all_password), context.getString(R.string.edit_password), SettingsActions.EDIT_PASSWORD));
      mSettingsItemList.add(new SettingsItem(0, context.getString(R.string.addresses), "", SettingsActions.EDIT_ADDRESS));

      mSettingsItemList.add(new SettingsItem(1, context.getString(R.string.connections), "", SettingsActions.NONE));
      mSettingsItemList.add(new SettingsItem(0, context.getString(R.string.accounts), "", SettingsActions.EDIT_ACCOUNTS));
      mSettingsItemList.add(new SettingsItem(0, context.getString(R.string.devices), "", SettingsActions.EDIT_DEVICES));
      // The subtitle joins two optional labels with a space, so with both settings off it is a
      // single space, and with only features on it begins with a space.
      mSettingsItemList.add(new SettingsItem(0, context.getString(R.string.notifications), (allowNewStudiesNotifications.equals("1") ? context.getString(R.string.all_new_studies) : "") + " " + (allowNewFeaturesNotifications.equals("1") ? context.getString(R.string.all_new_features) : ""), SettingsActions.EDIT_NOTIFICATIONS));
      // The sharing row is left out while an exclusive study is flagged, so the row count can vary
      // by one.
      if (!SharedPrefs.getInstance().getBoolean("exclusive_study_present")) {
        mSettingsItemList.add(new SettingsItem(0, context.getString(R.string.sharing), (isAnonymityMaintained && isShareAllowed ? context.getString(R.string.all_connected) : context.getString(R.string.all_disconnected)), SettingsActions.EDIT_SHARING));
      }

      mSettingsItemList.add(new SettingsItem(1, context.getString(R.string.settings_consents), "", SettingsActions.NONE));
      mSettingsItemList.add(new SettingsItem(0, context.getString(R.string.settings_eureka_platform), "", SettingsActions.OPEN_EUREKA_PRIVACY_POLICY));
      mSettingsItemList.add(new SettingsItem(0, context.getString(R.string.settings_studies), "", SettingsActions.OPEN_STUDIES_JOINED));

      mSettingsItemList.add(new SettingsItem(1, context.getString(R.string.more), "", SettingsActions.NONE));
      int emergencyContacts = SharedPrefs.getInstance().getInt("SETTINGS_EMERGENCY_CONTACTS");
      // A count of zero shows an empty subtitle instead of "0".
      mSettingsItemList.add(new SettingsItem(0, context.getString(R.string.settings_emergency_contacts), emergencyContacts == 0 ? "" : String.valueOf(emergencyContacts), SettingsActions.EDIT_EMERGENCY_CONTACTS));
      mSettingsItemList.add(new SettingsItem(0, context.getString(R.string.settings_about), "", SettingsActions.OPEN_ABOUT));
      mSettingsItemList.add(new SettingsItem(0, context.getString(R.string.settings_faqs), "", SettingsActions.OPEN_FAQS));
      mSettingsItemList.add(new SettingsItem(0, context.getString(R.string.settings_contact), "", SettingsActions.OPEN_CONTACT));
      mSettingsItemList.add(new SettingsItem(0, context.getString(R.string.all_sign_out), "", SettingsActions.SIGN_OUT));
    }

    return mSettingsItemList;
  }

  /**
   * Each byte becomes two uppercase hex digits, so the output is twice the input length. The byte
   * 0x3F gives v = 63, 63 >>> 4 = 3 and 63 & 15 = 15, which yields "3F".
   */
  public static String bytesToHex(byte[] bytes) {
    char[] hexChars = new char[bytes.length * 2];
    for (int j = 0; j < bytes.length; j++) {
      // Masking with 0xFF turns a negative byte such as -1 into 255, so the index stays within 0
      // to 15 and gives "FF".
      int v = bytes[j] & 0xFF;
      hexChars[j * 2] = hexArray[v >>> 4];
      hexChars[j * 2 + 1] = hexArray[v & 0x0F];
    }
    return new String(hexChars);
  }

  /**
   * "hELLO" becomes "Hello", and an empty string comes back unchanged. The case change uses the
   * default locale, and null input throws.
   */
  public static String capitalizeFirstLetter(String input) {

    if (!input.isEmpty()) {
      return input.substring(0, 1).toUpperCase() + input.substring(1).toLowerCase();
    } else {
      return input;
    }
  }

  public static boolean containsEmail(String text) {

    String PATTERN = "[\\w.]+@[\\w.]+";
    final Pattern pattern = Pattern.compile(PATTERN);
    final Matcher matcher = pattern.matcher(text);
    return matcher.find();
  }

  /**
   * An empty string returns true because the loop never runs. Character.isDigit also accepts
   * non-ASCII Unicode digits.
   */
  public static boolean containsOnlyNumbers(String text) {

    for (int i = 0; i < text.length(); i++) {
      if (!Character.isDigit(text.charAt(i))) {
        return false;
      }
    }
    return true;
  }

  public static float convertDpToPixel(float dp, Context context) {
    // The factor is densityDpi / 160. At 480 dpi it is 3, so 10 dp gives 30 px.
    return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
  }

  public static float convertPixelsToDp(float px, Context context) {
    // This is the inverse of convertDpToPixel, so at 480 dpi 30 px gives 10 dp.
    return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
  }

  public static String formatFloat(float myFloat) {

    // Whole values print without a decimal part: 3.0f gives "3", while 2.5f goes through %s and
    // gives "2.5".
    if (myFloat == (long) myFloat)
      return String.format("%d", (long) myFloat);
    else
      return String.format("%s", myFloat);
  }

  public static int getCurrentVersionCode(Context context) {

    int version = 0;

    try {
      PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      version = pInfo.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    return version;
  }

  public static String getFlagEmoji(String countryCode) {

    // Each uppercase ASCII letter is shifted from 'A' (0x41) onto the Unicode regional indicator
    // range starting at 0x1F1E6. "US" gives 0x1F1FA and 0x1F1F8, a pair that renders as a flag.
    // The input needs at least two characters.
    int firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6;
    int secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6;
    return new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));
  }

  public static Realm getRealmSHealthInstance() {

    RealmConfiguration config = getSamsungHealthRealmConfig();
    try {
      return Realm.getInstance(config);
    } catch (RealmFileException | RealmMigrationNeededException error) {
      // Handles exceptions thrown while opening a Realm file
      FirebaseCrashlytics.getInstance().recordException(new Throwable("REALM:" + error.toString()));
      // Deleting the file drops all stored data. The reopened database starts empty under a new
      // key and a config without schema version or migration.
      Realm.deleteRealm(config);
      // Open the database again with a freshly built configuration and a new key
      return Realm.getInstance(recreateRealmSHealthConfig());
    }
  }

  public static RealmConfiguration getSamsungHealthRealmConfig() {

    // The same 64-byte key must be supplied every time, or the existing encrypted file cannot be
    // opened; Realm requires a 64-byte key.
    byte[] key = SharedPrefs.getInstance().getByteArray("REALM_DB_SHEALTH_ENCRYPTION_KEY");

    if (key == null) {

      key = new byte[64];
      new SecureRandom().nextBytes(key);
      SharedPrefs.getInstance().saveByteArray(key, "REALM_DB_SHEALTH_ENCRYPTION_KEY");
    }

    EurekaApplication.appContext.getPackageName();
    RealmConfiguration newDecryptedSHealthConfig = new RealmConfiguration.Builder()
            .schemaVersion(1)
            .encryptionKey(key)
            .migration(new SamsungHealthRealmMigration())
            .modules(new SamsungHealthModule())
            .name("realm_db_samsung_health.realm")
            .build();
    return newDecryptedSHealthConfig;
  }

  public static int getScreenHeight() {

    WindowManager wm = (WindowManager) EurekaApplication.appContext.getSystemService(Context.WINDOW_SERVICE);
    int height = 0;

    // Returns 0 when no WindowManager is available; otherwise it returns the height in pixels of
    // the default display.
    if (wm != null) {
      Display display = wm.getDefaultDisplay();
      DisplayMetrics outMetrics = new DisplayMetrics();
      display.getMetrics(outMetrics);

      height = outMetrics.heightPixels;
    }

    return height;
  }

  public static boolean hasHTMLTags(String text) {

    // Matches a '<' … '>' span where quoted attribute values may contain '>'. "<b>" matches, while
    // "a < b" has no closing bracket and does not match.
    String PATTERN = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>";
    final Pattern pattern = Pattern.compile(PATTERN);
    final Matcher matcher = pattern.matcher(text);
    return matcher.find();
  }

  public static boolean isDisplayDensityIncreased() {
    // && binds tighter than ||, so this reads: API 24 or higher AND ((current dpi above the stable
    // dpi AND height under 2500 px) OR stable dpi at most 405).
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && (EurekaApplication.appContext.getResources().getConfiguration().densityDpi > DisplayMetrics.DENSITY_DEVICE_STABLE && Utils.getScreenHeight() < 2500 || DisplayMetrics.DENSITY_DEVICE_STABLE <= 405);
  }

  /**
   * True when the field holds no text (null or length 0); spaces count as text.
   */
  public static boolean isEmpty(EditText editText) {
    return editText.getText() == null || editText.getText().length() == 0;
  }

  /**
   * Null and out-of-range text such as "2147483648" both throw NumberFormatException, so they
   * return false; "+5" returns true.
   */
  public static boolean isInteger(String text) {

    try {
      Integer.parseInt(text);
      return true;
    } catch (NumberFormatException error) {
      return false;
    }
  }

  public static boolean isLargerDensity() {
    // With a stable 420 dpi and a current 480 dpi, the gap is 60, so this is true while
    // isLargestDensity, which needs more than 80, is false.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Utils.getScreenHeight() < 2400 && EurekaApplication.appContext.getResources().getConfiguration().densityDpi - DisplayMetrics.DENSITY_DEVICE_STABLE > 40;
  }

  public static boolean isLargestDensity() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Utils.getScreenHeight() < 2400 && EurekaApplication.appContext.getResources().getConfiguration().densityDpi - DisplayMetrics.DENSITY_DEVICE_STABLE > 80;
  }

  public static boolean isMotoG4() {
    // Requires an unchanged display size, a stable 480 dpi and a height of at most 1920 px, on API
    // 24 or higher.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Utils.getScreenHeight() <= 1920 && EurekaApplication.appContext.getResources().getConfiguration().densityDpi == DisplayMetrics.DENSITY_DEVICE_STABLE && DisplayMetrics.DENSITY_DEVICE_STABLE == 480;
  }

  public static boolean isNetworkAvailable(Context context) {

    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager.getActiveNetworkInfo();
    // True only when an active network exists and reports itself connected.
    return (info != null && info.isConnected());
  }

  public static boolean isNumeric(String text) {

    if (text == null) {
      return false;
    }

    try {
      //noinspection ResultOfMethodCallIgnored
      Double.parseDouble(text);
      return true;
    } catch (NumberFormatException error) {
      return false;
    }
  }

  public static boolean isValidEmail(String text) {

    return android.util.Patterns.EMAIL_ADDRESS.matcher(text).matches();
  }

  public static boolean isValidPersonName(String text) {

    // This counts pieces from a split on single spaces. "Ann Lee" gives 2 and passes, "Ann  Lee"
    // gives 3 and fails, and trailing spaces are dropped, so "Ann Lee " passes.
    return text.split(" ").length == 2;
  }

  public static boolean isValidPhone(String text) {

    // matches() needs the whole string to fit the platform phone pattern, not just a part of it.
    return android.util.Patterns.PHONE.matcher(text).matches();
  }

  private static RealmConfiguration recreateRealmSHealthConfig() {

    // The old key is removed first, so the key stored under this name always belongs to the config
    // returned here.
    SharedPrefs.getInstance().removeValue("REALM_DB_SHEALTH_ENCRYPTION_KEY");

    byte[] key = new byte[64];
    new SecureRandom().nextBytes(key);
    SharedPrefs.getInstance().saveByteArray(key, "REALM_DB_SHEALTH_ENCRYPTION_KEY");

    EurekaApplication.appContext.getPackageName();
    RealmConfiguration newEncryptedConfig = new RealmConfiguration.Builder()
            .deleteRealmIfMigrationNeeded()
            .encryptionKey(key)
            .modules(new SamsungHealthModule())
            .name("realm_db_samsung_health.realm")
            .build();

    return newEncryptedConfig;
  }

  /**
   * The platform test is an exact, case-sensitive list lookup of "android". A null input list
   * throws.
   */
  public static List<AvailableStudy> removeNonAndroidStudies(List<AvailableStudy> studies) {

    List<AvailableStudy> filteredStudies = new ArrayList<>();

    for (AvailableStudy study : studies) {
      if (study.getPlatforms() != null && !study.getPlatforms().isEmpty() && study.getPlatforms().contains("android")) {
        filteredStudies.add(study);
      }
    }

    return filteredStudies;
  }

  // Keep only studies which list Android among their platforms
  public static List<Study> removeOtherPlatformStudies(List<Study> studies) {

    // Unlike removeNonAndroidStudies, a null list is passed through as null instead of throwing.
    if (studies == null) {
      return null;
    } else {
      List<Study> filteredStudies = new ArrayList<>();

      for (Study study : studies) {
        if (study.getPlatforms() != null && !study.getPlatforms().isEmpty() && study.getPlatforms().contains("android")) {
          filteredStudies.add(study);
        }
      }

      return filteredStudies;
    }
  }

  public static void setButtonStyle(Button button, String color, String borderColor, String textColor) {

    GradientDrawable drawable = new GradientDrawable();
    drawable.setShape(GradientDrawable.RECTANGLE);
    // Eight values give an x and y radius for each of the four corners, all 15 px; the border is 2
    // px wide.
    drawable.setCornerRadii(new float[]{15, 15, 15, 15, 15, 15, 15, 15});
    // Color.parseColor throws IllegalArgumentException for text it cannot read, such as an empty
    // string.
    drawable.setColor(Color.parseColor(color));
    drawable.setStroke(2, Color.parseColor(borderColor));

    button.setTextColor(Color.parseColor(textColor));
    button.setBackground(drawable);
  }

  public static void setButtonStyle(Button button, int color, int borderColor, String textColor) {

    GradientDrawable drawable = new GradientDrawable();
    drawable.setShape(GradientDrawable.RECTANGLE);
    drawable.setCornerRadii(new float[]{15, 15, 15, 15, 15, 15, 15, 15});
    // This overload takes packed ARGB ints for fill and border, so only the text colour is parsed.
    drawable.setColor(color);
    drawable.setStroke(2, borderColor);

    button.setTextColor(Color.parseColor(textColor));
    button.setBackground(drawable);
  }

  public static String stripHtml(String html) {

    String textWithoutHtml = null;

    // Null input returns null.
    if (html != null) {

      // Only tags are checked, so "a &amp; b" with no tags comes back with the entity still
      // encoded.
      if (!hasHTMLTags(html)) {
        return html;
      } else {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
          textWithoutHtml = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
          textWithoutHtml = Html.fromHtml(html).toString();
        }
      }
    }

    return textWithoutHtml;
  }

  public static String trimString(String text, int maxLength, boolean needToFormat) {

    if (text != null && !text.trim().isEmpty()) {

      StringBuffer stringBuffer = new StringBuffer(text);
      int end;
      int start = 0;

      // Text shorter than 130 characters is never shortened, whatever maxLength is. Longer text is
      // cut only when it exceeds maxLength - 3.
      if (text.length() >= 130) {

        if (stringBuffer.length() > maxLength - 3) {

          if (!needToFormat) {

            end = maxLength - 3;
            // With maxLength 100 and 150 characters, end is 97, so the first 97 characters plus
            // "..." give 100 characters. Only the shortened path is HTML-escaped.
            return Html.escapeHtml(stringBuffer.insert(end, "...").substring(start, end + 3));

          } else {

            // Cuts at the first space at or after maxLength - 3, so words stay whole. With
            // maxLength 100 and the first such space at 104, the result is 104 characters plus
            // "...". With no such space, end is 0 and only "..." remains.
            end = stringBuffer.indexOf(" ", maxLength - 3) < 0 ? 0 : stringBuffer.indexOf(" ", maxLength - 3);
            return Html.escapeHtml(stringBuffer.insert(end, "...").substring(start, end + 3));
          }
        }
      }
    }

    // Text that is null, blank or not shortened is returned unchanged and unescaped.
    return text;
  }
}

/*
 * Holds deep-link data parsed either from a JSON parameter object or from a URI query. Every field
 * is static, so every instance shares one set of values and the singleton object holds nothing
 * itself. Each parse sets parameter to a tag naming the case that matched and fills that case's
 * fields; some cases also pass values to SharedPrefs. The clear methods reset single fields.
 */
package edu.renvedex.eureka.utils;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicLinkDataSingleton {

    /**
     * Tag of the last matched case, such as "rfk" or "cause_rfk"; null until a parse matches, or
     * after a clear.
     */
    private static String parameter;
    private static String newMeasurements;
    private static String resetPasswordToken;
    private static String referralCode;
    private static String viewPage;
    private static String integration;
    private static boolean startEVisit;
    private static int privateCauseId;
    private static int publicCauseId;
    private static int publicStudyId;

    private static DynamicLinkDataSingleton instance=null;

    private DynamicLinkDataSingleton() {

    }

    /**
     * Created lazily on the first call, under a lock on the class.
     */
    public static DynamicLinkDataSingleton getInstance() {
        if(instance==null) {
            synchronized(DynamicLinkDataSingleton.class) {
                if(instance==null) {
                    instance = new DynamicLinkDataSingleton();
                }
            }
        }
        return instance;
    }

    public void clearIntegration(){
        integration = null;
    }

    public void clearParameter(){
        parameter = null;
    }

    public void clearReferral(){
        referralCode = null;
    }

    public void clearResetPasswordToken(){
        // Also clears parameter, whatever case it currently names.
        parameter = null;
        resetPasswordToken = null;
    }

    public String getIntegration(){
        return integration;
    }

    public String getNewMeasurements(){
        return newMeasurements;
    }

    public String getParameter(){
        return parameter;
    }

    public int getPublicCauseId(){
        return publicCauseId;
    }

    public int getPublicStudyId(){
        return publicStudyId;
    }

    public String getReferralCode(){
        return referralCode;
    }

    public String getResetPasswordToken(){
        return resetPasswordToken;
    }

    /**
     * Checks the cases in a fixed order and stops at the first match, so order decides the result:
     * a link with rfk and public_cause_id becomes "cause_rfk" even when public_study_id is also
     * present. Fields the matching case does not touch keep their values from earlier parses. A
     * JSONException is printed and stops the branch midway, leaving any fields already set.
     */
    public void setDataFromQuickLink(JSONObject parameters) {
        try {
            if (parameters.has("new_measurement")) {
                newMeasurements = parameters.getString("new_measurement");
                parameter = "new_measurement";
            } else if (parameters.has("rfk") && parameters.has("public_cause_id")) {
                parameter = "cause_rfk";
                referralCode = parameters.getString("rfk");
                publicCauseId = parameters.getInt("public_cause_id");
                SharedPrefs.getInstance().saveString(referralCode, "rfk");
            } else if (parameters.has("public_cause_id")) {
                publicCauseId = parameters.getInt("public_cause_id");
                parameter = "public_cause_id";
            } else if (parameters.has("rfk") && parameters.has("public_study_id")) {
                // This case stores only the referral code; publicStudyId keeps its earlier value.
                parameter = "rfk";
                referralCode = parameters.getString("rfk");
                SharedPrefs.getInstance().saveString(referralCode, "rfk");
            } else if (parameters.has("public_study_id")) {
                publicStudyId=parameters.getInt("public_study_id");
                parameter="public_study_id";

                // A view key overrides the tag, but publicStudyId stays set.
                if(parameters.has("view")){
                    parameter="view";
                    viewPage= parameters.getString("view");
                    SharedPrefs.getInstance().saveString(viewPage,"view");
                }

            } else if (parameters.has("rfk")) {
                    parameter = "rfk";
                    referralCode = parameters.getString("rfk");
                    SharedPrefs.getInstance().saveString(referralCode,"rfk");
            } else if (parameters.has("reset_password_token")){
                parameter="reset_password_token";
                resetPasswordToken=parameters.getString("reset_password_token");
                SharedPrefs.getInstance().saveString(resetPasswordToken,"reset_password_token");
            }
            else if (parameters.has("view")){
                parameter="view";
                viewPage= parameters.getString("view");
                SharedPrefs.getInstance().saveString(viewPage,"view");
            }
            else if (parameters.has("integration")){
                parameter="integration";
                integration= parameters.getString("integration");
                // study_id is required here; if it is absent, getInt throws JSONException after
                // integration has already been set.
                publicStudyId=parameters.getInt("study_id");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches on substrings of the raw query, so a key name appearing anywhere in it, even inside
     * a value, selects that case. The case order mirrors setDataFromQuickLink, but reset tokens
     * are not passed to SharedPrefs and there is no view case. No exception is caught here, so a
     * missing or non-numeric id makes Integer.parseInt throw NumberFormatException to the caller.
     */
    public void setUriData(Uri uri) {
        String query = uri.getQuery();
        if(query!=null) {

            if (query.contains("&")) {
                // Rebuilds the URI from scheme, host and query alone, dropping any path, port and
                // fragment, before the parameters are read.
                String oldUrl = uri.getScheme() + "://" + uri.getHost() + "/" + "?" + query;
                uri = Uri.parse(oldUrl);
                String level = uri.getQueryParameter("public_study_id");

            }

            if (query.contains("new_measurement")) {
                newMeasurements = uri.getQueryParameter("new_measurement");
                parameter = "new_measurement";
            }
            else if (query.contains("rfk") && query.contains("public_cause_id")) {
                parameter = "cause_rfk";
                referralCode = uri.getQueryParameter("rfk");
                publicCauseId =  Integer.parseInt(uri.getQueryParameter("public_cause_id"));
                SharedPrefs.getInstance().saveString(referralCode, "rfk");
            } else if (query.contains("public_cause_id")) {
                publicCauseId = Integer.parseInt(uri.getQueryParameter("public_cause_id"));
                parameter = "public_cause_id";
            }
            else if (query.contains("rfk") && query.contains("public_study_id")) {
                parameter = "rfk";
                referralCode = uri.getQueryParameter("rfk");
                SharedPrefs.getInstance().saveString(referralCode, "rfk");
            }
            else if (query.contains("public_study_id")) {
                publicStudyId = Integer.parseInt(uri.getQueryParameter("public_study_id"));
                parameter = "public_study_id";
            }
            else if (query.contains("rfk")) {
                parameter = "rfk";
                referralCode = uri.getQueryParameter("rfk");
                SharedPrefs.getInstance().saveString(referralCode,"rfk");
            }
            else if (query.contains("reset_password_token")){
                parameter="reset_password_token";
                resetPasswordToken=uri.getQueryParameter("reset_password_token");
            }
            else if (query.contains("integration")) {
                parameter = "integration";
                integration= uri.getQueryParameter("integration");
                publicStudyId = Integer.parseInt(uri.getQueryParameter("study_id"));
            }
        }
    }

}

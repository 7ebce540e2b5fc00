package edu.renvedex.eureka.utils;

/**
 * The fixed web hosts the app opens (its pages, the study resources, Google's geocoding, the
 * device-data host). Each is a setting, a stored key whose default is the host itself, so that a
 * run can point it elsewhere.
 */
public final class WebHosts {

    /** Stored key and the fixed host it replaces. */
    private static final String[][] HOSTS = {
            {"PRIVACY_POLICY_HOST", "http://mobile.studyapp.example/"},
            {"APP_PAGES_HOST", "http://mobile.research-app.example/"},
            {"STUDY_RESOURCES_HOST", "https://study-resources.example/"},
            {"GEOCODING_URL", Constants.BASE_URL_GEOLOCATION},
            {"DEVICE_DATA_URL", "https://device-data.service.example/v1/"},
            {"STUDY_ASSETS_URL", "https://cdn1.studyhost.example/assets/"},
            {"SURVEY_ASSETS_URL", "https://cdn.survey-assets.example/assets/"},
            {"TRACKER_ASSETS_URL", "https://cdn.studies.example/assets/"},
            {"MEDIA_ASSETS_URL", "https://cdn1.assets-host.example/assets/"},
            {"BRANCHES_URL", "https://branches.example/api/"}
    };

    private WebHosts() {
    }

    /** The URL with its fixed host replaced by the stored one, when a setting gives one. */
    public static String resolve(String url) {
        for (String[] host : HOSTS) {
            String stored = SharedPrefs.getInstance().getString(host[0]);
            if (url != null && url.startsWith(host[1]) && !stored.isEmpty()) {
                return stored + url.substring(host[1].length());
            }
        }
        return url;
    }
}

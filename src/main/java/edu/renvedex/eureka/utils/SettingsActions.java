package edu.renvedex.eureka.utils;

//actions that can be taken from the settings page
public enum SettingsActions {
    /**
     * Each value names one action on the settings page.
     */
    EDIT_NAME,
    EDIT_PHONE,
    EDIT_ADDRESS,
    EDIT_PASSWORD,
    EDIT_EMAIL,
    EDIT_ACCOUNTS,
    EDIT_DEVICES,
    EDIT_NOTIFICATIONS,
    EDIT_SHARING,
    EDIT_EMERGENCY_CONTACTS,
    OPEN_EUREKA_PRIVACY_POLICY,
    OPEN_STUDIES_JOINED,
    OPEN_ABOUT,
    OPEN_FAQS,
    OPEN_DOCUSIGN,
    OPEN_CONTACT,
    SIGN_OUT,
    /**
     * NONE is the value that names no action.
     */
    NONE
}

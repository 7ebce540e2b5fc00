/*
 * Holds the reply to a password reset request as Gson fills it from JSON: three message strings
 * and a flag for whether a message was sent.
 */
package edu.renvedex.eureka.pojos.users.forgot_password;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordResponse {

    /**
     * Has no SerializedName, so under Gson's default naming it matches the JSON key named after
     * the field, message.
     */
    private String message;
    @SerializedName("message_after_reminder_time")
    private String messageAfterReminderTime;
    @SerializedName("message_link_sent")
    private String messageLinkSent;
    @SerializedName("message_sent")
    private Boolean messageSent;

    public String getMessage() {
        return message;
    }

    public String getMessageAfterReminderTime() {
        return messageAfterReminderTime;
    }

    public String getMessageLinkSent() {
        return messageLinkSent;
    }

    /**
     * Returns a boxed Boolean that stays null when the key is absent, so unboxing it directly can
     * throw.
     */
    public Boolean getMessageSent() {
        return messageSent;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageAfterReminderTime(String messageAfterReminderTime) {
        this.messageAfterReminderTime = messageAfterReminderTime;
    }

    public void setMessageLinkSent(String messageLinkSent) {
        this.messageLinkSent = messageLinkSent;
    }

    public void setMessageSent(Boolean messageSent) {
        this.messageSent = messageSent;
    }
}

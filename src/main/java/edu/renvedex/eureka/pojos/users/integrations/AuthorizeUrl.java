package edu.renvedex.eureka.pojos.users.integrations;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the integration authorize request: the URL where the user grants access.
 */
public class AuthorizeUrl {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}

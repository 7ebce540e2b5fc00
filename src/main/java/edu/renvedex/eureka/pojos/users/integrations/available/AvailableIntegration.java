package edu.renvedex.eureka.pojos.users.integrations.available;

import com.google.gson.annotations.SerializedName;

/**
 * An integration the user can connect: its category, display name and slug (its id in requests).
 */
public class AvailableIntegration {

    @SerializedName("category")
    private String category;
    @SerializedName("name")
    private String name;
    @SerializedName("slug")
    private String slug;

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }
}

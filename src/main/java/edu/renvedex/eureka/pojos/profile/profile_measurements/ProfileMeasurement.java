package edu.renvedex.eureka.pojos.profile.profile_measurements;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of the profile's measurement list as Gson reads it: text labels, an icon, the latest
 * reading and a list of devices.
 */
public class ProfileMeasurement {
    
    @SerializedName("category")
    private String        category;
    @SerializedName("icon")
    private Object        icon;
    @SerializedName("last_measurement")
    private LastMeasurement lastMeasurement;
    @SerializedName("name")
    private String        name;
    @SerializedName("slug")
    private String        slug;
    @SerializedName("devices")
    private List<Device>  devices = null;
    
    public String getCategory() {
        return category;
    }
    
    public List<Device> getDevices() {
        return devices;
    }
    
    public Object getIcon() {
        return icon;
    }
    
    public LastMeasurement getLastMeasurement() {
        return lastMeasurement;
    }
    
    public String getName() {
        return name;
    }
    
    public String getSlug() {
        return slug;
    }
    
    public void setCategory(String category) {
        this.category = category;
    }
    
    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }
    
    public void setIcon(Object icon) {
        this.icon = icon;
    }
    
    public void setLastMeasurement(LastMeasurement lastMeasurement) {
        this.lastMeasurement = lastMeasurement;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setSlug(String slug) {
        this.slug = slug;
    }
    
}

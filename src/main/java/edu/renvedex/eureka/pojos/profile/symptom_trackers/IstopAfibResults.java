/*
 * Holds a summary of counts, labels and a list of DailyResult days that Gson fills by reflection.
 * The class has getters but no setters, so other code can only read an instance.
 */
package edu.renvedex.eureka.pojos.profile.symptom_trackers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IstopAfibResults {
    
    @SerializedName("afib_control")
    private Integer           afibControl;
    @SerializedName("afib_episodes")
    private Integer           afibEpisodes;
    @SerializedName("afib_prob")
    private Integer           afibProb;
    @SerializedName("afib_trigger")
    private Integer           afibTrigger;
    @SerializedName("daily_results")
    private List<DailyResult> dailyResults   = null;
    @SerializedName("design")
    private String            design;
    @SerializedName("id")
    private Integer           id;
    @SerializedName("no_afib_episodes")
    private Integer           noAfibEpisodes;
    @SerializedName("trigger")
    private String            trigger;
    @SerializedName("weeks")
    private Integer           weeks;
    @SerializedName("enough_afib")
    private boolean           enoughAfib;
    
    public Integer getAfibControl() {
        return afibControl;
    }
    
    public Integer getAfibEpisodes() {
        return afibEpisodes;
    }
    
    public Integer getAfibProb() {
        return afibProb;
    }
    
    public Integer getAfibTrigger() {
        return afibTrigger;
    }
    
    public List<DailyResult> getDailyResults() {
        return dailyResults;
    }
    
    public String getDesign() {
        return design;
    }
    
    public Integer getId() {
        return id;
    }
    
    public Integer getNoAfibEpisodes() {
        return noAfibEpisodes;
    }
    
    public String getTrigger() {
        return trigger;
    }
    
    public Integer getWeeks() {
        return weeks;
    }
    
    public boolean isEnoughAfib() {
        return enoughAfib;
    }
    
}

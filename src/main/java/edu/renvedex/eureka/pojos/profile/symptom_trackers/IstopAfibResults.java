package edu.renvedex.eureka.pojos.profile.symptom_trackers;

import d9.JsonField;

import java.util.List;

/**
 * Has getters only and every field is private, so code outside this class cannot change the
 * values.
 */
public class IstopAfibResults {
    
    @JsonField("afib_control")
    private Integer           afibControl;
    @JsonField("afib_episodes")
    private Integer           afibEpisodes;
    @JsonField("afib_prob")
    private Integer           afibProb;
    @JsonField("afib_trigger")
    private Integer           afibTrigger;
    /**
     * Starts null, so check getDailyResults for null before iterating.
     */
    @JsonField("daily_results")
    private List<DailyResult> dailyResults   = null;
    @JsonField("design")
    private String            design;
    @JsonField("id")
    private Integer           id;
    @JsonField("no_afib_episodes")
    private Integer           noAfibEpisodes;
    @JsonField("trigger")
    private String            trigger;
    @JsonField("weeks")
    private Integer           weeks;
    /**
     * Primitive boolean, so it reads false when never assigned, while the boxed Integer fields
     * read null.
     */
    @JsonField("enough_afib")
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

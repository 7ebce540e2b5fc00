/*
 * Groups a list of causes, each kept as an untyped Gson value, with the nested Eureka object found
 * under the "eureka" key.
 */
package edu.renvedex.eureka.pojos.survey.response_sets;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Impact implements Serializable
{

    @SerializedName("causes")
    private List<Object> causes = null;
    @SerializedName("eureka")
    private Eureka eureka;

    public List<Object> getCauses() {
        return causes;
    }

    public Eureka getEureka() {
        return eureka;
    }

    public void setCauses(List<Object> causes) {
        this.causes = causes;
    }

    public void setEureka(Eureka eureka) {
        this.eureka = eureka;
    }

}

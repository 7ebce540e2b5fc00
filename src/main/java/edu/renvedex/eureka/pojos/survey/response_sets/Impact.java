package edu.renvedex.eureka.pojos.survey.response_sets;

import d9.b_2;

import java.io.Serializable;
import java.util.List;

/**
 * Every element of causes, and eureka itself, must be Serializable for Java serialization of an
 * Impact to succeed.
 */
public class Impact implements Serializable
{

    @b_2("causes")
    private List<Object> causes = null;
    @b_2("eureka")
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

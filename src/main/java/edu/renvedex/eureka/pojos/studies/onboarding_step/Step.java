/*
 * Gson maps a step's position, the next step, the Item content and its Metadata into these fields.
 * All four fields are object types, so each stays null when its key is absent.
 */
package edu.renvedex.eureka.pojos.studies.onboarding_step;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Step implements Serializable {
    @SerializedName("item")
    private Item item;
    @SerializedName("metadata")
    private Metadata metadata;
    /**
     * An Integer here, while the Step in the continues package maps the same "next_step" key to a
     * String.
     */
    @SerializedName("next_step")
    private Integer nextStep;
    @SerializedName("position")
    private Integer position;

    public Item getItem() {
        return item;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public Integer getNextStep() {
        return nextStep;
    }

    public Integer getPosition() {
        return position;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public void setNextStep(Integer nextStep) {
        this.nextStep = nextStep;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }
}

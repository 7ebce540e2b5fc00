/*
 * ResearchStack choice for questionnaire options that removes HTML from the text and detail
 * through Utils.stripHtml before passing them on, and adds a uuid, exclusive flag, image path,
 * option type and selection state. Two constructors differ only in whether image path and option
 * type are supplied.
 */
package edu.renvedex.eureka.researchstack.choice;

import edu.renvedex.eureka.utils.Utils;

import org.researchstack.backbone.model.Choice;

/**
 * Model for choice in Questionnaire
 */
public class SurveyorChoice<T> extends Choice<T> {

    private boolean isExclusive;
    private String uuid;
    private String imagePath;
    private int optionType;
    /**
     * Starts false and changes only through setSelected.
     */
    private boolean isSelected;

    /**
     * Leaves imagePath null and optionType 0; a null exclusive argument counts as not exclusive.
     */
    public SurveyorChoice(String text, T value, String detail, String uuid, Boolean exclusive) {
        super(Utils.stripHtml(text), value, Utils.stripHtml(detail));
        this.uuid = uuid;
        this.isExclusive = exclusive != null && exclusive;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getOptionType() {
        return optionType;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isExclusive() {
        return isExclusive;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Same as the shorter constructor but also stores image_path and option_type as given.
     */
    public SurveyorChoice(String text, T value, String detail, String uuid, String image_path, int option_type, Boolean exclusive) {
        super(Utils.stripHtml(text), value, Utils.stripHtml(detail));
        this.uuid = uuid;
        this.imagePath = image_path;
        this.optionType = option_type;
        this.isExclusive = exclusive != null && exclusive;
    }

}

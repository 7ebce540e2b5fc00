// Stand-in for ResearchStack backbone's org.researchstack.backbone.model.Choice (library not served).
package org.researchstack.backbone.model;

import java.io.Serializable;

/**
 * One option of a choice question: the text shown, the value recorded when it is picked, and an
 * optional detail text.
 */
public class Choice<T> implements Serializable {
    private String text;
    private T value;
    private String detailText;

    public Choice(String text, T value) {
        this(text, value, null);
    }

    public Choice(String text, T value, String detailText) {
        this.text = text;
        this.value = value;
        this.detailText = detailText;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public String getDetailText() {
        return detailText;
    }

    public void setDetailText(String detailText) {
        this.detailText = detailText;
    }
}

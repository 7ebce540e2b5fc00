/*
 * Holds a row type, a title and a url for one resource entry. The constructor sets all three and
 * setters can change them. Unlike the classes next to it, it has no JSON annotations.
 */
package edu.renvedex.eureka.pojos.studies;

public class StudyResource {
    private int rowType;
    private String title;
    private String url;

    public StudyResource(int rowType, String title, String url) {
        this.rowType = rowType;
        this.title = title;
        this.url = url;
    }

    public int getRowType() {
        return rowType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setRowType(int rowType) {
        this.rowType = rowType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}

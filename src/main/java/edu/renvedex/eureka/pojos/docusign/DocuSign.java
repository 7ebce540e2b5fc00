package edu.renvedex.eureka.pojos.docusign;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The signing session of a DocuSign step: url is the page the web view opens. Passed between
 * screens as the DOCUSIGN_OBJ extra.
 */
public class DocuSign implements Parcelable {

    @SerializedName("url")
    private String url;

    public DocuSign(Parcel in) {
        url = in.readString();
    }

    public static final Creator<DocuSign> CREATOR = new Creator<DocuSign>() {
        @Override
        public DocuSign createFromParcel(Parcel in) {
            return new DocuSign(in);
        }

        @Override
        public DocuSign[] newArray(int size) {
            return new DocuSign[size];
        }
    };

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }
}

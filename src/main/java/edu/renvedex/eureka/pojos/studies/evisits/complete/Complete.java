/*
 * Holds the data returned when a visit is completed: the activity, the user's impact figures, a
 * transition page, a list of causes, a nullable task-assignment id, a language map and a locale
 * string. Gson fills the fields from the JSON keys named in the annotations. The class is also
 * Parcelable, so it can be passed between Android components. The Parcel constructor must read the
 * fields in exactly the order that writeToParcel writes them.
 */
package edu.renvedex.eureka.pojos.studies.evisits.complete;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import edu.renvedex.eureka.pojos.studies.evisits.activity.Activity;
import edu.renvedex.eureka.pojos.users.impact.Causes;

import java.util.ArrayList;
import java.util.HashMap;

public class Complete implements Parcelable{

    @SerializedName("activity")
    private Activity activity;
    @SerializedName("user_impact")
    private UserImpact userImpact;
    @SerializedName("transition_page")
    private TransitionPage transitionPage;
    @SerializedName("cause_users")
    private ArrayList<Causes> causeUsers;
    /**
     * Boxed so it can be null; the parcel carries an extra presence byte for it.
     */
    @SerializedName("current_task_assignment_id")
    private Integer currentTaskAssignmentId;
    @SerializedName("languages")
    private HashMap<String,String> languages;
    @SerializedName("current_locale")
    private String currentLocale;

    /**
     * Android uses this to rebuild instances and arrays from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<Complete> CREATOR = new Creator<Complete>() {
        @Override
        public Complete createFromParcel(Parcel in) {
            return new Complete(in);
        }

        @Override
        public Complete[] newArray(int size) {
            return new Complete[size];
        }
    };

    /**
     * The order here must stay the same as in writeToParcel, because Parcel values carry no field
     * names; a single swap shifts every later read.
     */
    public Complete(Parcel in) {
        activity = in.readParcelable(Activity.class.getClassLoader());
        userImpact = in.readParcelable(UserImpact.class.getClassLoader());
        transitionPage = in.readParcelable(TransitionPage.class.getClassLoader());
        causeUsers = in.createTypedArrayList(Causes.CREATOR);
        // A presence byte of 0 means null; otherwise an int follows. For example, an id of 42 is
        // read back from the bytes 1 then 42.
        if (in.readByte() == 0) {
            currentTaskAssignmentId = null;
        } else {
            currentTaskAssignmentId = in.readInt();
        }
        // Reads back the map written by writeMap; each key and value carries its own type tag in
        // the stream.
        languages = in.readHashMap(HashMap.class.getClassLoader());
        currentLocale = in.readString();
    }

    public Activity getActivity() {
        return activity;
    }

    public ArrayList<Causes> getCauseUsers() {
        return causeUsers;
    }

    public String getCurrentLocale() {
        return currentLocale;
    }

    public Integer getCurrentTaskAssignmentId() {
        return currentTaskAssignmentId;
    }

    public HashMap<String, String> getLanguages() {
        return languages;
    }

    public TransitionPage getTransitionPage() {
        return transitionPage;
    }

    public UserImpact getUserImpact() {
        return userImpact;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCauseUsers(ArrayList<Causes> causeUsers) {
        this.causeUsers = causeUsers;
    }

    public void setCurrentTaskAssignmentId(Integer currentTaskAssignmentId) {
        this.currentTaskAssignmentId = currentTaskAssignmentId;
    }

    public void setLanguages(HashMap<String, String> languages) {
        this.languages = languages;
    }

    public void setTransitionPage(TransitionPage transitionPage) {
        this.transitionPage = transitionPage;
    }

    public void setUserImpact(UserImpact userImpact) {
        this.userImpact = userImpact;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the object, so readParcelable can rebuild
        // it, and a null field comes back as null.
        dest.writeParcelable(activity, flags);
        dest.writeParcelable(userImpact, flags);
        dest.writeParcelable(transitionPage, flags);
        // A null list is written as a length of -1, and createTypedArrayList turns that back into
        // null rather than an empty list.
        dest.writeTypedList(causeUsers);
        // Writes the presence byte that the constructor checks, because writeInt cannot carry a
        // null.
        if (currentTaskAssignmentId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(currentTaskAssignmentId);
        }
        dest.writeMap(languages);
        dest.writeString(currentLocale);
    }
}

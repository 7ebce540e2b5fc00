package app.network;

import edu.renvedex.eureka.pojos.studies.activities.tasks.StudyTask;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The per-study task lists of the home screen. Each study gets its own call, and the calls are
 * zipped, so the result comes as an Observable (the client needs the RxJava 2 call adapter).
 */
public interface StudiesApi {

    @GET("studies/{study_id}/activities/tasks")
    Observable<ArrayList<StudyTask>> getAvailableStudyActivities(@Path("study_id") int studyId);
}

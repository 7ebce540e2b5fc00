package edu.renvedex.eureka.utils;

import edu.renvedex.eureka.pojos.causes.Cause;
import edu.renvedex.eureka.pojos.causes.Skin;
import edu.renvedex.eureka.pojos.users.impact.Causes;
import edu.renvedex.eureka.researchstack.tasks.SurveyorActivityTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds data which need to be kept in memory
 * and are shared across different classes
 */
public class UtilsSingleton {

    // Static object of the UtilsSingleton class
    private static UtilsSingleton instance;
    // The survey task currently in progress
    private static SurveyorActivityTask surveyorActivityTask;

    // Causes used during the onboarding process
    private static ArrayList<Cause> onboardingCausesList;

    // Causes keyed by their name
    private static LinkedHashMap<String, Cause> causeDataList;


    /**
     * All state is held in static fields, so every call site shares the same data whatever
     * instance it reaches.
     */
    private UtilsSingleton() {

    }


    /**
     * Method for getting UtilsSingleton instance
     * @return the shared instance
     */
    public static UtilsSingleton getInstance() {

        if (instance == null) {

            synchronized (UtilsSingleton.class) {

                if (instance == null)
                    instance = new UtilsSingleton();
            }
        }

        return instance;
    }

    /**
     * Method for clearing the list of onboarding causes
     * by setting reference to NULL
     */
    public void clearOnboardingCausesList() {

        onboardingCausesList = null;
    }

    /**
     * Method for clearing the current survey cached data
     * by setting reference to NULL
     */
    public void clearSurveyorActivityTask() {

        surveyorActivityTask = null;
    }

    /**
     * setCauseDataList must have run first, or the map is null. An unknown name returns null.
     */
    public Skin getCauseSkin(String causeName) {

        return causeDataList.get(causeName) != null ? causeDataList.get(causeName).getSkin() : null;
    }

    public ArrayList<Cause> getOnboardingCausesList() {

        return onboardingCausesList;
    }

    /**
     * Method for obtaining in progress user surveys
     * @return the survey task in progress, or null
     */
    public SurveyorActivityTask getSurveyorActivityTask() {

        return surveyorActivityTask;
    }

    public void setCauseDataList(List<Causes> causes) {

        // Each call replaces the whole map. If a name repeats, the later cause wins but keeps the
        // position of the first one, and entries without a cause are skipped.
        causeDataList = new LinkedHashMap<>();

        for (Causes cause : causes) {

            if (cause.getCause() != null)
                causeDataList.put(cause.getCause().getName(), cause.getCause());
        }
    }

    public void setOnboardingCausesList(ArrayList<Cause> causes) {

        onboardingCausesList = causes;
    }

    /**
     * Method for setting in progress user surveys
     * @param surveyorActivityTask the survey task in progress
     */
    public void setSurveyorActivityTask(SurveyorActivityTask surveyorActivityTask) {

        UtilsSingleton.surveyorActivityTask = surveyorActivityTask;
    }
}

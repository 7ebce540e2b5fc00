/*
 * Click listener for KickOffActivity whose behavior is chosen by clickId: 0 acts as Back, and any
 * other id shows progress and loads the study's activity through an EvisitPresenter.
 */
package app.home.listeners;

import android.view.View;

import edu.renvedex.eureka.modules.home.KickOffActivity;

import app.callbacks.EvisitPresenter;

import app.network.ApiEnvironment;

public final class KickOffClickListener implements View.OnClickListener {


    public final int clickId;
    public final KickOffActivity kickOffActivity;


    public KickOffClickListener(KickOffActivity kickOffActivity, int clickId) {
        this.clickId = clickId;
        this.kickOffActivity = kickOffActivity;
    }

    @Override
    public final void onClick(View view) {

        switch (clickId) {

            case 0:

                KickOffActivity activity = kickOffActivity;
                activity.onBackPressed();

                break;


            default:

                KickOffActivity activity3 = kickOffActivity;
                activity3.showProgress(true);
                // A new presenter and ApiEnvironment are built on each click, and studyId is read
                // from the activity at click time.
                new EvisitPresenter(activity3, new ApiEnvironment(0)).loadActivity(activity3.studyId);

        }
    }
}

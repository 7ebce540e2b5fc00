/*
 * Adds two calls to the home callbacks: showing a kickoff and showing a count.
 */
package app.callbacks2;

import edu.renvedex.eureka.pojos.studies.evisits.activity.Kickoff;

public interface KickoffCallbacks extends HomeCallbacks {
    void showKickoff(Kickoff kickoff);

    void showCount(int count);
}

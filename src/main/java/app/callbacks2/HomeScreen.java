package app.callbacks2;

import java.util.ArrayList;

import edu.renvedex.eureka.pojos.users.impact.Causes;

/**
 * View of app.callbacks.HomePresenter, implemented by HomeActivity. The presenter's callbacks
 * cast it to the activity for everything else.
 */
public interface HomeScreen {

    /**
     * Called by the impact tab once the user's causes are loaded.
     */
    void onCausesLoaded(ArrayList<Causes> causes);
}

/*
 * Holds the view and session that GraphAnswersCallback reads through its holder field.
 */
package app.tracker;

import app.network.ApiEnvironment;

import app.contracts.GraphAnswersContract;

public class GraphAnswersState {

    public ApiEnvironment session;
    public GraphAnswersContract view;

    public GraphAnswersState(GraphAnswersContract view, ApiEnvironment session) {
        this.view = view;
        this.session = session;
    }

}

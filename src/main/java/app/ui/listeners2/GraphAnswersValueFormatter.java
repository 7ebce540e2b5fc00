package app.ui.listeners2;

import edu.renvedex.eureka.modules.answers.GraphAnswersActivity;

import g5.h_2;

public class GraphAnswersValueFormatter implements h5.d_2 {
    public GraphAnswersValueFormatter(GraphAnswersActivity activity) {
    }

    /**
     * Casts toward zero, so 2.9 shows as "2" and -1.5 as "-1".
     */
    @Override
    public String d(float value, h_2 entry, int dataSetIndex, o5.h_2 viewPortHandler) {
        return "" + (int) value;
    }
}

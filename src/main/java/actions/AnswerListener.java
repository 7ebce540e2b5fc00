package actions;

import io.reactivex.functions.Consumer;

/**
 * Receives the submit action of a step layout's submit bar (one value per click). It is an Rx
 * consumer, so it can subscribe directly to a stream of clicks.
 */
public interface AnswerListener extends Consumer<Object> {

    void applyAnswer(Object answer);

    @Override
    default void accept(Object answer) {
        applyAnswer(answer);
    }
}

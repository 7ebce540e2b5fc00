/*
 * Opens the studies selector for a signed-in user and checks the top swipe card's description. It
 * then passes that card to reveal the next study and opens that study's overview through Learn
 * more. topCard always reads the current last child of the card stack, so each assertion follows
 * whichever card is on top after the previous click.
 */
package edu.renvedex.eureka.causes;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.causes.StudiesSelectorActivity;
import edu.renvedex.eureka.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Browse the available studies as swipe cards. */
public class StudiesSelectorTest extends AppTest {

    /** The card on top of the stack (drawn last). */
    private ViewGroup topCard() {
        ViewGroup stack = (ViewGroup) app.view("swipeView_causes_selector_cardStudies");
        // Children are drawn in index order, so the last index is the card on top.
        return (ViewGroup) stack.getChildAt(stack.getChildCount() - 1);
    }

    private String topCardText() {
        return ((TextView) topCard().findViewById(R.id.study_card_description)).getText().toString();
    }

    @Test
    public void passShowsTheNextStudyAndLearnMoreOpensItsOverview() throws Exception {
        // Only the call's effect is needed here, so the returned user is dropped.
        SignedIn.user();
        app.start(new Intent(RuntimeEnvironment.getApplication(), StudiesSelectorActivity.class)
                .putExtra("HOME_REDIRECT_TO_IMPACT", true)).settle();
        assertEquals("Share your heart rate and a short weekly survey to help researchers understand irregular heart rhythms.",
                topCardText());
        // Passing removes the top card, and the description assertion below then reads the card
        // beneath it.
        topCard().findViewById(R.id.study_card_pass_btn).performClick();
        app.settle();
        assertEquals("Log your glucose readings and meals for four weeks.", topCardText());
        topCard().findViewById(R.id.study_card_learn_more_btn).performClick();
        app.settle();
        // Index 1 is the second screen recorded, the one opened right after the selector.
        assertEquals("StudyOverviewActivity", app.visited().get(1));
    }
}

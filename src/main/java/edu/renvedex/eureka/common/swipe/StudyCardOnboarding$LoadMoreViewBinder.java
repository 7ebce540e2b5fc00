/*
 * Adds an empty load-more hook to the plain card binder; binding, resolving, clicks and unbinding
 * behave exactly as in StudyCardOnboarding$ViewBinder.
 */
package edu.renvedex.eureka.common.swipe;

import com.mindorks.placeholderview.annotations.Keep;

/*****************************************************************
 *
 * Bind Item Binder
 *
 *****************************************************************/
@Keep
public class StudyCardOnboarding$LoadMoreViewBinder extends StudyCardOnboarding$ViewBinder {

    public StudyCardOnboarding$LoadMoreViewBinder(StudyCardOnboarding resolver) {
        super(resolver);
    }

    @Override
    public void bindLoadMore(StudyCardOnboarding resolver) {
    }

}

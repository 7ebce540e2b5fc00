/*
 * Extends the plain card binder with an empty bindLoadMore hook, so load-more events change
 * nothing.
 */
package edu.renvedex.eureka.common.swipe;

import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class StudyCardHome$LoadMoreViewBinder extends StudyCardHome$ViewBinder {

    public StudyCardHome$LoadMoreViewBinder(StudyCardHome resolver) {
        super(resolver);
    }

    public void bindLoadMore(StudyCardHome resolver) {
    }
}

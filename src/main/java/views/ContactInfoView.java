package views;

import edu.renvedex.eureka.pojos.users.studies.Enrollments;

/**
 * A screen listing the studies the user is enrolled in (contact info, studies joined).
 */
public interface ContactInfoView extends BaseView {

    void showEnrollments(Enrollments enrollments);
}

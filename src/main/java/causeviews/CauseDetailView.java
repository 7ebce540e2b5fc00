package causeviews;

/**
 * View of CauseDetailContext, implemented by CauseDetailActivity. The cause callbacks cast it to
 * the activity, so it declares no members.
 */
public interface CauseDetailView {
}

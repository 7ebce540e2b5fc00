package app.callbacks2;

/**
 * View of ProfileMeasurementsLoader, implemented by ProfileFragment. The loader casts it to the
 * fragment, so it declares no members.
 */
public interface ProfileView {
}

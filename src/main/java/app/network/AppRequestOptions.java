/*
 * Subclasses the library request options type so that most overrides call the superclass and cast
 * its result back to AppRequestOptions, keeping chained setters on this type. AppRequestManager.s
 * relies on applyOptions to turn options of any other class into this type. The class is final, so
 * every cast here targets exactly this class.
 */
package app.network;

/**
 * Request options whose chained calls keep returning this type.
 */
public final class AppRequestOptions extends j4.f_2 {

    /**
     * Applies the given options and returns them as this type.
     */
    public AppRequestOptions applyOptions(j4.a_2<?> options) {
        // Runs the same super.a merge as the override below. Only the declared parameter and
        // return types differ, which spares callers a cast.
        return (AppRequestOptions)
                super.a(options);
    }
    @Override
    public j4.a_2 a(j4.a_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public j4.a_2 b() {
        return (AppRequestOptions)super.b();
    }

    @Override
    public j4.a_2 c_6() {
        return (AppRequestOptions)super.c_6();
    }

    @Override
    public Object clone() {
        // Calls super.c_6 directly rather than the overridden c_6; both paths reach the same
        // superclass call and cast.
        return (AppRequestOptions)super.c_6();
    }

    @Override
    public j4.a_2 d(Class resourceClass) {
        return (AppRequestOptions)super.d(resourceClass);
    }

    @Override
    public j4.a_2 e(t3.e_2 diskCacheStrategy) {
        return (AppRequestOptions) super.e(diskCacheStrategy);
    }

    @Override
    public j4.a_2 f(a4.j_2 downsampleStrategy) {
        return (AppRequestOptions)super.f(downsampleStrategy);
    }

    @Override
    public j4.a_2 g(int resourceId) {
        return (AppRequestOptions)super.g(resourceId);
    }
    @Override
    public j4.a_2 h() {
        return (AppRequestOptions)super.h();
    }
    @Override
    public j4.a_2 j() {
        // Like AppRequestBuilder.j, this sets the inherited field x and returns this with no
        // superclass call.
        x = true;
        return this;
    }
    @Override
    public j4.a_2 k() {
        return (AppRequestOptions) super.k();
    }
    @Override
    public j4.a_2 l() {
        return (AppRequestOptions) super.l();
    }
    @Override
    public j4.a_2 m() {
        return (AppRequestOptions) super.m();
    }
    @Override
    public j4.a_2 o(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.o(overrideWidth, overrideHeight);
    }
    @Override
    public j4.a_2 p(int overrideWidth) {
        // The single argument is passed to super.p unchanged.
        return (AppRequestOptions) super.p(overrideWidth);
    }
    @Override
    public j4.a_2 q(com.bumptech.glide.g_2 priority) {
        return (AppRequestOptions) super.q(priority);
    }
    @Override
    public j4.a_2 s(r3.c_2 option, Object value) {
        return (AppRequestOptions) super.s(option, value);
    }
    @Override
    public j4.a_2 t(r3.b_2 signature) {
        return (AppRequestOptions) super.t(signature);
    }
    @Override
    public j4.a_2 u(boolean onlyRetrieveFromCache) {
        return (AppRequestOptions) super.u(onlyRetrieveFromCache);
    }
    @Override
    public j4.a_2 x(r3.g_2 transformation) {
        // Mirrors AppRequestBuilder.x by calling y with true instead of super.x.
        return (AppRequestOptions) y(transformation, true);
    }
    @Override
    public j4.a_2 z(boolean allow) {
        return (AppRequestOptions) super.z(allow);
    }
}

/*
 * Subclasses the library request builder so that most overrides delegate to a superclass method,
 * or to the inherited K or y helper, and cast the result back to AppRequestBuilder, letting
 * chained calls keep this type. AppRequestManager.l is where instances are built.
 */
package app.network;

import android.content.Context;

/**
 * Request builder whose chained calls keep returning this type.
 */
public class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.h_2 {
    /**
     * Only forwards the four arguments; AppRequestManager.l supplies its inherited fields e and f
     * as the first and last.
     */
    public AppRequestBuilder(com.bumptech.glide.c_2 glide, com.bumptech.glide.i_2 requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
    @Override
    public com.bumptech.glide.h_2 C_2(j4.a_2 requestOptions) {
        // If the superclass ever returns a builder of another class, the cast throws
        // ClassCastException instead of silently changing type.
        return (AppRequestBuilder)super.C_2(requestOptions);
    }
    @Override
    public com.bumptech.glide.h_2 B(j4.e_2 requestListener) {
        return (AppRequestBuilder)super.B(requestListener);
    }
    @Override
    public AppRequestBuilder<TranscodeType> c_6() {
        return (AppRequestBuilder)super.c_6();
    }
    @Override
    public j4.a_2 a(j4.a_2 options) {
        // Sends the options through super.C_2 rather than super.a, so this call and C_2 above end
        // in the same superclass step.
        return (AppRequestBuilder)super.C_2(options);
    }
    @Override
    public Object clone() {
        // Copying by either name goes through c_6, so both yield the AppRequestBuilder-typed copy.
        return c_6();
    }

    @Override
    public com.bumptech.glide.h_2 I(Object model) {
        return (AppRequestBuilder) K(model);
    }

    @Override
    public com.bumptech.glide.h_2 J(String model) {
        return (AppRequestBuilder) K(model);
    }

    @Override
    public j4.a_2 d(Class resourceClass) {
        return (AppRequestBuilder)super.d(resourceClass);
    }

    @Override
    public j4.a_2 e(t3.e_2 diskCacheStrategy) {
        return (AppRequestBuilder) super.e(diskCacheStrategy);
    }

    @Override
    public j4.a_2 f(a4.j_2 downsampleStrategy) {
        return (AppRequestBuilder)super.f(downsampleStrategy);
    }
    @Override
    public j4.a_2 g(int resourceId) {
        return (AppRequestBuilder)super.g(resourceId);
    }
    @Override
    public j4.a_2 j() {
      // Sets the inherited field x itself and returns this without calling the superclass version.
      x = true;
      return this;
    }
    @Override
    public j4.a_2 k() {
        return (AppRequestBuilder) super.k();
    }
    @Override
    public j4.a_2 l() {
        return (AppRequestBuilder) super.l();
    }
    @Override
    public j4.a_2 m() {
        return (AppRequestBuilder) super.m();
    }
    @Override
    public j4.a_2 o(int width, int height) {
        return (AppRequestBuilder) super.o(width, height);
    }
    @Override
    public j4.a_2 p(int size) {
        return (AppRequestBuilder) super.p(size);
    }
    @Override
    public j4.a_2 q(com.bumptech.glide.g_2 priority) {
        return (AppRequestBuilder) super.q(priority);
    }
    @Override
    public j4.a_2 s(r3.c_2 option, Object value) {
        return (AppRequestBuilder) super.s(option, value);
    }
    @Override
    public j4.a_2 t(r3.b_2 key) {
        return (AppRequestBuilder) super.t(key);
    }
    @Override
    public j4.a_2 u(boolean onlyRetrieveFromCache) {
        return (AppRequestBuilder) super.u(onlyRetrieveFromCache);
    }
    @Override
    public j4.a_2 x(r3.g_2 transformation) {
        // Calls y with true as its second argument instead of delegating to super.x.
        return (AppRequestBuilder) y(transformation, true);
    }

    @Override
    public j4.a_2 z(boolean isEnabled) {
        return (AppRequestBuilder)super.z(isEnabled);
    }
}

/*
 * Overrides the library request manager so that builders are created by l as AppRequestBuilder
 * instances, and the other builder methods cast to that type. Options passed to s are converted to
 * AppRequestOptions when needed before being stored.
 */
package app.network;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Request manager that hands out {@link AppRequestBuilder} instances.
 */
public class AppRequestManager extends com.bumptech.glide.i_2 {

    public AppRequestManager(com.bumptech.glide.c_2 glide, g4.h_2 lifecycle, g4.m_2 requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public com.bumptech.glide.h_2 m() {
        // Builds a Bitmap-typed builder through the overridden l and applies the superclass's
        // static options o to it.
        return (AppRequestBuilder) l(Bitmap.class).C_2(com.bumptech.glide.i_2.o);
    }

    @Override
    public com.bumptech.glide.h_2 n() {
        // The cast throws ClassCastException unless super.n returns an AppRequestBuilder.
        return (AppRequestBuilder) super.n();
    }

    @Override
    public com.bumptech.glide.h_2 p(Object model) {
        return (AppRequestBuilder) n().I(model);
    }

    @Override
    public com.bumptech.glide.h_2 q(String model) {
        return (AppRequestBuilder) ((AppRequestBuilder) n()).K(model);
    }

    @Override
    public com.bumptech.glide.h_2 l(Class resourceClass) {
        return new AppRequestBuilder<>(e, this, resourceClass, f);
    }

    @Override
    public void s(j4.f_2 options) {
        // Options already of the subclass type pass through as they are, while any other options
        // are copied onto a fresh AppRequestOptions by applyOptions. Either way, super.s only ever
        // receives AppRequestOptions.
        if (options instanceof AppRequestOptions) {
            super.s(options);
        } else {
           super.s(new AppRequestOptions().applyOptions(options));
        }
    }
}

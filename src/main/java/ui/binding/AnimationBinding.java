/*
 * Abstract data-binding base for a layout with a Lottie animation view; the constructor accepts
 * that view but does not keep it.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimationBinding extends ViewDataBinding {
    public AnimationBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView lottieAnimationView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

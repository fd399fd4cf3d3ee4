/*
 * Shows the splash layout with the screen orientation held fixed, optionally fades and grows the
 * logo into place, and then tells the presenter the splash is over. onActivityCreated saves the
 * activity's requested orientation and starts the logo animation, whose end action calls
 * onSplashFinished; onDestroyView puts the saved orientation back. Both paths cast the presenter
 * to SermonSplashPresenter, so subclasses must supply one.
 */
package com.fenlanix.framework.screenbase.screen.splash;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlanix.framework.core.screen.BaseScreenView;
import com.fenlanix.framework.core.screen.ScreenComponent;
import com.fenlanix.framework.core.util.AnimUtil;
import com.fenlanix.framework.screenbase.R;
import com.fenlanix.framework.screenbase.R2;
import com.pelmelio.ssca.module.sermon.screen.splash.SermonSplashPresenter;

public abstract class AbsSplashFragment<C extends ScreenComponent, P extends SplashMvp$Presenter> extends BaseScreenView<C, P> implements SplashMvp$View<C, P> {

    // Views.
    @BindView(R2.id.text_status) public TextView textStatus;
    /**
     * Optional: the binding leaves it null when the layout has no img_logo, which sends
     * onActivityCreated down the branch that skips the animation and finishes at once.
     */
    @Nullable
    @BindView(R2.id.img_logo) public ImageView imageLogo;

    // Internal.
    public int savedOrientation;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Lock the orientation while the splash is shown; restored in onDestroyView().
        savedOrientation = getActivity().getRequestedOrientation();
        // NOSENSOR makes the activity ignore the rotation sensor until onDestroyView restores
        // savedOrientation.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

        if (imageLogo != null) {
            AnimUtil.runWhenLaidOut(imageLogo, () -> {
                // Start state is invisible and half size; the animator below brings alpha and both
                // scales up to 1.0 from here.
                imageLogo.setAlpha(0.0f);
                imageLogo.setScaleX(0.5f);
                imageLogo.setScaleY(0.5f);
                ViewPropertyAnimatorCompat animator = ViewCompat.animate(imageLogo);
                animator.alpha(1.0f);
                animator.scaleX(1.0f);
                animator.scaleY(1.0f);
                animator.setInterpolator(AnimUtil.accelerateDecelerateInterpolator);
                // withLayer draws the view on a hardware layer only while the animation runs.
                animator.withLayer();
                animator.withEndAction(() -> {
                    // Skips the callback if the presenter has been cleared by the time the
                    // animation ends.
                    if (presenter != null) {
                        ((SermonSplashPresenter) presenter).onSplashFinished();
                    }
                });
            });
        } else {
            ((SermonSplashPresenter) presenter).onSplashFinished();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().setRequestedOrientation(savedOrientation);
    }

    @Override
    public int getLayoutId() {
        return R.layout.splash_screen_standard;
    }
}

/*
 * Fragment that shows the premium unlocker screen. createComponent looks up
 * UnlockerScreenComponent's builder from the given host, and injectComponent then pulls the
 * presenter and both ad providers out of that component. onCreate restores the Screen that
 * PremiumUnlockerScreen.createView stored in the arguments.
 */
package com.pelmelio.ssca.module.unlocker.screen.premium;

import android.os.Bundle;

import com.fenlanix.framework.core.dagger.HasScreenSubcomponentBuilders;
import com.fenlanix.framework.core.screen.Screen;
import com.fenlanix.framework.screenbase.screen.unlocker.AbsPremiumUnlockerFragment;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.unlocker.UnlockerScreenComponent;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

@FragmentWithArgs
public class PremiumUnlockerFragment
        extends AbsPremiumUnlockerFragment<UnlockerScreenComponent, PremiumUnlockerPresenter> {

  //region Implementation (AbsPremiumUnlockerFragment)
  @Override
  public void injectComponent(UnlockerScreenComponent component) {
    // The component is cast to the concrete generated implementation so that its providers can be
    // read directly; any other UnlockerScreenComponent implementation throws ClassCastException
    // here.
    DaggerSscaComponent.MainComponentImpl.
            UnlockerScreenComponentImpl premiumUnlockerComponent = (DaggerSscaComponent.MainComponentImpl.
                    UnlockerScreenComponentImpl) component;
    presenter = premiumUnlockerComponent.premiumUnlockerPresenterProvider.get();
    // Both ad providers come from the enclosing main component, not from the screen component.
    interstitialAdsProvider = premiumUnlockerComponent.mainComponent.interstitialAdsProviderProvider.get();
    nativeAdsProvider = premiumUnlockerComponent.mainComponent.nativeAdsProviderProvider.get();
  }
  //endregion

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The "screen" argument is required; PremiumUnlockerScreen.createView writes it. Missing
    // arguments or a missing key throw IllegalStateException before the screen is used.
    Bundle args = getArguments();
    if (args != null) {
      if (!args.containsKey("screen")) {
        throw new IllegalStateException("required argument screen is not set");
      }
      setScreen((Screen) args.getParcelable(
              "screen"));
    }
    else {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
  }

  //region Component
  @Override
  public UnlockerScreenComponent createComponent(HasScreenSubcomponentBuilders scb) {
    // The builder is looked up by the component interface's class and cast to its Builder type,
    // and it is built without any further setup.
    return ((UnlockerScreenComponent.Builder) scb
            .getScreenComponentBuilder(UnlockerScreenComponent.class))
            .build();
  }
  //endregion
}

/*
 * Screen where the reader picks a font family, text size and line spacing and sees them applied to
 * a sample text. onCreate reads the screen from the arguments and creates FontPref. onViewCreated
 * fills the family spinner and wires the four step buttons, and onActivityCreated restores the
 * three saved values into the views. applyTextSize and applyLineSpacing both save the value and
 * update the sample and its percentage label, so every change goes through them. The spinner
 * listener uses the presenter's features, navigator and view to choose how a family is applied.
 */
package com.pelmelio.ssca.module.setting.screen.font;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlanix.framework.core.container.ShellDecorConfig;
import com.fenlanix.framework.core.dagger.HasScreenSubcomponentBuilders;
import com.fenlanix.framework.core.mvp.ShellMvp;
import com.fenlanix.framework.core.screen.BaseScreenView;
import com.fenlanix.framework.core.screen.Screen;
import com.fenlanix.framework.core.screen.ScreenComponent;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.R;
import com.pelmelio.ssca.module.R2;
import com.pelmelio.ssca.module.common.pref.FontPref;
import com.pelmelio.ssca.module.setting.SettingScreenComponent;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.Locale;

@FragmentWithArgs
public class FontSettingFragment extends BaseScreenView<SettingScreenComponent, FontSettingPresenter> implements FontSettingMvp$View<FontSettingPresenter> {

  @BindView(R2.id.text_sample)
  public TextView textSample;
  @BindView(R2.id.spinner_fontfamily)
  public Spinner spinnerFontFamily;
  @BindView(R2.id.text_size_pct)
  public TextView textSizePct;
  @BindView(R2.id.button_decrease_size)
  public ImageButton buttonDecreaseSize;
  @BindView(R2.id.button_increase_size)
  public ImageButton buttonIncreaseSize;
  @BindView(R2.id.text_spacing_pct)
  public TextView textSpacingPct;
  @BindView(R2.id.button_decrease_spacing)
  public ImageButton buttonDecreaseSpacing;
  @BindView(R2.id.button_increase_spacing)
  public ImageButton buttonIncreaseSpacing;

  /**
   * Created in onCreate from the shell view; the restore in onActivityCreated and every listener
   * read it, so it must exist before they run.
   */
  public FontPref fontPref;

  @Override
  public void injectComponent(SettingScreenComponent component) {
    // The component is cast to its generated implementation so the presenter and both ad providers
    // can be taken from its providers directly.
    DaggerSscaComponent.MainComponentImpl.SettingScreenComponentImpl componentImpl =
        (DaggerSscaComponent.MainComponentImpl.SettingScreenComponentImpl) component;
    presenter = componentImpl.presenterProvider.get();
    interstitialAdsProvider = componentImpl.mainComponent.interstitialAdsProviderProvider.get();
    nativeAdsProvider = componentImpl.mainComponent.nativeAdsProviderProvider.get();
  }

  @Override
  public SettingScreenComponent createComponent(HasScreenSubcomponentBuilders componentBuilder) {
    // Build the dagger component for this screen
    return ((SettingScreenComponent.Builder) componentBuilder.getScreenComponentBuilder(SettingScreenComponent.class))
        .build();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // This runs after onCreate and onViewCreated, so fontPref, the bound views and the spinner
    // adapter all exist here.
    spinnerFontFamily.setSelection(fontPref.fontFamilyPref.get());
    // Passing the saved size through applyTextSize also writes it back and sets the label, so
    // startup and button clicks update the screen the same way.
    applyTextSize(fontPref.textSizePref.get());
    applyLineSpacing(fontPref.lineSpacingPref.get());
  }

  @Override
  public ShellDecorConfig.Builder configureShell(ShellDecorConfig.Builder config) {
    // Show the screen title and hide the main appBar
    ShellDecorConfig.Builder.TitleConfigBuilder titleBuilder = config.titleBuilder;
    titleBuilder.titleVisible = true;
    titleBuilder.setTitleText(screen.getTitle());
    ShellDecorConfig.Builder.AppBarConfigBuilder appBarBuilder = config.appBarBuilder;
    appBarBuilder.visible = false;
    appBarBuilder.scrollable = true;
    return config;
  }

  @Override
  public int getLayoutId() {
    return R.layout.setting_font_screen;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    // The screen argument is required, and a missing bundle or key fails here, so screen is set
    // for the rest of the fragment's life.
    if (arguments == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!arguments.containsKey("screen")) {
      throw new IllegalStateException("required argument screen is not set");
    }
    screen = (Screen) arguments.getParcelable("screen");
    ShellMvp.View shellView = getShellView();
    fontPref = new FontPref(shellView);
  }

  public final void applyTextSize(float textSize) {
    fontPref.textSizePref.set(textSize);
    textSample.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    // The percentage is relative to 14sp: 16sp shows 114%, and 14sp shows 100%.
    textSizePct.setText(String.format(Locale.US, "%.0f%%", 100 * textSize / 14));
  }

  public final void applyLineSpacing(float lineSpacing) {
    fontPref.lineSpacingPref.set(lineSpacing);
    textSample.setLineSpacing(0, lineSpacing);
    // Spacing is a multiplier: 1.2 shows 120%, and setLineSpacing(0, x) adds no fixed extra
    // spacing.
    textSpacingPct.setText(String.format(Locale.US, "%.0f%%", 100 * lineSpacing));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ArrayAdapter adapter = ArrayAdapter.createFromResource(getContext(),
        R.array.font_family_array, android.R.layout.simple_spinner_item);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerFontFamily.setAdapter(adapter);
    spinnerFontFamily.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        FontSettingPresenter fontPresenter = FontSettingFragment.this.presenter;
        boolean saveSelection = true;
        // Families past the first two are locked features
        if (i > 1 && AnimationUtilsCompat.a(fontPresenter.features, fontPresenter.navigator,
            fontPresenter.getView().screen)) {
          // When that check holds for index 2 or above, the pick is neither applied to the sample
          // nor saved.
          saveSelection = false;
        } else {
          Context context = fontPresenter.getView().getContext();
          FontPref pref = fontPresenter.getView().fontPref;
          String fontFamily;
          // An index outside the family array falls back to the first family, so the lookup cannot
          // go past the end of the array.
          if (i >= 0 && i < pref.fontFamilies.length) {
            fontFamily = pref.fontFamilies[i];
          } else {
            fontFamily = pref.fontFamilies[0];
          }
          // Serif and sans map straight to built-in typefaces, compared without case against the
          // string resources; any other name goes through requestFont, whose callback gets the
          // presenter.
          if (fontFamily.equalsIgnoreCase(context.getString(R.string.font_family_serif))) {
            fontPresenter.getView().textSample.setTypeface(Typeface.SERIF);
          } else if (!fontFamily.equalsIgnoreCase(context.getString(R.string.font_family_sans))) {
            // Other families are loaded asynchronously
            AnimationUtilsCompat.requestFont(context, fontFamily, new FontSettingPresenter.FontCallback(fontPresenter));
          } else {
            fontPresenter.getView().textSample.setTypeface(Typeface.SANS_SERIF);
          }
        }
        if (saveSelection) {
          // The spinner position is saved, not the family name, so the stored value depends on the
          // order of font_family_array.
          fontPref.fontFamilyPref.set(i);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    buttonDecreaseSize.setOnClickListener(v -> {
      float currentSize = fontPref.textSizePref.get();
      // Steps down by 2sp with 14sp as the floor: 18 goes to 16, 15 goes to 14, and at 14 nothing
      // changes, so applyTextSize is skipped.
      float newSize = Math.max(14, currentSize - 2);
      if (newSize != currentSize) {
        applyTextSize(newSize);
      }
    });
    buttonIncreaseSize.setOnClickListener(v -> {
      float currentSize = fontPref.textSizePref.get();
      // Steps up by 2sp; the Math.max only matters for a stored size under 12, so a stored 10
      // becomes 14 rather than 12.
      float newSize = Math.max(14, currentSize + 2);
      if (newSize != currentSize) {
        applyTextSize(newSize);
      }
    });

    buttonDecreaseSpacing.setOnClickListener(v -> {
      float currentSize = fontPref.lineSpacingPref.get();
      // Steps down by 0.1 with 1.0 as the floor: 1.3 goes to about 1.2, and at 1.0 the value stays
      // the same, so nothing is applied.
      float newSize = Math.max(1, currentSize - 0.1f);
      if (newSize != currentSize) {
        applyLineSpacing(newSize);
      }
    });
    buttonIncreaseSpacing.setOnClickListener(v -> {
      float currentSize = fontPref.lineSpacingPref.get();
      // Steps up by 0.1; float sums can land slightly off exact tenths, which the %.0f label does
      // not show.
      float newSize = Math.max(1, currentSize + 0.1f);
      if (newSize != currentSize) {
        applyLineSpacing(newSize);
      }
    });
  }
}

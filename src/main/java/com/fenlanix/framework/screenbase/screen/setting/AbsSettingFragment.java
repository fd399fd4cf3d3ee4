/*
 * Hosts the settings preference list in a child container and sets up the shell for settings
 * screens. On first creation it adds the preference fragment, rooted at the screen's preference
 * root when one is set. configureShell shows the screen title and hides the app bar.
 */
package com.fenlanix.framework.screenbase.screen.setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.fenlanix.framework.core.container.ShellDecorConfig;
import com.fenlanix.framework.core.screen.BaseScreenView;
import com.fenlanix.framework.core.screen.ScreenComponent;
import com.fenlanix.framework.screenbase.R;
import com.pelmelio.ssca.module.setting.screen.main.MainSettingPreferenceFragment;

public abstract class AbsSettingFragment<C extends ScreenComponent, P extends SettingMvp$Presenter> extends BaseScreenView<C, P> implements SettingMvp$View<C, P> {

    @Override
    public int getLayoutId() {
        return R.layout.setting_screen;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // After the fragment is recreated, the child manager restores the earlier fragment, so a
        // second one is not added.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.setting_container);
        if (fragment == null) {
            fragment = new MainSettingPreferenceFragment();
            String root = ((SettingScreen) screen).getPreferenceRoot();
            // When the root is null or empty, no root argument is passed, so the fragment starts
            // at the top of its preferences.
            if (!TextUtils.isEmpty(root)) {
                Bundle bundle = fragment.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // PreferenceFragmentCompat reads this argument as the root key for
                // onCreatePreferences.
                bundle.putString("android.support.v7.preference.PreferenceFragmentCompat.PREFERENCE_ROOT", root);
                fragment.setArguments(bundle);
            }
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // The root also serves as the fragment tag, and the tag is null when no root is set.
            transaction.add(R.id.setting_container, fragment, root);
            transaction.commit();
        }
    }

    @Override
    public ShellDecorConfig.Builder configureShell(ShellDecorConfig.Builder builder) {
        builder.titleBuilder.titleVisible = true;
        builder.titleBuilder.setTitleText(screen.getTitle());

        ShellDecorConfig.Builder.AppBarConfigBuilder appBarBuilder = builder.appBarBuilder;
        appBarBuilder.visible = false;
        appBarBuilder.scrollable = true;

        return builder;
    }
}

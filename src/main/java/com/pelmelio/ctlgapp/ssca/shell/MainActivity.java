/*
 * Main shell activity that builds its dagger component and sends incoming intents to sermon
 * screens or URLs through the presenter. It also keeps the navigation drawer's premium markers in
 * step with the premium feature lock. updatePremiumMenu runs on resume, when a screen container is
 * shown, and when an unlock-change event arrives over the event bus. The presenter and data
 * manager fields are filled by injectComponent and shared with the presenter's work. onDestroy
 * prunes sermon_extra rows that hold no user data.
 */
package com.pelmelio.ctlgapp.ssca.shell;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.util.SparseArrayCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.fenlanix.framework.core.app.AppFeatures;
import com.fenlanix.framework.core.app.AppRouter;
import com.fenlanix.framework.core.container.DecoredContainer;
import com.fenlanix.framework.core.container.ScreenContainer;
import com.fenlanix.framework.core.container.StandardDecoredScreenContainer;
import com.fenlanix.framework.core.dagger.HasShellSubcomponentBuilders;
import com.fenlanix.framework.core.dagger.ShellComponentBuilder;
import com.fenlanix.framework.core.mvp.ShellMvp;
import com.fenlanix.framework.core.navigation.Navigator;
import com.fenlanix.framework.core.shell.BaseShellView;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import com.pelmelio.ctlgapp.ssca.R;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.pelmelio.ssca.module.setting.event.ClearHistoryEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import solid.stream.Stream;

public class MainActivity extends BaseShellView<MainComponent, MainPresenter> 
		implements ShellMvp.View<MainComponent, MainPresenter>
{
	
    /**
     * Set by component.inject; getPresenter returns it, so it is null until injection has run.
     */
    public MainPresenter presenter;

	public SermonDataManager dataManager;

	@Override
	public MainComponent createShellComponent(HasShellSubcomponentBuilders builders) 
	{
        ShellComponentBuilder shellComponentBuilder = builders.getShellComponentBuilder(MainActivity.class);
        MainComponent.Module module = new MainComponent.Module(this);
        // The builder registered for MainActivity must be the generated MainComponentBuilder; any
        // other type throws ClassCastException.
        DaggerSscaComponent.MainComponentBuilder mainComponentBuilder =
                (DaggerSscaComponent.MainComponentBuilder) shellComponentBuilder;
        mainComponentBuilder.module(module);
        if (mainComponentBuilder.module == null)
        {
            throw new IllegalStateException(MainComponent.Module.class.getCanonicalName() + " must be set");
        }
        return mainComponentBuilder.build();
	}
	
    @Override
    public void onPause() 
    {
        super.onPause();
        dataManager.reset();
    }

    @Override
    public void onResume() 
    {

        super.onResume();
        dataManager.release();
        // Refreshing on every resume makes the drawer reflect the current lock state when the
        // activity returns to the front.
        updatePremiumMenu(screenContainer);
    }

    @Override
    public void showScreenContainer(ScreenContainer screenContainer) 
    {
        super.showScreenContainer(screenContainer);
        updatePremiumMenu(screenContainer);
    }

    /**
     * Only decorated containers have a drawer. For any other container, or when no router screen
     * is named feature.premium, the method returns without touching the menu.
     */
    public final void updatePremiumMenu(ScreenContainer screenContainer)
    {
        if (!(screenContainer instanceof DecoredContainer))
            return;

        boolean unlocked = !getBaseApplication().getFeatures().isLocked("feature.premium");
        AppRouter appRouter = getBaseApplication().getRouter();

        // Collect the menu ids of all screens that need the premium feature
        SparseArrayCompat screens = appRouter.screens;
        List<Integer> screenIds;
        if (screens != null && screens.size() != 0)
        {
            screenIds = new ArrayList<>();
            for (int i = 0; i < appRouter.screens.size(); i++)
            {
                // Screen names are compared case-insensitively and keys are menu ids. For example,
                // entries {A -> "Feature.Premium", B -> "other"} give screenIds [A].
                if ("feature.premium".equalsIgnoreCase(appRouter.screens.valueAt(i).getName()))
                {
                    screenIds.add(Integer.valueOf(appRouter.screens.keyAt(i)));
                }
            }
        }
        else
        {
            screenIds = null;
        }

        if (screenIds == null || screenIds.size() == 0)
            return;


        // A DecoredContainer that is not a StandardDecoredScreenContainer throws
        // ClassCastException here.
        final NavigationView navigationView = ((StandardDecoredScreenContainer) screenContainer).navigationView;

        if (navigationView == null)
            return;

        final Menu menu = navigationView.getMenu();

        final MenuItem premiumMenuItem = menu.findItem(R.id.menu_item_premium);
        if (premiumMenuItem != null)
        {
            // The premium menu entry is visible only while the feature is locked.
            premiumMenuItem.setVisible(!unlocked);
        }

        Stream.stream(screenIds).forEach(id ->{

            // Each collected id must belong to this menu. findItem returns null for an unknown id,
            // and the next line would then throw.
            MenuItem menuItem = menu.findItem(id);
            View view = menuItem.getActionView();
            Context context = navigationView.getContext();


            // While locked, the marker view is inflated once and reused on later calls. Once
            // unlocked, an existing marker is hidden, and items that never had one are left
            // untouched.
            if (!unlocked) {
                if (view == null) {
                    ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_navigation_menu_setting, null);
                    imageView.setImageDrawable(AnimationUtilsCompat.tintedDrawable(context, R.drawable.round_bg, R.color.colorPrimary));

                    menuItem.setActionView(imageView);
                    view = menuItem.getActionView();
                }

                view.setVisibility(View.VISIBLE);

            } else {
                // This return ends only the lambda call for this id; the remaining ids are still
                // processed.
                if (view == null) return;
                view.setVisibility(View.GONE);
            }

        });
    }

    @Override 
	public void injectComponent(MainComponent component) 
	{
		component.inject(this);
	}

	@Override
	public void handleIntent(Intent intent)
	{
		super.handleIntent(intent);

		Long aLong;
		String action = intent.getAction();
		Bundle extras = intent.getExtras();
		Uri intentData = intent.getData();

		// Actions are checked in order, and extras without a matching action are read only in the
		// last branch. READ_SOTW needs no data, while VIEW and READ_SERMON need intent data.
		if ("ssca.intent.action.READ_SOTW".equals(action))
		{
			Navigator navigator = getPresenter().navigator;
			navigator.router.navigateTo(navigator.shellView, R.id.menu_item_sermon_sotw);
		}

		else if (Intent.ACTION_VIEW.equals(action) && intentData != null)
		{
			getPresenter().openFromUri(intentData);
		}

		else if ("ssca.intent.action.READ_SERMON".equals(action) && intentData != null)
		{
			// READ_SERMON takes the id from the last path segment, so data ending in /42 opens
			// sermon 42. A non-numeric segment is ignored silently.
			String idString = intentData.getLastPathSegment();

			try
			{
				aLong = Long.valueOf(idString);

				if (aLong != null)
				{
					getPresenter().openSermon(aLong);
				}
			}
			catch (NumberFormatException ignored)
			{
			}
		}

		else if ("ssca.intent.action.VIEW_SERMON_URL".equals(action) && extras != null)
		{
			String url;

			// VIEW_SERMON_URL with no sermon_url key, or with an empty value, does nothing.
			if (!extras.containsKey("sermon_url"))
				return;

			url = extras.getString("sermon_url");

			if (TextUtils.isEmpty(url)) return;

			AnimationUtilsCompat.openUrl(getPresenter().getView().getActivity(), url);
		}

		else if (extras != null)
		{
			String idString;
			long id;
			String url;

			// sermon_id takes precedence over sermon_url when both are present.
			if (extras.containsKey("sermon_id"))
			{
				// If the key holds null, the default "0" is used, which fails the id > 0 test, so
				// no sermon opens.
				idString = extras.getString("sermon_id", "0");

				try
				{
					id = Long.valueOf(idString);

					if (id > 0)
						getPresenter().openSermon(id);
				}
				catch (NumberFormatException ignored)
				{
				}
			}

			else if (extras.containsKey("sermon_url"))
			{
				url = extras.getString("sermon_url");

				if (TextUtils.isEmpty(url))
					return;

				AnimationUtilsCompat.openUrl(getPresenter().getView().getActivity(), url);
			}
		}
	}


	/**
	 * Method names here are listed in EventBusIndex; renaming one without updating the index
	 * breaks the lookup.
	 */
	@Subscribe
	public void handleClearHistoryOkEvent(ClearHistoryEvent clearHistoryEvent)
	{
		// The presenter clears the recent-query store shared with SimpleSuggestionProvider.
		getPresenter().clearSearchHistory();
	}

	@Subscribe
	public void handleUnlockedFeaturesChanged(AppFeatures.UnlockedFeaturesChanged event)
	{
		updatePremiumMenu(screenContainer);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// A row is deleted when favorite is null or 0 and notes are null or empty. favorite=0 with
		// notes '' is deleted, while favorite=0 with notes 'x' is kept.
		dataManager.dbManager.briteDatabase.execute("DELETE FROM sermon_extra\n" +
				"WHERE (favorite IS NULL OR favorite=0) AND (ifnull(notes,'')='')");
	}

	@Override
	public MainPresenter getPresenter() 
	{
		return presenter;
	}
}

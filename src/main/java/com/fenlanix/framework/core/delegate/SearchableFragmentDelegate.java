/*
 * Adds a search action to a fragment's options menu and wires it to the hosting activity's
 * searchable configuration. The delegate registers itself as the SearchView's query and suggestion
 * listener, and every callback returns false.
 */
package com.fenlanix.framework.core.delegate;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.fenlanix.framework.core.R;

public class SearchableFragmentDelegate
        implements SearchView.OnQueryTextListener, SearchView.OnSuggestionListener {
    public final Fragment fragment;
    public MenuItem searchMenuItem;

    public SearchableFragmentDelegate(Fragment fragment) {
        this.fragment = fragment;
        // Without this, the fragment's menu callbacks never run, and inflateSearchMenu would have
        // no menu to work on.
        fragment.setHasOptionsMenu(true);
    }

    public void inflateSearchMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);

        // The item is kept in a field so it stays reachable after inflation.
        searchMenuItem = menu.findItem(R.id.menu_item_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        // The action view can be null if the menu item has none. In that case no search wiring
        // happens.
        if (searchView != null) {
            // The fragment must be attached to an activity here, because its system service and
            // component name are used directly.
            Activity activity = fragment.getActivity();
            SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
            searchView.setQueryRefinementEnabled(true);
            searchView.setOnQueryTextListener(this);
            searchView.setOnSuggestionListener(this);
        }
    }

    /**
     * Returning false from each callback leaves the SearchView to take its default action for the
     * event.
     */
    @Override
    public boolean onQueryTextSubmit(final String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        return false;
    }

    @Override
    public boolean onSuggestionSelect(final int position) {
        return false;
    }

    @Override
    public boolean onSuggestionClick(final int position) {
        return false;
    }
}

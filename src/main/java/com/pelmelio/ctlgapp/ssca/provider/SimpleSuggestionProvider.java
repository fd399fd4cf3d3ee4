/*
 * Content provider for recent search suggestions, storing saved queries and returning rows that
 * carry a fixed icon. The constructor passes a fixed authority and query-only mode to
 * setupSuggestions. That override runs the base setup and then replaces the base class's private
 * projection by reflection.
 */
package com.pelmelio.ctlgapp.ssca.provider;

import android.content.SearchRecentSuggestionsProvider;

import com.fenlanix.framework.core.lib.joor.Reflect;
import com.fenlanix.framework.core.lib.joor.ReflectException;

public class SimpleSuggestionProvider extends SearchRecentSuggestionsProvider 
{
	public SimpleSuggestionProvider() 
	{
		// The authority equals this class's fully qualified name, which is what MainPresenter
		// passes to SearchRecentSuggestions, so both sides reach the same store.
		setupSuggestions("com.pelmelio.ctlgapp.ssca.provider.SimpleSuggestionProvider", SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES);
	}

	@Override
	public void setupSuggestions(String authority, int mode) 
	{
		// The base setup must run first because it sets the projection field that the next step
		// overwrites.
		super.setupSuggestions(authority, mode);

		// Replace the private projection of the base provider so that suggestions get an icon
		String field = "mSuggestionProjection";
		// Each column is aliased to a suggestion column name. suggest_icon_1 is a constant
		// resource URI in this app's package, so every row shows the same drawable.
		Object value = new String[]{
				"0 AS suggest_format",
				String.format("'android.resource://%s/drawable/ic_access_time_black_24dp'", 
						"com.pelmelio.ctlgapp.ssca") + " AS " + "suggest_icon_1",
				"display1 AS suggest_text_1",
				"query AS suggest_intent_query",
				"_id",
		};
		try
		{
			// If the field cannot be found or set, the error is rethrown unchecked, so
			// constructing the provider fails.
			Reflect.findField(getClass(), field).set(this, value instanceof Reflect ? ((Reflect) value).target : value);
		}
		catch (Exception e)
		{
			throw new ReflectException(e);
		}

	}
}

/*
 * Component contract exposing the sermon database helper, plus a builder that produces it.
 */
package com.pelmelio.ssca.module.sermon.data;

import com.pelmelio.ssca.module.sermon.data.db.SermonDbHelper;

public interface SermonAppDataComponent {
    SermonDbHelper sermonDbHelper();

    interface Builder {
        SermonAppDataComponent build();
    }
}

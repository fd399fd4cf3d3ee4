/*
 * Dagger factory that assembles a SermonDataManager over two databases tied to the current
 * SermonAppDataComponent. The component's sermon database helper is wrapped by SqlCipherBrite with
 * SermonConstants.DATABASE_KEY. A new SermonExtraDbHelper is wrapped by plain SqlBrite. Both
 * wrappers are given the RxJava io scheduler. The manager receives the context, both wrapped
 * databases and the sermon helper.
 */
package com.pelmelio.ctlgapp.ssca.dagger;

import android.content.Context;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;

import com.fenlanix.framework.sqlcipher.brite.CipherBriteDatabase;
import com.fenlanix.framework.sqlcipher.brite.SqlCipherBrite;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.sermon.SermonConstants;
import com.pelmelio.ssca.module.sermon.data.SermonAppDataComponent;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.pelmelio.ssca.module.sermon.data.db.SermonDbHelper;
import com.pelmelio.ssca.module.sermon.data.db.SermonExtraDbHelper;
import dagger.internal.Preconditions;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.schedulers.Schedulers;

/**
 * A {@link Factory} which creates the
 * {@code SermonDataManager} from the databases of the current
 * {@code SermonAppDataComponent}.
 */
public final class AppDataBindingModule_ProvideArticleDataManagerFactory implements Factory {
  public final Provider<SermonAppDataComponent> componentProvider;

  public AppDataBindingModule_ProvideArticleDataManagerFactory(
      Provider<SermonAppDataComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public Object get() {
    // The cast requires the generated implementation, whose parent SscaComponent supplies the
    // context.
    DaggerSscaComponent.SermonAppDataComponentImpl component = (DaggerSscaComponent.SermonAppDataComponentImpl) componentProvider.get();
    Context context = component.sscaComponent.contextProvider.get();
    // Encrypted main database
    SqlCipherBrite cipherBrite = AnimationUtilsCompat.sqlCipherBrite();
    // Each check throws NullPointerException with the Dagger message if a library call or
    // constructor yields null, which stops assembly before the manager is built.
    Preconditions.checkNotNull(cipherBrite, "Cannot return null from a non-@Nullable @Provides method");
    // The encrypted wrapper is opened with the helper returned by this first sermonDbHelper()
    // call.
    CipherBriteDatabase cipherDatabase = cipherBrite.wrapDatabaseHelper(component.sermonDbHelper(), Schedulers.io(), SermonConstants.DATABASE_KEY);
    Preconditions.checkNotNull(cipherDatabase, "Cannot return null from a non-@Nullable @Provides method");
    // Plain extra database
    SqlBrite sqlBrite = AnimationUtilsCompat.sqlBrite();
    Preconditions.checkNotNull(sqlBrite, "Cannot return null from a non-@Nullable @Provides method");
    // The context is read from the provider a second time for the extra helper rather than reusing
    // the value from above.
    Context extraContext = component.sscaComponent.contextProvider.get();
    // A new extra helper is created on each get(), whereas the sermon helper comes from the
    // component.
    SermonExtraDbHelper extraDbHelper = new SermonExtraDbHelper(extraContext);
    Preconditions.checkNotNull(extraDbHelper, "Cannot return null from a non-@Nullable @Provides method");
    BriteDatabase extraDatabase = sqlBrite.wrapDatabaseHelper(extraDbHelper, Schedulers.io());
    Preconditions.checkNotNull(extraDatabase, "Cannot return null from a non-@Nullable @Provides method");
    // The manager gets the helper from a second sermonDbHelper() call, placed after both databases
    // are wrapped.
    SermonDbHelper dbHelper = component.sermonDbHelper();
    SermonDataManager manager = new SermonDataManager(context, cipherDatabase, extraDatabase, dbHelper);
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}

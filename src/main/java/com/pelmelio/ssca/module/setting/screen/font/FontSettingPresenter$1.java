package com.pelmelio.ssca.module.setting.screen.font;

import android.graphics.Typeface;
import android.support.v4.provider.FontsContractCompat;

import com.fenlanix.framework.core.shell.BaseShellView;
import com.fenlanix.framework.core.shell.ShellController;
import com.pelmelio.ssca.module.R;

public class FontSettingPresenter$1 extends FontsContractCompat.FontRequestCallback {
   public final FontSettingPresenter presenter;

   public FontSettingPresenter$1(FontSettingPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onTypefaceRetrieved(Typeface typeface) {
      // Results can arrive when no view is attached, so the sample text is updated only while one
      // is attached; otherwise the typeface is dropped.
      if(presenter.isViewAttached()) {
         ((FontSettingFragment)presenter.getView()).textSample.setTypeface(typeface);
      }

   }

   @Override
   public void onTypefaceRequestFailed(int reason) {
      // Any failure reason gets the same download error snackbar, and nothing is shown when no
      // view is attached.
      if(presenter.isViewAttached()) {
         ShellController shellController = ((FontSettingFragment)presenter.getView()).getShellView().getShellController();
         ((BaseShellView.ShellControllerImpl)shellController).showSnackbarResource(R.string.error_fail_download_font);
      }

   }
}

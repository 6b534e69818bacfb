/*
 * Builds an intent for BonusActivity_ from a context, a platform fragment or a support fragment.
 * startForResult then launches it through whichever of these the builder was created with.
 */
package com.solbetia.duobao.ui.account.bonus;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class BonusActivity_$IntentBuilder_ extends ActivityIntentBuilder<BonusActivity_$IntentBuilder_> {

   private android.support.v4.app.Fragment supportFragment;
   private Fragment fragment;

   public BonusActivity_$IntentBuilder_(Fragment fragment) {
      // The fragment's activity becomes the context, and the fragment itself is kept so
      // startForResult launches through it.
      super(fragment.getActivity(), BonusActivity_.class);
      this.fragment = fragment;
   }

   public BonusActivity_$IntentBuilder_(Context context) {
      super(context, BonusActivity_.class);
   }

   public BonusActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
      super(supportFragment.getActivity(), BonusActivity_.class);
      this.supportFragment = supportFragment;
   }

   @Override
   public void startForResult(int requestCode) {
      // The support fragment is checked first, then the platform fragment, then the plain context;
      // each constructor sets at most one of the two fragment fields.
      if (supportFragment!= null) {
         supportFragment.startActivityForResult(intent, requestCode);
      } else if (fragment!= null) {
         // Options are passed only on JELLY_BEAN and later; older versions use the overload
         // without them.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fragment.startActivityForResult(intent, requestCode, lastOptions);
         } else {
            fragment.startActivityForResult(intent, requestCode);
         }
      } else {
         if (context instanceof Activity) {
            Activity activity = (Activity) context;
            ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
         } else {
            // A context that is not an Activity has no result path, so requestCode is not used and
            // the activity is just started.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
               context.startActivity(intent, lastOptions);
            } else {
               context.startActivity(intent);
            }
         }
      }
   }

}

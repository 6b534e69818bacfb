/*
 * Fluent builder, extending the AndroidAnnotations ActivityIntentBuilder, that fills an Intent for
 * FacebookShareActivity_ with the four share extras and launches it. A constructor records the
 * starting point, a Context, a platform Fragment or a support Fragment, and startForResult picks
 * the launch call from whichever was given. The setters return this builder so calls can be
 * chained before startForResult.
 */
package com.solbetia.duobao.ui.account.login.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class FacebookShareActivity_$IntentBuilder_
        extends ActivityIntentBuilder<FacebookShareActivity_$IntentBuilder_>
{

        /**
         * At most one of these fields is set, and only by its matching constructor; both null
         * means the context is the starting point.
         */
        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public FacebookShareActivity_$IntentBuilder_(Context context) {
                super(context, FacebookShareActivity_.class);
        }

        public FacebookShareActivity_$IntentBuilder_(android.app.Fragment fragment) {
                // The host activity serves as the intent's context, while the fragment is kept so
                // the result is delivered to the fragment itself.
                super(fragment.getActivity(), FacebookShareActivity_.class);
                fragment_ = fragment;
        }

        public FacebookShareActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
                super(fragment.getActivity(), FacebookShareActivity_.class);
                supportFragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
                // Order of preference is support fragment, then platform fragment, then context;
                // the result goes to onActivityResult of whichever starts the activity.
                if (supportFragment_ != null) {
                        supportFragment_.startActivityForResult(intent, requestCode);
                } else {
                        if (fragment_ != null) {
                                // The overload taking options exists from API 16 (Jelly Bean); on
                                // older devices lastOptions is dropped.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                                } else {
                                        fragment_.startActivityForResult(intent, requestCode);
                                }
                        } else {
                                if (context instanceof Activity) {
                                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                                } else {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                                // A context that is not an Activity cannot receive
                                                // results, so requestCode is ignored here and a
                                                // plain startActivity is used.
                                                context.startActivity(intent, lastOptions);
                                        } else {
                                                context.startActivity(intent);
                                        }
                                }
                        }
                }
        }

        public FacebookShareActivity_$IntentBuilder_ shareTargetUrl(String shareTargetUrl) {
                // Each setter stores its value under the key that
                // FacebookShareActivity_.readExtras looks for.
                return super.extra(FacebookShareActivity_.EXTRA_SHARE_TARGET_URL, shareTargetUrl);
        }

        public FacebookShareActivity_$IntentBuilder_ shareImageUrl(String shareImageUrl) {
                return super.extra(FacebookShareActivity_.EXTRA_SHARE_IMAGE_URL, shareImageUrl);
        }

        public FacebookShareActivity_$IntentBuilder_ title(String title) {
                return super.extra(FacebookShareActivity_.EXTRA_TITLE, title);
        }

        public FacebookShareActivity_$IntentBuilder_ content(String content) {
                return super.extra(FacebookShareActivity_.EXTRA_CONTENT, content);
        }

        /**
         * The web page's share call names the text weiboTxt, the picture imagerUrl and the link url.
         */
        public FacebookShareActivity_$IntentBuilder_ weiboTxt(String weiboTxt) {
                // Writes the same EXTRA_CONTENT key as content, so the two methods set one extra,
                // not two.
                return content(weiboTxt);
        }

        public FacebookShareActivity_$IntentBuilder_ imagerUrl(String imagerUrl) {
                return shareImageUrl(imagerUrl);
        }

        public FacebookShareActivity_$IntentBuilder_ url(String url) {
                return shareTargetUrl(url);
        }

}

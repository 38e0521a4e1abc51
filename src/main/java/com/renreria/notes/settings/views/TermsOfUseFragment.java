/*
 * Shows either the privacy policy or the terms of use in one WebView, chosen by the boolean
 * "is_privacy" argument. onViewCreated reads that argument, sets a WebViewClient and loads the
 * matching string resource as a URL. Each WebView access goes through getCachedView, which keeps
 * the found view in viewCache after the first successful lookup. onDestroyView empties that map,
 * so a view built later is looked up fresh instead of being taken from the destroyed one.
 */
package com.renreria.notes.settings.views;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.microsoft.appcenter.crashes.Crashes;
import com.renreria.notes.R;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt;

public final class TermsOfUseFragment extends Fragment {

	public LinkedHashMap viewCache = new LinkedHashMap();

	// Opens mailto: links in an e-mail app and loads every other link in the same WebView.
	public static final class LinkOpeningWebViewClient extends WebViewClient {
		@Override
		public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			// A null request becomes the text "null", which does not start with "mailto:" and so
			// reaches the else branch.
			String link = String.valueOf(request != null ? request.getUrl() : null);
			// The match is case-sensitive, so a link starting with "MAILTO:" is passed to loadUrl
			// instead of an e-mail app.
			if (StringsKt.startsWith(link, "mailto:", false)) {
				try {
					Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
					emailIntent.setData(Uri.parse(link));
					if (view != null) {
						Context context = view.getContext();
						if (context != null) {
							context.startActivity(emailIntent);
						}
					}
				} catch (ActivityNotFoundException e) {
					// When no app can handle ACTION_SENDTO, the error is reported to App Center
					// and the link is not opened anywhere.
					Crashes.trackError(e);
				}
			} else if (view != null) {
				view.loadUrl(link);
			}
			// Returning true tells the WebView that the URL was handled here, so it does not
			// navigate on its own.
			return true;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_tou, container, false);
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		viewCache.clear();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		boolean isPrivacyPolicy = false;
		Bundle bundle = this.getArguments();
		Boolean bool = null;
		if (bundle != null) {
			// getBoolean gives false when the key is absent.
			bool = Boolean.valueOf(bundle.getBoolean("is_privacy"));
		}
		WebView webView = (WebView) getCachedView(R.id.termsWebView);
		if (webView != null) {
			webView.setWebViewClient(new WebViewClient());
		}
		// With no arguments bool stays null, which counts as false, so the terms of use are
		// loaded.
		if (Boolean.TRUE.equals(bool)) {
			isPrivacyPolicy = true;
		}
		// JavaScript is turned on only for the privacy page, and the plain client set above is
		// replaced by LinkOpeningWebViewClient.
		if (isPrivacyPolicy) {
			((WebView) getCachedView(R.id.termsWebView)).getSettings().setJavaScriptEnabled(true);
			((WebView) getCachedView(R.id.termsWebView)).setWebViewClient(new LinkOpeningWebViewClient());
			WebView webView2 = (WebView) getCachedView(R.id.termsWebView);
			if (webView2 != null) {
				webView2.loadUrl(getString(R.string.privacy_policy_path));
			}
		} else {
			WebView webView3 = (WebView) getCachedView(R.id.termsWebView);
			if (webView3 != null) {
				webView3.loadUrl(getString(R.string.terms_of_use_path));
			}
		}
	}

	// Always looks up the terms WebView; the id argument is not used.
	public final View getCachedView(int id) {
		LinkedHashMap map = viewCache;
		Integer num = R.id.termsWebView;
		View returnedView = (View) map.get(num);
		// Before the view exists, getView() is null and null is returned without caching, so a later
		// call tries the lookup again.
		if (returnedView == null && (returnedView = this.getView()) != null && (returnedView = returnedView.findViewById(R.id.termsWebView)) != null) {
			map.put(num, returnedView);
		}
		return returnedView;
	}
}

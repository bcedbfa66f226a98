/*
 * Handles every click in the settings menu through one listener class, with the entry chosen by
 * the index that MenuFragment.onViewCreated passes in. Collaborators such as the view model,
 * navigator, analytics tracker and ad controller are read from the fragment's lazy fields at click
 * time, not at construction. Some entries start work through StatusViewModel.launchLongOperation,
 * while others start an activity straight away.
 */
package app.subscription2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import mediation.AdController;
import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import de.cketti.mailto.EmailIntentBuilder;
import navigation.RootNavigator;
import app.state.IronSourceAdapter;

import com.appstudio8.vpn.R;
import com.ironsource.mediationsdk.IronSource;

import java.util.LinkedHashSet;
import java.util.Locale;

public final class MenuClickListener implements View.OnClickListener {
    // Selects which menu entry this listener handles.
    public final int index;
    /**
     * Owning fragment; its lazy fields supply every collaborator used in onClick.
     */
    public final MenuFragment fragment;

    public MenuClickListener(MenuFragment menuFragment, int index) {
        this.index = index;
        this.fragment = menuFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Declared as Object so the locale lookup in the feedback branch can leave it null when
        // that lookup fails.
        Object localeValue = null;
        MenuFragment menuFragment = this.fragment;
        switch (this.index) {
            // Index 0 is the active-subscriptions entry; it re-fetches subscription data as a long
            // operation.
            case 0: {
                StatusViewModel viewModel = (StatusViewModel) menuFragment.viewModel.getValue();
                viewModel.launchLongOperation(new SubscriptionsRefresher(viewModel));
                return;
            }
            // Index 1 is the recover entry; the coroutine gets a null continuation because invoke
            // binds a fresh one when launched.
            case 1: {
                StatusViewModel viewModel = (StatusViewModel) menuFragment.viewModel.getValue();
                viewModel.launchLongOperation(new QiwiPurchaseCoroutine(viewModel, null));
                return;
            }
            case 2: {
                ((AnalyticsTracker) menuFragment.analytics.getValue()).logEvent(AnalyticsEvent.Menu__Privacy_clicked);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://maker.example/vpn/terms-conditions-android.html"));
                // getContext is null once the fragment is detached, and that case ends in an
                // IllegalStateException with the same wording requireContext uses.
                Context host = menuFragment.getContext();
                if (host != null) {
                    ContextCompat.startActivity(host, intent, null);
                    return;
                }
                throw new IllegalStateException("Fragment " + menuFragment + " not attached to Activity");
            }
            case 3: {
                ((RootNavigator) menuFragment.navigator.getValue()).goBack();
                return;
            }
            case 4: {
                // Builds a feedback e-mail with app and device details and hands it to a mail app.
                String appName = menuFragment.requireContext().getResources().getString(R.string.app_name);
                String hash = ((AnalyticsTracker) menuFragment.analytics.getValue()).getUserId();
                Context context = menuFragment.requireContext();
                String subject = appName.concat(" Feedback");
                Context packageContext = menuFragment.requireContext();
                StringBuilder report = new StringBuilder();
                report.append("---\n");
                // Stays empty when the package lookup fails, so the report then carries a blank
                // line after the separator.
                String version;
                try {
                    PackageInfo packageInfo = packageContext.getPackageManager().getPackageInfo(packageContext.getPackageName(), 0);
                    version = "VERSION: " + packageInfo.versionName;
                } catch (Exception unused) {
                    version = "";
                }
                report.append(version);
                report.append("\n");
                StringBuilder device = new StringBuilder("DEVICE: ");
                device.append(Build.DEVICE);
                device.append("; ");
                device.append(Build.MANUFACTURER);
                device.append(" - ");
                device.append(Build.MODEL);
                // The HASH line appears only when the tracker has a user id.
                if (hash != null) {
                    device.append("\nHASH: ");
                    device.append(hash);
                }
                device.append("\nDISPLAY:");
                device.append(Build.DISPLAY);
                String deviceInfo = device.toString();
                report.append(deviceInfo);
                report.append("\n");
                // Read from the system resources, not the app's, so these are device-wide values.
                String displayInfo = "FONT SCALE: " + Resources.getSystem().getConfiguration().fontScale + "\nDENSITY DPI: " + Resources.getSystem().getConfiguration().densityDpi;
                report.append(displayInfo);
                String localeText = null;
                try {
                    // Takes the first system locale and falls back to the legacy single locale
                    // when the list is empty; any exception leaves the value null, and the LOCALE
                    // line is then left out.
                    LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
                    if (locales.isEmpty()) {
                        localeValue = Resources.getSystem().getConfiguration().locale;
                    } else {
                        localeValue = locales.get(0);
                    }
                } catch (Exception unused) {
                }
                Locale locale = (Locale) localeValue;
                if (locale != null) {
                    // For example, language "en" and country "US" give "LOCALE: en-US".
                    localeText = "LOCALE: " + locale.getLanguage() + "-" + locale.getCountry();
                }
                if (localeText != null) {
                    report.append("\n");
                    report.append(localeText);
                }
                String body = report.toString();
                // An invalid address or a subject with a line break throws out of the click
                // handler instead of opening a mail app.
                EmailIntentBuilder.from(context).to("vpn@maker.example").subject(subject).body(body).start();
                return;
            }
            case 5: {
                // The cast result is never used; the branch only opens the ad SDK's test suite on
                // the host activity.
                AdController adController = (AdController) menuFragment.adsManager.getValue();
                FragmentActivity activity = menuFragment.requireActivity();
                IronSourceAdapter ironSourceAdapter = (IronSourceAdapter) adController;
                IronSource.launchTestSuite(activity);
                return;
            }
            // Any index not matched above, which is 6 as wired by the fragment, is the rate entry.
            default: {
                StatusViewModel viewModel = (StatusViewModel) menuFragment.viewModel.getValue();
                AnalyticsTracker analytics = viewModel.analytics;
                analytics.logEvent(AnalyticsEvent.Menu__Rate_clicked);
                // The rate controller's context may not be an Activity, which is why NEW_TASK is
                // set before starting the store page.
                Context context = viewModel.rateController.getContext();
                try {
                    Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, storeUri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception unused) {
                    Toast.makeText(context, "Couldn't find PlayStore on this device", Toast.LENGTH_SHORT).show();
                }
                // Runs whether or not the store page opened.
                viewModel.launchLongOperation(new RateRefresher(viewModel));
                return;
            }
        }
    }
}

/*
 * One class plays several roles, chosen by which constructor built it: the shared data field holds
 * SharedPreferences, a list of cell environment records, the mraid.js text or a presenter, and the
 * type field tags which, so each method's cast must match the constructor used. requestAd builds
 * the query map, tries each loader host in turn until one answers with VAST or JSON, and maps the
 * HTTP status to an AdEvent. On a 200 it hands the body to a fresh instance's parseResponse, which
 * turns VAST into a video banner with one companion, or turns JSON into a banner, a mediation
 * config or child sections capped at five redirects. The static helpers read the serving cells
 * from TelephonyManager, and the listener methods forward show, click, close and dismiss events to
 * an interstitial or web presenter.
 */
package ads2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityTdscdma;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.Xml;
import android.view.View;

import actions.AdStarter;
import actions.AssetChecker;

import com.google.android.gms.internal.ads.bo1;
import com.google.android.gms.internal.ads.zn0;

import config.AdConfigHolder;
import config.AdRequestConfig;
import config.SdkInfo;

import encoding.QueryEncoder;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import logging.Logger2;

import media.ImageData;

import om.OmData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import params.ParamStore;

import parsing.AdditionalDataParser;

import permissions.DataProvider;

import settings.SdkSettings;

import app.helpers.StatsPreferenceHelper;

import util.StringHelper;

public final class AdDataProvider implements BannerListener, ViewActionListener {
    /**
     * Singleton filled by getInstance; volatile so the double-checked lock there publishes a fully
     * constructed object to other threads.
     */
    public static volatile AdDataProvider instance;
    /**
     * Untyped slot whose content depends on the role: SharedPreferences for the getInstance
     * instance, an ArrayList of cell environments for the Context constructor, the mraid.js string
     * after parseResponse, or a presenter for the listener callbacks. Each method casts it
     * blindly, so calling a method on an instance built for another role throws
     * ClassCastException.
     */
    public Object data;
    /**
     * Role tag fixed at construction: getInstance passes 0, requestAd builds its parser with 2,
     * the Context constructor sets 3, and onPrimaryAction treats 4 as the web presenter role and
     * every other value as an interstitial.
     */
    public final int type;

    /**
     * Leaves data null; requestAd uses this with type 2 and parseResponse later stores the
     * mraid.js text there.
     */
    public AdDataProvider(int i) {
        this.type = i;
    }

    /**
     * Converts each registered cell reported by getAllCellInfo into a CellEnvironment, or a
     * CdmaCellEnvironment for CDMA, with one branch per radio technology. Fields a technology
     * lacks are filled with Integer.MAX_VALUE, the same value the platform uses for
     * CellInfo.UNAVAILABLE, so every record keeps one constructor shape. Returns null when the
     * platform gives no list, and an empty list when no cell is registered.
     */
    public static ArrayList getCellEnvironments(TelephonyManager telephonyManager) {
        List<CellInfo> allCellInfo = telephonyManager.getAllCellInfo();
        // A null list is passed through as null rather than empty; the Context constructor treats
        // both the same and then falls back to getGsmEnvironment.
        if (allCellInfo == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (CellInfo cellInfo : allCellInfo) {
            // Unregistered entries are neighbouring cells the device only hears, so they are left
            // out and the result describes the serving cells only.
            if (!cellInfo.isRegistered()) {
                continue;
            }
            Object cellEnvironment;
            if (cellInfo instanceof CellInfoLte) {
                CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
                CellIdentityLte cellIdentity = cellInfoLte.getCellIdentity();
                CellSignalStrengthLte cellSignalStrength = cellInfoLte.getCellSignalStrength();
                int i = Build.VERSION.SDK_INT;
                String mccString;
                String mncString;
                // getMccString and getMncString exist from API 28; older devices fall back to the
                // int getters, whose decimal text replaces the operator string.
                if (i >= 28) {
                    mccString = cellIdentity.getMccString();
                } else {
                    mccString = String.valueOf(cellIdentity.getMcc());
                }
                if (i >= 28) {
                    mncString = cellIdentity.getMncString();
                } else {
                    mncString = String.valueOf(cellIdentity.getMnc());
                }
                // LTE has no location area code, so that slot is Integer.MAX_VALUE; the cell id
                // comes from getCi, the channel from getEarfcn and the tracking area code fills
                // the last slot.
                cellEnvironment = new CellEnvironment("lte", cellIdentity.getCi(), Integer.MAX_VALUE, mccString, mncString, cellSignalStrength.getLevel(), cellSignalStrength.getDbm(), cellSignalStrength.getAsuLevel(), cellSignalStrength.getTimingAdvance(), cellIdentity.getEarfcn(), Integer.MAX_VALUE, Integer.MAX_VALUE, cellIdentity.getTac());
            } else if (cellInfo instanceof CellInfoGsm) {
                CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfo;
                CellIdentityGsm cellIdentity2 = cellInfoGsm.getCellIdentity();
                CellSignalStrengthGsm cellSignalStrength2 = cellInfoGsm.getCellSignalStrength();
                int i2 = Build.VERSION.SDK_INT;
                String mccString2 = i2 >= 28 ? cellIdentity2.getMccString() : String.valueOf(cellIdentity2.getMcc());
                String mncString2 = i2 >= 28 ? cellIdentity2.getMncString() : String.valueOf(cellIdentity2.getMnc());
                // GSM supplies LAC, BSIC and PSC; timing advance on CellSignalStrengthGsm exists
                // only from API 26, so older devices report Integer.MAX_VALUE for it.
                cellEnvironment = new CellEnvironment("gsm", cellIdentity2.getCid(), cellIdentity2.getLac(), mccString2, mncString2, cellSignalStrength2.getLevel(), cellSignalStrength2.getDbm(), cellSignalStrength2.getAsuLevel(), i2 >= 26 ? cellSignalStrength2.getTimingAdvance() : Integer.MAX_VALUE, Integer.MAX_VALUE, cellIdentity2.getBsic(), cellIdentity2.getPsc(), Integer.MAX_VALUE);
            } else if (cellInfo instanceof CellInfoWcdma) {
                CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) cellInfo;
                CellIdentityWcdma cellIdentity3 = cellInfoWcdma.getCellIdentity();
                CellSignalStrengthWcdma cellSignalStrength3 = cellInfoWcdma.getCellSignalStrength();
                int i3 = Build.VERSION.SDK_INT;
                String mccString3 = i3 >= 28 ? cellIdentity3.getMccString() : String.valueOf(cellIdentity3.getMcc());
                String mncString3 = i3 >= 28 ? cellIdentity3.getMncString() : String.valueOf(cellIdentity3.getMnc());
                // WCDMA reports UARFCN as the channel and PSC, with no timing advance, BSIC or
                // tracking area code.
                cellEnvironment = new CellEnvironment("wcdma", cellIdentity3.getCid(), cellIdentity3.getLac(), mccString3, mncString3, cellSignalStrength3.getLevel(), cellSignalStrength3.getDbm(), cellSignalStrength3.getAsuLevel(), Integer.MAX_VALUE, cellIdentity3.getUarfcn(), Integer.MAX_VALUE, cellIdentity3.getPsc(), Integer.MAX_VALUE);
            } else if (cellInfo instanceof CellInfoCdma) {
                CellInfoCdma cellInfoCdma = (CellInfoCdma) cellInfo;
                CellIdentityCdma cellIdentity4 = cellInfoCdma.getCellIdentity();
                CellSignalStrengthCdma cellSignalStrength4 = cellInfoCdma.getCellSignalStrength();
                // CDMA identities carry network, system and base station ids plus latitude and
                // longitude instead of MCC, MNC or LAC, so they go into the separate
                // CdmaCellEnvironment with both CDMA and EVDO signal values.
                cellEnvironment = new CdmaCellEnvironment(cellIdentity4.getNetworkId(), cellIdentity4.getSystemId(), cellIdentity4.getBasestationId(), cellIdentity4.getLatitude(), cellIdentity4.getLongitude(), cellSignalStrength4.getCdmaLevel(), cellSignalStrength4.getLevel(), cellSignalStrength4.getEvdoLevel(), cellSignalStrength4.getAsuLevel(), cellSignalStrength4.getCdmaDbm(), cellSignalStrength4.getDbm(), cellSignalStrength4.getEvdoDbm(), cellSignalStrength4.getEvdoEcio(), cellSignalStrength4.getCdmaEcio(), cellSignalStrength4.getEvdoSnr());
            } else {
                int i4 = Build.VERSION.SDK_INT;
                // CellInfoNr exists only from API 29, and its getters return the base identity and
                // strength types, hence the casts to the NR classes for getNci, getNrarfcn and the
                // NR strength values.
                if (i4 >= 29 && cellInfo instanceof CellInfoNr) {
                    CellInfoNr nr = (CellInfoNr) cellInfo;
                    CellIdentityNr cellIdentity5 = (CellIdentityNr) nr.getCellIdentity();
                    CellSignalStrengthNr cellSignalStrength5 = (CellSignalStrengthNr) nr.getCellSignalStrength();
                    cellEnvironment = new CellEnvironment("nr", cellIdentity5.getNci(), Integer.MAX_VALUE, cellIdentity5.getMccString(), cellIdentity5.getMncString(), cellSignalStrength5.getLevel(), cellSignalStrength5.getDbm(), cellSignalStrength5.getAsuLevel(), Integer.MAX_VALUE, cellIdentity5.getNrarfcn(), Integer.MAX_VALUE, Integer.MAX_VALUE, cellIdentity5.getTac());
                } else {
                    // TD-SCDMA is read only from API 30; any other technology, or these on older
                    // APIs, is skipped by continue so no record is added.
                    if (i4 < 30 || !(cellInfo instanceof CellInfoTdscdma)) {
                        continue;
                    }
                    CellIdentityTdscdma cellIdentity6 = ((CellInfoTdscdma) cellInfo).getCellIdentity();
                    CellSignalStrengthTdscdma cellSignalStrength6 = (CellSignalStrengthTdscdma) cellInfo.getCellSignalStrength();
                    cellEnvironment = new CellEnvironment("tdscdma", cellIdentity6.getCid(), cellIdentity6.getLac(), cellIdentity6.getMccString(), cellIdentity6.getMncString(), cellSignalStrength6.getLevel(), cellSignalStrength6.getDbm(), cellSignalStrength6.getAsuLevel(), Integer.MAX_VALUE, cellIdentity6.getUarfcn(), Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
                }
            }
            // Reached only by branches that assigned cellEnvironment; the skip paths above
            // continue before this line.
            arrayList.add(cellEnvironment);
        }
        return arrayList;
    }

    /**
     * Lazily builds the shared preferences-backed instance with double-checked locking: the
     * unsynchronized read avoids locking once built, and the second read inside the lock keeps two
     * racing threads from creating two instances.
     */
    public static AdDataProvider getInstance(Context context) {
        AdDataProvider adDataProvider = instance;
        if (adDataProvider == null) {
            synchronized (AdDataProvider.class) {
                adDataProvider = instance;
                if (adDataProvider == null) {
                    // Mode 0 is Context.MODE_PRIVATE; the preferences object becomes data with
                    // type 0, which savePref and loadPref cast back.
                    adDataProvider = new AdDataProvider(context.getSharedPreferences("mytarget_prefs", 0), 0);
                    instance = adDataProvider;
                }
            }
        }
        return adDataProvider;
    }

    /**
     * Appends each non-empty string from the JSON "hosts" array to the caller's list, keeping
     * order; requestAd later joins them with commas and stores them as the "hosts" preference. A
     * null list returns at once, a missing array adds nothing.
     */
    public static void parseHosts(JSONObject jSONObject, ArrayList arrayList) {
        if (arrayList == null) {
            return;
        }
        try {
            JSONArray optJSONArray = jSONObject.optJSONArray("hosts");
            if (optJSONArray != null) {
                int length = optJSONArray.length();
                for (int i = 0; i < length; i++) {
                    // The null fallback plus TextUtils.isEmpty rejects both missing and empty
                    // entries; for ["a", "", "b"] the list gains "a" and "b" and position 1 is
                    // logged.
                    String optString = optJSONArray.optString(i, null);
                    if (TextUtils.isEmpty(optString)) {
                        StringBuilder sb = new StringBuilder("AdResponseParser: Invalid host-string at position ");
                        sb.append(i);
                        Logger2.v(null, sb.toString());
                    } else {
                        arrayList.add(optString);
                    }
                }
            }
        } catch (Throwable th) {
            // Any failure is logged and swallowed; hosts added before the failure stay in the
            // list.
            Logger2.v(null, "AdResponseParser Error: Exception while handling hosts");
        }
    }

    /**
     * Accepts a response only when the "version" string has a major part of exactly 2 before its
     * first dot. For "2.1" indexOf gives 1 and "2" parses to 2, so true; "2" has no dot and ".2"
     * has the dot at 0, so both are false; "12.0" parses to 12, false.
     */
    public static boolean isVersionTwo(JSONObject jSONObject) {
        try {
            String string = jSONObject.getString("version");
            StringBuilder sb = new StringBuilder("AdResponseParser: JSON version ");
            sb.append(string);
            Logger2.v(null, sb.toString());
            int indexOf = string.indexOf(".");
            if (indexOf > 0 && Integer.parseInt(string.substring(0, indexOf), 10) == 2) {
                return true;
            }
        } catch (Throwable th) {
            // A missing "version" key or a non-numeric major part throws, is logged here, and the
            // method returns false.
            StringHelper.logError(th, new StringBuilder("AdResponseParser Error: Check version failed - "), null);
        }
        return false;
    }

    /**
     * Fallback used when getCellEnvironments gives nothing: reads the legacy GsmCellLocation and
     * splits the network operator string into MCC and MNC. Every signal and channel field is
     * unknown through this API, so all of them are Integer.MAX_VALUE.
     */
    public static CellEnvironment getGsmEnvironment(TelephonyManager telephonyManager) {
        CellLocation cellLocation = telephonyManager.getCellLocation();
        String mnc = null;
        // Any other CellLocation subtype, or null, yields no record.
        if (!(cellLocation instanceof GsmCellLocation)) {
            return null;
        }
        GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
        String networkOperator = telephonyManager.getNetworkOperator();
        String mcc;
        // The operator string is split after three characters: "25001" gives MCC "250" and MNC
        // "01". An empty or null operator leaves both null.
        if (networkOperator != null && networkOperator.length() != 0) {
            mcc = null;
            try {
                mcc = networkOperator.substring(0, 3);
                mnc = networkOperator.substring(3);
            } catch (Throwable th) {
                Logger2.v(null, "EnvironmentParamsDataProvider$CellEnvironment: Unable to substring network operator ".concat(networkOperator));
            }
        } else {
            mcc = null;
            mnc = null;
        }
        return new CellEnvironment("gsm", gsmCellLocation.getCid(), gsmCellLocation.getLac(), mcc, mnc, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Parses one ad server body into the given AdSlotParams, creating one when needed, and reports
     * failures through errorCollector instead of throwing. Bodies that start with VAST or an XML
     * declaration go through VastParser; everything else is read as JSON. Redirects found on the
     * way (VAST wrappers, additionalData entries) are not fetched here but appended to
     * adSection.children as new AdSection objects, which requestAd passes to processSections
     * afterwards.
     */
    public final AdSlotParams parseResponse(String response, AdSection adSection, AdResponse adResponse, AdRequestParams adRequestParams, SdkSettings sdkSettings, bo1 bo1Var, ArrayList hosts, ErrorCollector errorCollector, Context context) {
        // requestAd passes null here, so a new AdSlotParams is created below only once there is
        // something to put in it; if nothing is found, null is returned.
        AdSlotParams adSlotParams = (AdSlotParams) adResponse;
        String trimmed = response.trim();
        // The same prefix test requestAd uses to accept a body, so any body accepted there as VAST
        // ends up in this branch.
        if (trimmed.startsWith("<VAST") || trimmed.startsWith("<?xml")) {
            VastParser vastParser = new VastParser(adRequestParams, adSection);
            ArrayList banners = vastParser.banners;
            XmlPullParser parser = Xml.newPullParser();
            parse:
            {
                try {
                    // Namespace processing is off, so getName returns raw tag names and the plain
                    // string comparisons below work.
                    parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                    parser.setInput(new StringReader(response));
                } catch (Throwable th) {
                    StringHelper.logError(th, new StringBuilder("VastParser: Unable to parse VAST - "), null);
                    // Leaving the labelled block skips all parsing; banners stays empty and
                    // VAST_PARSE_ERROR is recorded further down.
                    break parse;
                }
                AdSection section = vastParser.section;
                ArrayList sectionStats;
                // Stats inherited from an outer wrapper are copied into the parser's
                // inheritedStats so they reach the first inline banner or the next wrapper
                // section.
                if (section.sharedStats != null) {
                    sectionStats = new ArrayList<>(section.sharedStats);
                } else {
                    sectionStats = null;
                }
                ArrayList inheritedStats = vastParser.inheritedStats;
                if (sectionStats != null) {
                    inheritedStats.addAll(sectionStats);
                }
                ArrayList sectionCompanions = section.companionBanners;
                ArrayList companionBanners = vastParser.companionBanners;
                if (sectionCompanions != null) {
                    // Companion banners collected by outer wrappers are merged in so an inline ad
                    // inherits them.
                    companionBanners.addAll(sectionCompanions);
                }
                // Event 1 is XmlPullParser.END_DOCUMENT and 2 is START_TAG; the loop also stops
                // when the VastParser helper yields Integer.MIN_VALUE.
                for (int event = VastParser.getEventType(parser); event != 1 && event != Integer.MIN_VALUE; event = VastParser.next(parser)) {
                    if (event == 2 && "VAST".equalsIgnoreCase(parser.getName())) {
                        // Nested loops descend VAST, then Ad, then the Wrapper or InLine child;
                        // each inner loop ends when nextTag stops returning START_TAG, i.e. at the
                        // closing tag of its parent.
                        while (VastParser.nextTag(parser) == 2) {
                            if (VastParser.getEventType(parser) != 2 || !"Ad".equals(parser.getName())) {
                                continue;
                            }
                            while (VastParser.nextTag(parser) == 2) {
                                if (VastParser.getEventType(parser) != 2) {
                                    continue;
                                }
                                String name = parser.getName();
                                boolean isWrapper = "Wrapper".equals(name);
                                ArrayList stats = vastParser.stats;
                                ArrayList trackingStats = vastParser.trackingStats;
                                androidx.appcompat.widget.c4_2 sectionStatHolder = section.statHolder;
                                // A wrapper contributes impressions, creatives, extensions and
                                // verifications to the parser state and names the next VAST
                                // document through VASTAdTagURI.
                                if (isWrapper) {
                                    vastParser.isWrapper = true;
                                    Logger2.v(null, "VastParser: VAST file contains wrapped ad information");
                                    int redirects = section.redirects;
                                    // Wrappers are followed for at most five redirects
                                    if (redirects < 5) {
                                        String adTagUri = null;
                                        // Unknown child elements are skipped whole so the cursor
                                        // stays aligned for the next sibling.
                                        while (VastParser.nextTag(parser) == 2) {
                                            if (VastParser.getEventType(parser) == 2) {
                                                String childName = parser.getName();
                                                if ("Impression".equals(childName)) {
                                                    vastParser.parseImpression(parser);
                                                } else if ("Creatives".equals(childName)) {
                                                    vastParser.parseCreatives(parser);
                                                } else if ("Extensions".equals(childName)) {
                                                    vastParser.parseExtensions(parser);
                                                } else if ("VASTAdTagURI".equals(childName)) {
                                                    adTagUri = VastParser.readText(parser);
                                                } else if ("AdVerifications".equals(childName)) {
                                                    vastParser.parseAdVerifications(parser);
                                                } else {
                                                    VastParser.skip(parser);
                                                }
                                            }
                                        }
                                        // Without a tag URI there is nothing to follow, so no
                                        // child section is created and only a log line is written.
                                        if (adTagUri != null) {
                                            String label = section.label;
                                            AdSection newWrapperSection = new AdSection(adTagUri, null);
                                            vastParser.wrapperSection = newWrapperSection;
                                            // Depth is carried forward: a wrapper read in a depth
                                            // 2 section makes a depth 3 child, which is what the
                                            // limit check compares.
                                            redirects++;
                                            newWrapperSection.redirects = redirects;
                                            newWrapperSection.sharedStats = inheritedStats;
                                            newWrapperSection.omData = vastParser.omData;
                                            // The outer section's label wins; the label read from
                                            // this document is used only when the section has
                                            // none.
                                            if (TextUtils.isEmpty(label)) {
                                                label = vastParser.label;
                                            }
                                            newWrapperSection.label = label;
                                            AdSection wrapperSection = vastParser.wrapperSection;
                                            // The child inherits the collected companions and
                                            // every playback flag of the current section, so
                                            // settings from the outer response apply to the ad
                                            // eventually found behind the wrapper.
                                            wrapperSection.companionBanners = companionBanners;
                                            wrapperSection.allowClose = section.allowClose;
                                            wrapperSection.hasPause = section.hasPause;
                                            wrapperSection.allowSeek = section.allowSeek;
                                            wrapperSection.allowSkip = section.allowSkip;
                                            wrapperSection.allowTrackChange = section.allowTrackChange;
                                            wrapperSection.directLink = section.directLink;
                                            wrapperSection.openInBrowser = section.openInBrowser;
                                            wrapperSection.allowCloseDelay = section.allowCloseDelay;
                                            wrapperSection.allowReplay = section.allowReplay;
                                            wrapperSection.adChoices = section.adChoices;
                                            wrapperSection.advertisingLabel = section.advertisingLabel;
                                            androidx.appcompat.widget.c4_2 wrapperStatHolder = wrapperSection.statHolder;
                                            // The wrapper's impression and tracking stats, plus
                                            // the section's own stat holder, are moved onto the
                                            // child so they are reported together with the final
                                            // inline ad.
                                            wrapperStatHolder.n(stats);
                                            ((Set) wrapperStatHolder.d).addAll(trackingStats);
                                            wrapperStatHolder.j(sectionStatHolder, -1.0F);
                                            // The child is queued on the current section;
                                            // requestAd hands adSection.children to
                                            // processSections, which resolves it after this method
                                            // returns.
                                            section.children.add(vastParser.wrapperSection);
                                        } else {
                                            Logger2.v(null, "VastParser: Got VAST wrapper, but no vastAdTagUri");
                                        }
                                        // After a wrapper the loop moves on to the next sibling
                                        // element without the skip below.
                                        continue;
                                    }
                                    // Falling through to skip discards the rest of this Wrapper
                                    // element.
                                    Logger2.v(null, "VastParser: Got VAST wrapper, but max redirects limit exceeded");
                                } else if ("InLine".equals(name)) {
                                    // An inline ad carries the media itself; the same child
                                    // handlers fill the banners list directly.
                                    vastParser.isWrapper = false;
                                    Logger2.v(null, "VastParser: VAST file contains inline ad information.");
                                    while (VastParser.nextTag(parser) == 2) {
                                        if (VastParser.getEventType(parser) != 2) {
                                            continue;
                                        }
                                        String childName = parser.getName();
                                        if ("Impression".equals(childName)) {
                                            vastParser.parseImpression(parser);
                                            continue;
                                        }
                                        if ("Creatives".equals(childName)) {
                                            vastParser.parseCreatives(parser);
                                            continue;
                                        }
                                        if ("Extensions".equals(childName)) {
                                            vastParser.parseExtensions(parser);
                                            continue;
                                        }
                                        if ("AdVerifications".equals(childName)) {
                                            vastParser.parseAdVerifications(parser);
                                            continue;
                                        }
                                        VastParser.skip(parser);
                                    }
                                    // Each parsed video banner receives the section's stat holder
                                    // scaled by its duration, the label, the tracking stats, the
                                    // impression stats and every collected companion banner.
                                    for (int i = 0; i < banners.size(); i++) {
                                        VideoBanner videoBanner = (VideoBanner) banners.get(i);
                                        androidx.appcompat.widget.c4_2 bannerStatHolder = videoBanner.statHolder;
                                        bannerStatHolder.j(sectionStatHolder, videoBanner.duration);
                                        String label = section.label;
                                        if (TextUtils.isEmpty(label)) {
                                            label = vastParser.label;
                                        }
                                        videoBanner.label = label;
                                        for (TrackingStat trackingStat : (ArrayList<TrackingStat>) trackingStats) {
                                            vastParser.applyTrackingStat(trackingStat.key, trackingStat.value, videoBanner);
                                        }
                                        bannerStatHolder.n(stats);
                                        for (CompanionBanner companionBanner : (ArrayList<CompanionBanner>) companionBanners) {
                                            videoBanner.companionBanners.add(companionBanner);
                                        }
                                        // Inherited wrapper stats go onto the first banner only,
                                        // so they are not attached again for the remaining
                                        // banners.
                                        if (i == 0) {
                                            bannerStatHolder.n(inheritedStats);
                                        }
                                        videoBanner.omData = vastParser.omData;
                                    }
                                    continue;
                                }
                                VastParser.skip(parser);
                            }
                        }
                    }
                }
            }
            // Only the first video banner becomes the result; the remaining ones are parsed but
            // not returned here.
            if (!banners.isEmpty()) {
                if (adSlotParams == null) {
                    adSlotParams = new AdSlotParams();
                }
                VideoBanner videoBanner = (VideoBanner) banners.get(0);
                VideoAdBanner videoAdBanner = new VideoAdBanner();
                videoAdBanner.label = videoBanner.getLabel();
                videoAdBanner.mediaBanner = videoBanner;
                // Type 1 marks this slot as a video banner for the consumers of VideoAdBanner.
                videoAdBanner.type = 1;
                videoAdBanner.clickData = videoBanner.clickData;
                videoAdBanner.adChoices = adSection.adChoices;
                // Section flags override the banner's values only when set; a null Boolean means
                // not specified and keeps the value parsed from VAST.
                Boolean allowClose = adSection.allowClose;
                if (allowClose != null) {
                    videoBanner.allowClose = allowClose;
                }
                Boolean hasPause = adSection.hasPause;
                if (hasPause != null) {
                    videoBanner.hasPause = hasPause;
                }
                Boolean allowReplay = adSection.allowReplay;
                if (allowReplay != null) {
                    videoBanner.allowReplay = allowReplay;
                }
                Boolean directLink = adSection.directLink;
                if (directLink != null) {
                    videoAdBanner.directLink = directLink;
                }
                Boolean openInBrowser = adSection.openInBrowser;
                if (openInBrowser != null) {
                    videoAdBanner.openInBrowser = openInBrowser;
                }
                float allowCloseDelay = adSection.allowCloseDelay;
                // A negative delay stands for not set, so 0 and above override the banner and any
                // negative value leaves it alone.
                if (allowCloseDelay >= 0.0F) {
                    videoBanner.allowCloseDelay = allowCloseDelay;
                }
                // The Stats that the video banner's holder returns for "click" are passed to the
                // wrapper banner's holder, so clicks on the slot report them.
                for (Stat stat : (ArrayList<Stat>) videoBanner.statHolder.p("click")) {
                    videoAdBanner.statHolder.o(stat);
                }
                adSlotParams.banner = videoAdBanner;
                if (videoAdBanner.omData == null) {
                    videoAdBanner.omData = videoBanner.omData;
                }
                // Iterates a copy so the companion list on the video banner is not read while
                // other code might change it.
                Iterator iterator = new ArrayList<>(videoBanner.companionBanners).iterator();
                SectionBanner sectionBanner;
                // Loops until the first companion that yields a banner; an HTML resource wins over
                // a static image, and companions with neither are skipped. If none qualifies the
                // slot is returned without a companion.
                do {
                    if (!iterator.hasNext()) {
                        return adSlotParams;
                    }
                    CompanionBanner companionBanner = (CompanionBanner) iterator.next();
                    String htmlResource = companionBanner.htmlResource;
                    androidx.appcompat.widget.c4_2 companionStatHolder = companionBanner.statHolder;
                    if (htmlResource != null) {
                        HtmlBanner htmlBanner = new HtmlBanner();
                        sectionBanner = htmlBanner;
                        sectionBanner.id = companionBanner.id;
                        htmlBanner.html = companionBanner.htmlResource;
                        sectionBanner.statHolder.j(companionStatHolder, 0.0F);
                        sectionBanner.clickData = companionBanner.clickData;
                    } else if (companionBanner.staticResource != null) {
                        ImageBanner imageBanner = new ImageBanner();
                        sectionBanner = imageBanner;
                        sectionBanner.id = companionBanner.id;
                        String staticResource = companionBanner.staticResource;
                        if (staticResource != null) {
                            // The static resource becomes an image entry using the companion's
                            // declared width and height.
                            ImageData imageData = new ImageData(staticResource, companionBanner.width, companionBanner.height);
                            imageBanner.images.add(imageData);
                            sectionBanner.statHolder.j(companionStatHolder, 0.0F);
                            sectionBanner.clickData = companionBanner.clickData;
                        }
                    } else {
                        sectionBanner = null;
                    }
                } while (sectionBanner == null);
                videoAdBanner.companionBanner = sectionBanner;
                return adSlotParams;
            }
            // Reached when VAST parsing produced no banners, including the setup failure above.
            errorCollector.setError(AdEvent.VAST_PARSE_ERROR);
        } else {
            // The labelled blocks emulate a try-else: leaving "parsed" keeps the JSON object,
            // leaving "failed" records an error and then nulls jSONObject.
            String json = response.trim();
            JSONObject jSONObject;
            parsed:
            {
                failed:
                {
                    AdEvent error;
                    // An empty body records EMPTY_RESPONSE; malformed JSON records INVALID_JSON.
                    if (json != null && !"".equals(json)) {
                        Logger2.v(null, "AdResponseParser: Converting to JSON...");
                        try {
                            jSONObject = new JSONObject(json);
                            // The server can switch debug logging on but never off, since the flag
                            // is only ever set to true here.
                            if (!Logger2.debugMode && jSONObject.optBoolean("sdk_debug_mode", false)) {
                                Logger2.debugMode = true;
                            }
                            // A response whose version is not 2.x is treated as invalid JSON and
                            // not parsed further.
                            if (!isVersionTwo(jSONObject)) {
                                Logger2.v(null, "AdResponseParser: Invalid json version");
                                errorCollector.setError(AdEvent.INVALID_JSON);
                                break failed;
                            }
                            parseHosts(jSONObject, hosts);
                            // The "sdk_ms" flag, false when absent, is written both to the SDK
                            // settings and to field c of the metrics object passed in.
                            bo1Var.c = sdkSettings.sdkMs = jSONObject.optBoolean("sdk_ms", false);
                            Logger2.v(null, "AdResponseParser: Done");
                            break parsed;
                        } catch (Throwable th) {
                            StringHelper.logError(th, new StringBuilder("AdResponseParser: Parsing ad response error: "), null);
                            error = AdEvent.INVALID_JSON;
                        }
                    } else {
                        Logger2.v(null, "AdResponseParser: Parsing ad response: empty data");
                        error = AdEvent.EMPTY_RESPONSE;
                    }
                    errorCollector.setError(error);
                }
                jSONObject = null;
            }
            // Every failure path above also records EMPTY_RESPONSE here, after its own error.
            if (jSONObject == null) {
                errorCollector.setError(AdEvent.EMPTY_RESPONSE);
            } else {
                if (adSlotParams == null) {
                    adSlotParams = new AdSlotParams();
                }
                // org.json's optString returns "" when the key is absent, so data is never null
                // after this line; the banner parsers below receive it as the MRAID script text.
                this.data = jSONObject.optString("mraid.js");
                String format = adRequestParams.format;
                JSONObject sectionObject;
                // Fullscreen and rewarded requests share one lookup: "fullscreen" is tried first,
                // then "rewarded". A rewarded request answered with only a "fullscreen" object
                // still finds a section.
                if (!"fullscreen".equals(format) && !"rewarded".equals(format)) {
                    sectionObject = jSONObject.optJSONObject(format);
                } else {
                    sectionObject = jSONObject.optJSONObject("fullscreen");
                    if (sectionObject == null) {
                        sectionObject = jSONObject.optJSONObject("rewarded");
                    }
                }
                // Without a section object the response may still carry a mediation list, read
                // only when the request enabled mediation.
                if (sectionObject == null) {
                    if (adRequestParams.mediationEnabled) {
                        JSONObject mediationObject = jSONObject.optJSONObject("mediation");
                        if (mediationObject != null) {
                            LimiterData limiterData = new LimiterData(this, adSection, adRequestParams, context);
                            JSONArray optJSONArray = mediationObject.optJSONArray("networks");
                            zn0 mediationConfig;
                            // An absent or empty networks array records NO_MEDIATION_NETWORKS and
                            // yields no config.
                            if (optJSONArray != null && optJSONArray.length() > 0) {
                                mediationConfig = new zn0(15);
                                // The refresh timeout defaults to the config's field d; a negative
                                // value is reported and the default kept, while 0 is accepted.
                                int refreshTimeout = mediationObject.optInt("refreshTimeout", mediationConfig.d);
                                if (refreshTimeout >= 0) {
                                    mediationConfig.d = refreshTimeout;
                                } else {
                                    limiterData.reportError("Bad value", "refreshTimeout < 0");
                                }
                                int length = optJSONArray.length();
                                // Non-object array entries are skipped silently; entries missing
                                // name, placementId or adapter are reported as required-field
                                // errors and dropped.
                                for (int i = 0; i < length; i++) {
                                    JSONObject networkObject = optJSONArray.optJSONObject(i);
                                    if (networkObject == null) {
                                        continue;
                                    }
                                    String networkName = networkObject.optString("name");
                                    String message;
                                    MediationNetwork mediationNetwork;
                                    if (TextUtils.isEmpty(networkName)) {
                                        message = "no name in mediationAdNetwork";
                                        limiterData.reportError("Required field", message);
                                        mediationNetwork = null;
                                    } else {
                                        String placementId = networkObject.optString("placementId");
                                        StringBuilder builder;
                                        if (TextUtils.isEmpty(placementId)) {
                                            builder = new StringBuilder("no placementId for ");
                                            message = android.support.v4.media.session.a_2.k(builder, networkName, " mediationAdNetwork");
                                            limiterData.reportError("Required field", message);
                                            mediationNetwork = null;
                                        } else {
                                            String adapter = networkObject.optString("adapter");
                                            if (!TextUtils.isEmpty(adapter)) {
                                                mediationNetwork = new MediationNetwork(networkName, placementId, adapter);
                                                // For the network with this fixed name, an embedded
                                                // "banner" object is parsed right away into a ready
                                                // slot; a parse failure records NO_BANNERS and
                                                // leaves bannerSlot null.
                                                if ("myTarget".equals(networkName)) {
                                                    JSONObject bannerObject = networkObject.optJSONObject("banner");
                                                    if (bannerObject != null) {
                                                        AdDataProvider provider = (AdDataProvider) limiterData.provider;
                                                        AdSection limiterSection = (AdSection) limiterData.section;
                                                        AdRequestParams limiterParams = (AdRequestParams) limiterData.params;
                                                        Context limiterContext = (Context) limiterData.context;
                                                        SectionBanner sectionBanner = new BannerParser(limiterSection, limiterParams, limiterContext, 1)
                                                                .parse(bannerObject, (String) provider.data, errorCollector);
                                                        AdSlotParams bannerSlot;
                                                        if (sectionBanner == null) {
                                                            errorCollector.setError(AdEvent.NO_BANNERS);
                                                            bannerSlot = null;
                                                        } else {
                                                            bannerSlot = new AdSlotParams();
                                                            bannerSlot.banner = sectionBanner;
                                                        }
                                                        mediationNetwork.bannerSlot = bannerSlot;
                                                    }
                                                }
                                                String payload = networkObject.optString("payload");
                                                if (!TextUtils.isEmpty(payload)) {
                                                    mediationNetwork.payload = payload;
                                                }
                                                // A timeout of 0 or below is reported and the
                                                // network's default timeout stays in place.
                                                int timeout = networkObject.optInt("timeout", mediationNetwork.timeout);
                                                if (timeout > 0) {
                                                    mediationNetwork.timeout = timeout;
                                                } else {
                                                    limiterData.reportError("Bad value", "timeout <= 0 for " + networkName + " mediationAdNetwork");
                                                }
                                                // Priority defaults to the network's current value
                                                // when the key is missing; it decides the insertion
                                                // position below.
                                                mediationNetwork.priority = (float) networkObject.optDouble("priority", mediationNetwork.priority);
                                                // Only entries with non-empty keys and non-empty
                                                // values are copied into the network's params.
                                                JSONObject paramsObject = networkObject.optJSONObject("params");
                                                if (paramsObject != null) {
                                                    Iterator<String> keys = paramsObject.keys();
                                                    while (keys.hasNext()) {
                                                        String key = keys.next();
                                                        if (TextUtils.isEmpty(key)) {
                                                            continue;
                                                        }
                                                        String value = paramsObject.optString(key);
                                                        if (TextUtils.isEmpty(value)) {
                                                            continue;
                                                        }
                                                        HashMap networkParams = mediationNetwork.params;
                                                        if (value == null) {
                                                            networkParams.remove(key);
                                                            continue;
                                                        }
                                                        networkParams.put(key, value);
                                                    }
                                                }
                                                ((androidx.emoji2.text.t_2) limiterData.statParser).c(mediationNetwork.statHolder, networkObject, networkName, -1.0F);
                                            } else {
                                                builder = new StringBuilder("no adapter for ");
                                                message = android.support.v4.media.session.a_2.k(builder, networkName, " mediationAdNetwork");
                                                limiterData.reportError("Required field", message);
                                                mediationNetwork = null;
                                            }
                                        }
                                    }
                                    if (mediationNetwork != null) {
                                        // Keeps the networks sorted by descending priority
                                        ArrayList networks = (ArrayList) mediationConfig.e;
                                        int size = networks.size();
                                        int position = 0;
                                        while (true) {
                                            if (position >= size) {
                                                networks.add(mediationNetwork);
                                                break;
                                            }
                                            if (mediationNetwork.priority > ((MediationNetwork) networks.get(position)).priority) {
                                                networks.add(position, mediationNetwork);
                                                break;
                                            }
                                            position++;
                                        }
                                    }
                                }
                                // When the config's a() returns false the whole config is
                                // discarded and NO_MEDIATION_NETWORKS is recorded.
                                if (!mediationConfig.a()) {
                                    errorCollector.setError(AdEvent.NO_MEDIATION_NETWORKS);
                                    mediationConfig = null;
                                }
                            } else {
                                errorCollector.setError(AdEvent.NO_MEDIATION_NETWORKS);
                                mediationConfig = null;
                            }
                            if (mediationConfig != null) {
                                adSlotParams.mediation = mediationConfig;
                            }
                        }
                    }
                    // NO_SECTION is recorded whenever no section object matched, also when a
                    // mediation config was attached above.
                    errorCollector.setError(AdEvent.NO_SECTION);
                } else {
                    JSONArray optJSONArray2 = sectionObject.optJSONArray("banners");
                    if (optJSONArray2 != null && optJSONArray2.length() > 0) {
                        int i = 0;
                        // Only the first element of "banners" is read; a non-object first entry
                        // leaves the slot without a banner and records no error here.
                        JSONObject bannerObject = optJSONArray2.optJSONObject(0);
                        if (bannerObject != null) {
                            // An "additionalData" entry is a redirect: it builds a child section
                            // pointing at another URL rather than a banner.
                            if ("additionalData".equals(bannerObject.optString("type", ""))) {
                                AdditionalDataParser additionalDataParser = new AdditionalDataParser(adSection, adRequestParams, context);
                                AdSection parentSection = (AdSection) additionalDataParser.section;
                                int redirects = parentSection.redirects;
                                AdSection childSection;
                                // The same five-redirect cap as VAST wrappers: at depth 5
                                // MAX_REDIRECTS_EXCEEDED is recorded and no child is created.
                                if (redirects >= 5) {
                                    errorCollector.setError(AdEvent.MAX_REDIRECTS_EXCEEDED);
                                    Logger2.v(null, "AdditionalDataParser: Got additional data, but max redirects limit exceeded");
                                    childSection = null;
                                } else {
                                    // The child's id defaults to the parent's id when the entry
                                    // has none.
                                    int id = bannerObject.optInt("id", parentSection.id);
                                    String url = bannerObject.optString("url");
                                    if (!TextUtils.isEmpty(url)) {
                                        ArrayList parentStats = null;
                                        childSection = new AdSection(url, null);
                                        redirects++;
                                        childSection.redirects = redirects;
                                        childSection.id = id;
                                        childSection.doAfter = bannerObject.optBoolean("doAfter", childSection.doAfter);
                                        childSection.doOnEmptyResponseFromId = bannerObject.optInt("doOnEmptyResponseFromId", childSection.doOnEmptyResponseFromId);
                                        childSection.isMidrollPoint = bannerObject.optBoolean("isMidrollPoint", childSection.isMidrollPoint);
                                        float allowCloseDelay = parentSection.allowCloseDelay;
                                        // Parent numbers win when set; a negative parent delay
                                        // means unset, so the value comes from the entry, falling
                                        // back to the child's default.
                                        childSection.allowCloseDelay = allowCloseDelay < 0.0F ? (float) bannerObject.optDouble("allowCloseDelay", childSection.allowCloseDelay) : allowCloseDelay;
                                        // Each Boolean setting follows one rule: a non-null parent
                                        // value wins, otherwise the entry's key is used if
                                        // present, otherwise the child gets null (not specified),
                                        // which lets later sections decide.
                                        Boolean allowClose = parentSection.allowClose;
                                        if (allowClose == null) {
                                            if (bannerObject.has("allowClose")) {
                                                allowClose = bannerObject.optBoolean("allowClose");
                                            } else {
                                                allowClose = null;
                                            }
                                        }
                                        childSection.allowClose = allowClose;
                                        Boolean hasPause = parentSection.hasPause;
                                        if (hasPause == null) {
                                            if (bannerObject.has("hasPause")) {
                                                hasPause = bannerObject.optBoolean("hasPause");
                                            } else {
                                                hasPause = null;
                                            }
                                        }
                                        childSection.hasPause = hasPause;
                                        Boolean allowSeek = parentSection.allowSeek;
                                        if (allowSeek == null) {
                                            if (bannerObject.has("allowSeek")) {
                                                allowSeek = bannerObject.optBoolean("allowSeek");
                                            } else {
                                                allowSeek = null;
                                            }
                                        }
                                        childSection.allowSeek = allowSeek;
                                        Boolean allowSkip = parentSection.allowSkip;
                                        if (allowSkip == null) {
                                            if (bannerObject.has("allowSkip")) {
                                                allowSkip = bannerObject.optBoolean("allowSkip");
                                            } else {
                                                allowSkip = null;
                                            }
                                        }
                                        childSection.allowSkip = allowSkip;
                                        Boolean allowTrackChange = parentSection.allowTrackChange;
                                        if (allowTrackChange == null) {
                                            if (bannerObject.has("allowTrackChange")) {
                                                allowTrackChange = bannerObject.optBoolean("allowTrackChange");
                                            } else {
                                                allowTrackChange = null;
                                            }
                                        }
                                        childSection.allowTrackChange = allowTrackChange;
                                        Boolean openInBrowser = parentSection.openInBrowser;
                                        if (openInBrowser == null) {
                                            if (bannerObject.has("openInBrowser")) {
                                                openInBrowser = bannerObject.optBoolean("openInBrowser");
                                            } else {
                                                openInBrowser = null;
                                            }
                                        }
                                        childSection.openInBrowser = openInBrowser;
                                        Boolean directLink = parentSection.directLink;
                                        if (directLink == null) {
                                            if (bannerObject.has("directLink")) {
                                                directLink = bannerObject.optBoolean("directLink");
                                            } else {
                                                directLink = null;
                                            }
                                        }
                                        childSection.directLink = directLink;
                                        Boolean allowReplay = parentSection.allowReplay;
                                        if (allowReplay == null) {
                                            if (bannerObject.has("allowReplay")) {
                                                allowReplay = bannerObject.optBoolean("allowReplay");
                                            } else {
                                                allowReplay = null;
                                            }
                                        }
                                        childSection.allowReplay = allowReplay;
                                        Boolean allowBackButton = parentSection.allowBackButton;
                                        if (allowBackButton == null) {
                                            if (bannerObject.has("allowBackButton")) {
                                                allowBackButton = bannerObject.optBoolean("allowBackButton");
                                            } else {
                                                allowBackButton = null;
                                            }
                                        }
                                        childSection.allowBackButton = allowBackButton;
                                        Boolean automute = parentSection.automute;
                                        if (automute == null) {
                                            if (bannerObject.has("automute")) {
                                                automute = bannerObject.optBoolean("automute");
                                            } else {
                                                automute = null;
                                            }
                                        }
                                        childSection.automute = automute;
                                        Boolean autoplay = parentSection.autoplay;
                                        if (autoplay == null) {
                                            if (bannerObject.has("autoplay")) {
                                                autoplay = bannerObject.optBoolean("autoplay");
                                            } else {
                                                autoplay = null;
                                            }
                                        }
                                        childSection.autoplay = autoplay;
                                        int style = parentSection.style;
                                        // Style and click area use the same negative-means-unset
                                        // rule as allowCloseDelay.
                                        childSection.style = style < 0 ? bannerObject.optInt("style", childSection.style) : style;
                                        int clickArea = parentSection.clickArea;
                                        childSection.clickArea = clickArea < 0 ? bannerObject.optInt("clickArea", childSection.clickArea) : clickArea;
                                        Boolean logErrors = parentSection.logErrors;
                                        if (logErrors == null) {
                                            if (bannerObject.has("logErrors")) {
                                                logErrors = bannerObject.optBoolean("logErrors");
                                            } else {
                                                logErrors = null;
                                            }
                                        }
                                        childSection.logErrors = logErrors;
                                        float point = parentSection.point;
                                        // A point is read only when the parent has none; a
                                        // negative value from the entry is reported and stored as
                                        // -1.
                                        if (point < 0.0F && bannerObject.has("point")) {
                                            point = (float) bannerObject.optDouble("point");
                                            if (point < 0.0F) {
                                                additionalDataParser.reportError("Bad value", "Wrong value -1.0 for point in additionalData object");
                                                point = -1.0F;
                                            }
                                        }
                                        childSection.point = point;
                                        float pointP = parentSection.pointP;
                                        // pointP must lie within 0 to 100, so 150 or -5 is
                                        // reported and replaced by -1, while 50 is kept.
                                        if (pointP < 0.0F && bannerObject.has("pointP")) {
                                            pointP = (float) bannerObject.optDouble("pointP");
                                            if (pointP < 0.0F || pointP > 100.0F) {
                                                additionalDataParser.reportError("Bad value", "Wrong value -1.0 for pointP in additionalData object");
                                                pointP = -1.0F;
                                            }
                                        }
                                        childSection.pointP = pointP;
                                        // The parent's shared stats are copied and either become
                                        // the child's list or are appended to an existing one.
                                        if (parentSection.sharedStats != null) {
                                            parentStats = new ArrayList<>(parentSection.sharedStats);
                                        }
                                        ArrayList childStats = childSection.sharedStats;
                                        if (childStats == null) {
                                            childSection.sharedStats = parentStats;
                                        } else if (parentStats != null) {
                                            childStats.addAll(parentStats);
                                        }
                                        // OM data starts from the parent's; an "omdata" object in
                                        // the entry is merged through the r2_2 helper built with
                                        // the request params and the parent URL.
                                        OmData omData = parentSection.omData;
                                        JSONObject omObject = bannerObject.optJSONObject("omdata");
                                        if (omObject != null) {
                                            AdRequestParams parserParams = (AdRequestParams) additionalDataParser.params;
                                            String parentUrl = parentSection.url;
                                            Context parserContext = (Context) additionalDataParser.context;
                                            omData = new com.adcolony.sdk.r2_2(parserParams, parentUrl, true, parserContext).b(omData, omObject);
                                        }
                                        childSection.omData = omData;
                                        // The loop index starts at 0, the value i was declared
                                        // with; each statistics object that parses into a Stat is
                                        // added to the child's service stats, and unparsable ones
                                        // are skipped.
                                        JSONArray serviceStatistics = bannerObject.optJSONArray("serviceStatistics");
                                        if (serviceStatistics != null) {
                                            for (; i < serviceStatistics.length(); i++) {
                                                JSONObject statObject = serviceStatistics.optJSONObject(i);
                                                if (statObject != null) {
                                                    Stat stat = ((androidx.emoji2.text.t_2) additionalDataParser.statParser).b(statObject, -1.0F);
                                                    if (stat != null) {
                                                        childSection.serviceStats.add(stat);
                                                    }
                                                }
                                            }
                                        }
                                        androidx.emoji2.text.t_2 statParser = (androidx.emoji2.text.t_2) additionalDataParser.statParser;
                                        String sectionId = String.valueOf(childSection.id);
                                        statParser.c(childSection.statHolder, bannerObject, sectionId, -1.0F);
                                        // Ad choices come from the parent when set, otherwise from
                                        // the entry; logErrors defaults to true when no value was
                                        // resolved.
                                        com.google.android.gms.internal.measurement.c_2 adChoices = parentSection.adChoices;
                                        if (adChoices == null) {
                                            JSONObject adChoicesObject = bannerObject.optJSONObject("adChoices");
                                            if (adChoicesObject != null) {
                                                adChoices = com.google.android.gms.internal.play_billing.z_2.k(adChoicesObject, null,
                                                        childSection.postData, ((AdRequestParams) additionalDataParser.params).slotId,
                                                        logErrors != null ? logErrors.booleanValue() : true,
                                                        (Context) additionalDataParser.context);
                                            }
                                        }
                                        childSection.adChoices = adChoices;
                                        String advertisingLabel = parentSection.advertisingLabel;
                                        // The parent label wins when non-null; otherwise the
                                        // entry's "advertisingLabel" is used only if present, else
                                        // null.
                                        childSection.advertisingLabel = advertisingLabel == null && bannerObject.has("advertisingLabel")
                                                ? bannerObject.optString("advertisingLabel") : advertisingLabel;
                                    } else {
                                        // An entry without a URL cannot be followed, so
                                        // NO_URL_IN_ADDITIONAL_DATA is recorded and the id is
                                        // reported.
                                        errorCollector.setError(AdEvent.NO_URL_IN_ADDITIONAL_DATA);
                                        additionalDataParser.reportError("Required field", "No url in additionalData Id = " + id);
                                        childSection = null;
                                    }
                                }
                                // The child is queued for requestAd's processSections, just like a
                                // VAST wrapper.
                                if (childSection != null) {
                                    adSection.children.add(childSection);
                                }
                            } else {
                                // A regular banner is parsed with the mraid.js text stored above;
                                // a null result leaves the slot's banner unset, and the parser may
                                // record its own error.
                                SectionBanner sectionBanner = new BannerParser(adSection, adRequestParams, context, 1).parse(bannerObject, (String) this.data, errorCollector);
                                if (sectionBanner != null) {
                                    adSlotParams.banner = sectionBanner;
                                }
                            }
                        }
                    } else {
                        errorCollector.setError(AdEvent.NO_BANNERS);
                    }
                }
            }
        }
        return adSlotParams;
    }

    /**
     * Interstitial role: on show, replaces the presenter's view transition with a fresh one for
     * this view and reports the "playbackStarted" stats.
     */
    @Override
    public final void onAdShown(Banner banner, View view) {
        Logger2.v(null, "InterstitialAdImagineEngine$InterstitialImageListener: Ad shown, banner Id = " + banner.id);
        InterstitialPresenter interstitialPresenter = (InterstitialPresenter) this.data;
        ViewTransition viewTransition = interstitialPresenter.viewTransition;
        if (viewTransition != null) {
            // The previous transition is stopped first so two transitions never track the view at
            // once.
            viewTransition.stop();
        }
        interstitialPresenter.viewTransition = new ViewTransition(interstitialPresenter.banner.viewability, interstitialPresenter.banner.statHolder);
        interstitialPresenter.viewTransition.callback = new ViewCallback(interstitialPresenter, view, 1);
        // The new transition starts only if the presenter is already started; otherwise it stays
        // idle.
        if (interstitialPresenter.started) {
            interstitialPresenter.viewTransition.start(view);
        }
        Logger2.v(null, "InterstitialAdImagineEngine: Ad shown, banner Id = " + banner.id);
        StatsPreferenceHelper.sendStats(view.getContext(), banner.statHolder.p("playbackStarted"));
    }

    /**
     * Reports the "closedByUser" stats before dismissing, so they go out while the presenter is
     * still live.
     */
    @Override
    public final void onClose(Banner banner, Context context) {
        BaseAdPresenter baseAdPresenter = (InterstitialPresenter) this.data;
        StatsPreferenceHelper.sendStats(context, banner.statHolder.p("closedByUser"));
        baseAdPresenter.dismiss();
    }

    /**
     * Runs the click through CloseAction with the presenter's banner and click data, notifies the
     * presenter's listener and then dismisses.
     */
    @Override
    public final void onClick(Banner banner, String str, Context context) {
        InterstitialPresenter interstitialPresenter = (InterstitialPresenter) this.data;
        // getClass throws NullPointerException here if data is null, before any action runs.
        interstitialPresenter.getClass();
        CloseAction closeAction = new CloseAction();
        closeAction.execute(interstitialPresenter.banner, interstitialPresenter.banner.clickData, context);
        interstitialPresenter.listener.onClick();
        interstitialPresenter.dismiss();
    }

    /**
     * Preferences role: writes one string value and commits synchronously; failures are logged and
     * dropped. Per the SharedPreferences contract a null value removes the key, which is how
     * requestAd clears stored hosts.
     */
    public final void savePref(String str, String str2) {
        try {
            SharedPreferences.Editor edit = ((SharedPreferences) this.data).edit();
            edit.putString(str, str2);
            edit.commit();
        } catch (Throwable th) {
            StringBuilder sb = new StringBuilder("PrefsCache exception - ");
            sb.append(th);
            Logger2.w(sb.toString());
        }
    }

    /**
     * Builds the request parameters, fetches from the loader's hosts in order, parses the first
     * usable body and reports exactly one onResult to the loader's callback. Runs synchronously on
     * the calling thread, since the fetch and the parse happen inline.
     */
    public final void requestAd(String str, AdRequestParams adRequestParams, Map map, bo1 bo1Var, Context context, AdLoader adLoader) {
        // Clears data left from earlier use.
        this.data = null;
        HashMap hashMap = new HashMap();
        hashMap.put("formats", adRequestParams.format);
        hashMap.put("adman_ver", "5.19.0");
        hashMap.put("sdk_ver_int", SdkInfo.versionInt);
        // Consent flags come from the r2_2 object built from r2_2.g; each Boolean is sent as "1"
        // or "0" and omitted entirely when null.
        com.adcolony.sdk.r2_2 privacy = new com.adcolony.sdk.r2_2(com.adcolony.sdk.r2_2.g);
        Boolean bool = (Boolean) privacy.c;
        if (bool != null) {
            hashMap.put("user_consent", bool.booleanValue() ? "1" : "0");
        }
        Boolean bool2 = (Boolean) privacy.d;
        if (bool2 != null) {
            hashMap.put("ccpa_user_consent", bool2.booleanValue() ? "1" : "0");
        }
        Boolean bool3 = (Boolean) privacy.e;
        if (bool3 != null) {
            hashMap.put("iab_user_consent", bool3.booleanValue() ? "1" : "0");
        }
        // The age flag is only ever sent as "1"; when unset the parameter is left out.
        if (privacy.b) {
            hashMap.put("user_age_restricted", "1");
        }
        hashMap.put("preloadvideo", "1");
        String bidId = adRequestParams.bidId;
        if (bidId != null) {
            hashMap.put("bid_id", bidId);
        }
        ParamStore paramStore = adRequestParams.paramStore;
        // When p() is true all stored params are sent, read under the store's lock; otherwise only
        // the public subset.
        if (privacy.p()) {
            synchronized (paramStore) {
                hashMap.putAll(paramStore.allParams);
            }
        } else {
            hashMap.putAll(paramStore.publicParams);
        }
        AdRequestConfig adRequestConfig = AdConfigHolder.config;
        try {
            // Failures while collecting extra data are logged and the request continues without
            // those params.
            hashMap.putAll(AdServiceBuilder.instance.collectParams(adRequestConfig, privacy, bo1Var, context));
        } catch (Throwable th) {
            StringBuilder sb = new StringBuilder("AdServiceBuilder: Error collecting data - ");
            sb.append(th);
            Logger2.v(null, sb.toString());
        }
        String lang;
        // A "lang" value from the store is re-added after the collected params, so it takes
        // precedence over one they supplied.
        synchronized (paramStore) {
            lang = (String) paramStore.allParams.get("lang");
        }
        if (lang != null) {
            hashMap.put("lang", lang);
        }
        int flags = SdkFlags.value;
        // Negative flag values mean unset and are not sent.
        if (flags >= 0) {
            hashMap.put("sdk_flags", String.valueOf(flags));
        }
        String[] testDevices = adRequestConfig.testDevices;
        // The device counts as a test device only when the collected "instance_id" equals one of
        // the configured test devices; then "test_mode" is set to "1", otherwise the id is logged
        // so it can be added.
        String instanceId = (String) hashMap.get("instance_id");
        if (instanceId != null) {
            boolean isTestDevice = false;
            if (testDevices != null) {
                for (String testDevice : testDevices) {
                    if (instanceId.equals(testDevice)) {
                        isTestDevice = true;
                        break;
                    }
                }
            }
            String message;
            if (isTestDevice) {
                hashMap.put("test_mode", "1");
                message = "DefaultAdServiceBuilder: Test mode is enabled on current device";
            } else {
                message = com.google.android.gms.ads.internal.client.a_2.l("AdServiceBuilder: Device instanceId is ", instanceId,
                        ". Use this value in adInstance.withTestDevices() to enable test mode on this device.");
            }
            Logger2.v(null, message);
        }
        // The caller's map receives these params, overwriting equal keys, and its full content is
        // encoded into the query.
        map.putAll(hashMap);
        // Initial section: the given path plus slot id and "/", with the encoded query as the
        // second constructor argument, which the loop reads back as postData.
        String path = StringHelper.concat(new StringBuilder().append(str), adRequestParams.slotId, "/");
        String query = QueryEncoder.encode(map);
        AdSection adSection = new AdSection(path, query);
        Context loaderContext = adLoader.context;
        AdRequest adRequest = adLoader.request;
        AdLoadCallback callback = adLoader.callback;
        AdFetcher adFetcher = new AdFetcher();
        bo1 metrics = adLoader.metrics;
        // Elapsed time since metrics field a is passed to metrics.a with index b before fetching
        // starts.
        metrics.a(metrics.b, System.currentTimeMillis() - metrics.a);
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder failedHosts = new StringBuilder();
        HashMap headers = new HashMap();
        List hosts = adLoader.hosts;
        // With an empty host list the loop is never entered, adHandler stays null and the callback
        // receives NETWORK_ERROR.
        int last = hosts.size() - 1;
        int index = 0;
        AdHandler adHandler = null;
        String responseData;
        while (true) {
            if (index <= last) {
                String host = (String) hosts.get(index);
                String baseUrl = com.google.android.gms.ads.internal.client.a_2.l("https://", host, "/mobile/");
                String url = StringHelper.concat(new StringBuilder().append(baseUrl), adRequest.params.slotId, "/");
                adSection = new AdSection(url, adSection.postData);
                AdHandler fetched = adFetcher.fetch(loaderContext, adSection.url, adSection.postData, headers);
                ParserError parserError;
                // Failed fetches still pass their handler on, so its status code decides the error
                // if no host succeeds.
                if (fetched.success) {
                    parserError = new ParserError(fetched, (String) fetched.data, 6);
                } else {
                    parserError = new ParserError(fetched, null, 6);
                }
                AdHandler resultHandler = (AdHandler) parserError.response;
                // A null handler keeps the one from the previous attempt.
                if (resultHandler == null) {
                    resultHandler = adHandler;
                }
                adHandler = resultHandler;
                responseData = (String) parserError.data;
                boolean received;
                // A body counts as received only if, after trimming, it is VAST or XML, or starts
                // with "{" and ends with "}"; null, empty and other text move on to the next host.
                if (responseData == null) {
                    Logger2.v(null, "AdResponseParser: Null data");
                    received = false;
                } else {
                    String trimmed = responseData.trim();
                    if (trimmed.length() != 0) {
                        String trimmedAgain = trimmed.trim();
                        if (trimmedAgain.startsWith("<VAST") || trimmedAgain.startsWith("<?xml")) {
                            Logger2.v(null, "AdResponseParser: Vast is received");
                            received = true;
                        } else if (!trimmed.startsWith("{") || !trimmed.endsWith("}")) {
                            Logger2.v(null, "AdResponseParser: Unsupported data is received");
                            received = false;
                        } else {
                            Logger2.v(null, "AdResponseParser: JSON is received");
                            received = true;
                        }
                    } else {
                        Logger2.v(null, "AdResponseParser: Empty data");
                        received = false;
                    }
                }
                if (received) {
                    break;
                }
                // Each failed host except the last is added to the X-Failed-Hosts header for the
                // following attempts: after "a" and "b" fail, the third request carries "a,b".
                if (index != last) {
                    if (failedHosts.length() != 0) {
                        failedHosts.append(",");
                    }
                    failedHosts.append(host);
                    headers.put("X-Failed-Hosts", failedHosts.toString());
                    index++;
                    continue;
                }
            }
            // Reached after the last host fails; responseData is cleared so the status checks
            // below see no body.
            responseData = null;
            break;
        }
        AdResponse adResponse;
        AdEvent adEvent;
        if (adHandler == null) {
            adEvent = AdEvent.NETWORK_ERROR;
        } else {
            int code = adHandler.code;
            String statusMessage = code + " \u2013 " + adHandler.message;
            // Status 504 and 408 map to TIMEOUT, 403, 404 and 500 to their own events, and any
            // other non-200 code to an event whose text is code, an en dash and the message, e.g.
            // "502 – Bad Gateway".
            if (code != 504 && code != 408) {
                if (code == 403) {
                    adEvent = AdEvent.FORBIDDEN;
                } else if (code == 404) {
                    adEvent = AdEvent.NOT_FOUND;
                } else if (code == 500) {
                    adEvent = AdEvent.SERVER_ERROR;
                } else if (code != 200) {
                    adEvent = new AdEvent(statusMessage);
                } else {
                    // A 200 without an accepted body ends as EMPTY_RESPONSE.
                    if (responseData != null) {
                        long parseStart = System.currentTimeMillis();
                        // Fetch, parse and check durations go to metrics.a with indexes 1, 2 and
                        // 3.
                        metrics.a(1, parseStart - currentTimeMillis);
                        ArrayList newHosts = new ArrayList();
                        // A separate parser instance of type 2 is used so the mraid.js text it
                        // stores does not land in this instance's data.
                        AdDataProvider responseParser = new AdDataProvider(2);
                        ErrorCollector errorCollector = new ErrorCollector();
                        AdSlotParams adSlotParams = responseParser.parseResponse(responseData, adSection, null, adRequest.params, adRequest.settings, metrics, newHosts, errorCollector, loaderContext);
                        metrics.a(2, System.currentTimeMillis() - parseStart);
                        // The hosts from the response replace the stored list; when the response
                        // lists none, null is saved, which removes the key.
                        String hostsValue = newHosts.isEmpty() ? null : TextUtils.join(",", newHosts);
                        adLoader.prefs.savePref("hosts", hostsValue);
                        // Child sections queued by parseResponse (wrappers and additionalData) are
                        // resolved here together with the first slot.
                        adResponse = adRequest.processSections(adSection.children, adSlotParams, responseParser, adFetcher, metrics, errorCollector, loaderContext);
                        long checkStart = System.currentTimeMillis();
                        if (adResponse != null) {
                            AdSlotParams resultSlot = (AdSlotParams) adResponse;
                            adResponse = resultSlot;
                            SectionBanner banner = resultSlot.banner;
                            // A slot without a banner survives only if it carries mediation for
                            // which a() returns true; otherwise NO_BANNERS is recorded and the
                            // result is dropped.
                            if (banner == null) {
                                zn0 mediation = adResponse.mediation;
                                if (mediation == null || !mediation.a()) {
                                    errorCollector.setError(AdEvent.NO_BANNERS);
                                    adResponse = null;
                                }
                            } else if (!AssetChecker.isValid(loaderContext, adRequest.params, banner)) {
                                errorCollector.setError(AdEvent.ASSET_CHECK_FAILED);
                                adResponse = null;
                            }
                        }
                        metrics.a(3, System.currentTimeMillis() - checkStart);
                        // The callback gets the result together with whatever error the collector
                        // holds, which can be non-null even when a result is delivered.
                        adEvent = (AdEvent) errorCollector.error;
                        callback.onResult(adResponse, adEvent);
                        return;
                    }
                    adEvent = AdEvent.EMPTY_RESPONSE;
                }
            } else {
                adEvent = AdEvent.TIMEOUT;
            }
        }
        // Every failure path above reaches the callback with a null response and the chosen event.
        adResponse = null;
        callback.onResult(adResponse, adEvent);
    }

    /**
     * Preferences role: returns the stored string, or "" both when the key is missing and when
     * reading throws.
     */
    public final String loadPref(String str) {
        String str2 = "";
        try {
            String string = ((SharedPreferences) this.data).getString(str, null);
            return string != null ? string : str2;
        } catch (Throwable th) {
            StringBuilder sb = new StringBuilder("PrefsCache exception - ");
            sb.append(th);
            Logger2.w(sb.toString());
            return str2;
        }
    }

    /**
     * Web presenter role: closes the view holder when one exists, then tells the presenter's
     * handler the ad closed.
     */
    @Override
    public final void onDismissed(Context context) {
        WebAdPresenter webAdPresenter = (WebAdPresenter) this.data;
        ViewHolder viewHolder = webAdPresenter.viewHolder;
        if (viewHolder != null) {
            viewHolder.close();
        }
        webAdPresenter.handler.onClose(webAdPresenter.adData, context);
    }

    /**
     * Interstitial role dismisses on the primary action; the web role instead shows ad choices
     * content.
     */
    @Override
    public final void onPrimaryAction() {
        int i = this.type;
        Object data2 = this.data;
        // Any type other than 4, including 0, 2 and 3, is treated as an interstitial presenter
        // here.
        if (i != 4) {
            ((InterstitialPresenter) data2).dismiss();
            return;
        }
        Context context = ((WebAdPresenter) data2).getView().getContext();
        WebAdPresenter webAdPresenter = (WebAdPresenter) this.data;
        com.google.android.gms.internal.measurement.c_2 adChoices = webAdPresenter.adData.adChoices;
        if (adChoices != null) {
            DataStoreImpl dataStoreImpl = webAdPresenter.dataStore;
            // When the data store is missing, or present but without content, ad choices are
            // shown: through the store when it exists, else by passing adChoices.e to
            // AdStarter.open. A store that already has content makes this a no-op.
            if (dataStoreImpl == null || dataStoreImpl.content == null) {
                if (dataStoreImpl != null) {
                    dataStoreImpl.show(context);
                } else {
                    AdStarter.open((String) adChoices.e, null, null, null, context);
                }
            }
        }
    }

    /**
     * Web presenter role: forwards a click to the presenter's handler with a null second argument
     * and the view's context.
     */
    public final void notifyCompletion() {
        Object data2 = this.data;
        ((WebAdPresenter) data2).handler.onClick(((WebAdPresenter) data2).adData, null, ((WebAdPresenter) this.data).getView().getContext());
    }

    /**
     * Cell environment role: collects serving cell records into data when location permission
     * allows, and leaves data null when there is no TelephonyManager, no permission or nothing
     * readable.
     */
    public AdDataProvider(Context context) {
        this.type = 3;
        this.data = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        if (telephonyManager != null) {
            try {
                int i = Build.VERSION.SDK_INT;
                boolean z = true;
                // Coarse location counts only below API 29; from API 29 fine location is required.
                // On API 30 with only coarse permission, z stays false and nothing is read.
                boolean z2 = i < 29 && DataProvider.hasPermission("android.permission.ACCESS_COARSE_LOCATION", context);
                if (!DataProvider.hasPermission("android.permission.ACCESS_FINE_LOCATION", context) && !z2) {
                    z = false;
                }
                if (z) {
                    // The modern list is tried first; a null or empty result falls back to the
                    // legacy GSM location, wrapped in a one-element list.
                    ArrayList cellEnvironments = getCellEnvironments(telephonyManager);
                    this.data = cellEnvironments;
                    if (cellEnvironments == null || cellEnvironments.isEmpty()) {
                        CellEnvironment gsmEnvironment = getGsmEnvironment(telephonyManager);
                        if (gsmEnvironment != null) {
                            this.data = new ArrayList();
                            ((ArrayList) this.data).add(gsmEnvironment);
                        }
                    }
                }
            } catch (Throwable th) {
                // Any failure, including a SecurityException from the telephony calls, is logged;
                // data keeps whatever was assigned before the failure.
                StringHelper.logError(th, new StringBuilder("EnvironmentParamsDataProvider$CellEnvironment: Environment provider error - "), null);
            }
        }
    }

    /**
     * General constructor used with a preferences object by getInstance and with a presenter for
     * the listener roles; the type tells which methods apply.
     */
    public AdDataProvider(Object obj, int i) {
        this.type = i;
        this.data = obj;
    }
}

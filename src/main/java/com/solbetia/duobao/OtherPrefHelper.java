/*
 * Wraps the generated OtherPref_ preferences that track discovery ids and bulletin and discovery
 * timestamps. migrate clears the discovery-dot flag, folds the current discovery ids into the
 * last-seen set and copies the current discovery time into the last one. The has* checks compare
 * current values with their last-seen copies to report new items. syncCountersBackup copies the
 * bulletin time in the same way.
 */
package com.solbetia.duobao;

import android.content.Context;
import android.text.TextUtils;

import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.prefs.OtherPref_;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OtherPrefHelper {

    private OtherPref_ prefs;

    @Inject
    public OtherPrefHelper(Context context) {
        prefs = new OtherPref_(context);
    }

    // Merges the current discovery ids into the last-seen ids, then clears the current ones
    private void mergeLegacyPrefs() {
        // Example: current ["a","b"] and last ["b","c"] leave last as the union a, b, c and
        // current as ""; an empty current changes nothing, and any parse error is swallowed.
        try {
            String currentStr = prefs.getCurrentDiscoveryIds().get();
            if (TextUtils.isEmpty(currentStr)) {
                return;
            }
            String lastStr = prefs.getLastDisCoveryIds().get();
            if (TextUtils.isEmpty(lastStr)) {
                prefs.getLastDisCoveryIds().put(currentStr);
            } else {
                Set<String> currentSet = new HashSet<>();
                Set<String> lastSet = new HashSet<>();
                // Parses into the runtime class of the HashSet, so the JSON must be an array of
                // strings.
                currentSet = Jsoner.getInstance().fromJson(currentStr, currentSet.getClass());
                lastSet = Jsoner.getInstance().fromJson(lastStr, lastSet.getClass());
                lastSet.addAll(currentSet);
                lastStr = Jsoner.getInstance().toJson(lastSet);
                prefs.getLastDisCoveryIds().put(lastStr);
            }
            prefs.getCurrentDiscoveryIds().put("");
        } catch (Exception ignore) {
        }
    }

    private void copyCountersToBackup() {
        prefs.getLastDiscoveryTime().put(prefs.getCurrentDiscoveryTime().get());
    }

    public OtherPref_ getPrefs() {
        return prefs;
    }

    /**
     * Returns the stored show-discovery-dot flag as is; migrate sets it to false.
     */
    public boolean isMigrationDone() {
        return prefs.getShowDiscoveryDot().get();
    }

    /**
     * The flag is written first, so it is cleared even if the id merge fails silently.
     */
    public void migrate() {
        prefs.getShowDiscoveryDot().put(false);
        mergeLegacyPrefs();
        copyCountersToBackup();
    }

    /**
     * True only when both times are positive and current is newer: current 5, last 3 is true; last
     * 0 is false.
     */
    public boolean hasPendingIncrement() {
        int currentBullet = prefs.getCurrentBulletinTime().get();
        int lastBullet = prefs.getLastBulletinTime().get();
        return currentBullet > 0 && lastBullet > 0 && currentBullet > lastBullet;
    }

    /**
     * Same rule for discovery times: current 8 and last 8 is false because the times are equal.
     */
    public boolean hasNewCounts() {
        int currentDiscovery = prefs.getCurrentDiscoveryTime().get();
        int lastDiscovery = prefs.getLastDiscoveryTime().get();
        return currentDiscovery > 0 && lastDiscovery > 0 && currentDiscovery > lastDiscovery;
    }

    /**
     * True if current ids exist and last is empty, or if any current id is missing from the last
     * set; empty current or a parse error gives false.
     */
    public boolean hasUnsyncedItems() {
        try {
            String str = prefs.getCurrentDiscoveryIds().get();
            if (TextUtils.isEmpty(str)) {
                return false;
            }
            String lastStr = prefs.getLastDisCoveryIds().get();
            if (TextUtils.isEmpty(lastStr)) {
                return true;
            }
            String[] currentArray = Jsoner.getInstance().fromJson(str, String[].class);
            Set<String> lastSet = new HashSet<>();
            lastSet = Jsoner.getInstance().fromJson(lastStr, lastSet.getClass());

            for (String item : currentArray) {
                if (!lastSet.contains(item)) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Copies the current bulletin time into the last one, so hasPendingIncrement returns false
     * until the current time rises again.
     */
    public void syncCountersBackup() {
        prefs.getLastBulletinTime().put(prefs.getCurrentBulletinTime().get());
    }
}

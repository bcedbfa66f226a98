/*
 * Adapts SharedPreferences to LongStore, reading and writing long values by key.
 */
package app.core2;

import android.content.SharedPreferences;

import checks.Checks;

import storage.LongStore;

public final class SharedPrefsLongStore implements LongStore {
  public final SharedPreferences prefs;

  public SharedPrefsLongStore(SharedPreferences sharedPreferences) {
    this.prefs = sharedPreferences;
  }

  @Override
  public final long getLong(String key) {
    Checks.checkParameterNotNull(key, "key");
    // A missing key reads as 0, so a stored 0 and an absent key look the same.
    return prefs.getLong(key, 0L);
  }

  @Override
  public final boolean putLong2(long value, String key) {
    Checks.checkParameterNotNull(key, "key");
    // commit() writes synchronously and returns whether the write succeeded.
    return prefs.edit().putLong(key, value).commit();
  }
}

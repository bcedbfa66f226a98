/*
 * Gathers device status as string key-value pairs, either network connection details or battery
 * level and status, chosen by the mode fixed at construction. getData hands back a fresh map from
 * one collector and ignores the request argument.
 */
package ads2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.Map;

import xd.AdRequest;
import za.Logger2;

public final class SystemInfoProvider
  extends q.DataProvider
{ public final int mode;

  public SystemInfoProvider(int mode)
  { super();
    this.mode = mode;
  }

  private synchronized HashMap collectBatteryInfo(Context context)
  { HashMap map = new HashMap();
    // Registering a null receiver for the sticky battery broadcast returns the last battery intent
    // without subscribing; a null intent yields an empty map.
    Intent intent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
    if (intent == null) return map;
    int bl = intent.getIntExtra("level", -1);
    int bs = intent.getIntExtra("scale", -1);
    int bs_alt = intent.getIntExtra("status", 1);
    // A percentage is stored only when level is present and scale is positive, which avoids
    // division by zero; for example, level 45 with scale 50 gives 45 * 100 / 50 = 90.
    if (bl >= 0 && bs > 0)
    { int battery = bl * 100 / bs;
      map.put("bl", String.valueOf(battery));
     }
    // Status is always added, defaulting to 1 when the extra is missing.
    map.put("bs", String.valueOf(bs_alt));
    return map;
  }

  private synchronized HashMap collectNetworkInfo(Context context)
  { HashMap map = new HashMap();
    try
    { ConnectivityManager cm = (ConnectivityManager)context.getSystemService("connectivity");
      NetworkInfo info = (cm != null) ? cm.getActiveNetworkInfo() : null;
      if (info != null)
      { map.put("connection", info.getTypeName());
        String connType = "";
        // Mobile connections report their subtype name and others their type name; a null name
        // leaves an empty string.
        if (info.getType() == ConnectivityManager.TYPE_MOBILE)
        { if (info.getSubtypeName() != null)
          { connType = info.getSubtypeName(); }
         }
        else if (info.getTypeName() != null)
        { connType = info.getTypeName(); }

        map.put("connection_type", connType); }
     }
    catch (Throwable e)
    { Logger2.v(null, "NetworkInfoDataProvider: No permissions for access to network state");
     }
    return map;
  }

  // Mode 0 collects network info, any other mode battery info
  public final synchronized Map getData(AdRequest request, Context context)
  { return mode == 0 ? collectNetworkInfo(context) : collectBatteryInfo(context); }
 }

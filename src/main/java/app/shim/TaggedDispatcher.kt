/*
 * Wraps one target object, chosen by whichever constructor runs, and serves unrelated APIs by
 * casting target to the type each method needs. The kind field records the constructor or tag and
 * picks branches in execute and toString. Method groups serve menu and toolbar callbacks, a
 * leanback grid's child binding and layout, protobuf field writers, JSON array helpers, an ad
 * SDK's launch response and webview redirects, a scheduler config built from a clock provider, and
 * HTTP posts. Most methods throw ClassCastException when target is the wrong type, so each method
 * must be paired with a constructor that set a matching target.
 */
package app.shim

import accessibility.NodeInfo
import accessibility.NodeProviderApi26
import accessibility.NodeProviderLegacy
import accessibility.ViewCommand
import adsupport.AdRuntime
import adsupport.JsonUtil
import analytics.Configuration
import analytics.ServerZone
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.util.Log
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController
import android.webkit.WebResourceRequest
import appmenu.CascadingMenuInfo
import appmenu.CascadingMenuPopup
import appmenu.MenuBuilder
import appmenu.MenuCallback
import appmenu.MenuHoverTask
import appmenu.MenuItemImpl
import appmenu.MenuPresenterCallback
import appmenu.SubMenuBuilder
import audio.AudioApi29
import audio.AudioApi32
import audio.AudioAttributesData
import client.ClientConfiguration
import clock.Clock
import collection.StateMap
import deps.InstanceProvider
import fontcompat.FontInfo
import graphicscompat.FontStyleExtractor
import inject.Provider
import network.Connection
import pager.PageAccessibilityProvider
import profileinstall.ProfileInstallerSupport
import profiling.DiagnosticsCallback
import scheduling.ConfigValue
import scheduling.Flag
import scheduling.SchedulerConfig
import state.StateHolder
import text.MessageBuilder
import transport.Priority
import util.Platform
import viewcompat.MenuProvider
import viewcompat.WindowInsetsControllerApi30
import viewcompat.WindowInsetsControllerLegacy

import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.d1_2
import androidx.appcompat.widget.l2_2
import androidx.datastore.preferences.protobuf.b_2
import androidx.datastore.preferences.protobuf.i_2
import androidx.datastore.preferences.protobuf.l1_2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.e1_2
import androidx.viewpager2.widget.ViewPager2

import com.adcolony.sdk.b1_2
import com.adcolony.sdk.c1_2
import com.adcolony.sdk.f2_2
import com.adcolony.sdk.f3_2
import com.adcolony.sdk.g3_2
import com.adcolony.sdk.h1_2
import com.adcolony.sdk.i1_2
import com.adcolony.sdk.s1_2
import com.adcolony.sdk.u1_2
import com.adcolony.sdk.v1_2
import com.adcolony.sdk.w3_2
import com.adcolony.sdk.y1_2
import com.google.android.gms.internal.measurement.u4_2

import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPOutputStream

import org.json.JSONArray
import org.json.JSONException

/**
 * Implements many callback interfaces at once so one instance can be handed to whichever API needs
 * its target; the interface a caller goes through decides which cast of target runs.
 */
open class TaggedDispatcher : l2_2, MenuPresenterCallback, d1_2, MenuCallback, FontStyleExtractor,
    DiagnosticsCallback, ViewCommand, f3_2, Provider {
    /**
     * The wrapped object, fixed at construction and cast again on every use, so its runtime type
     * must match the methods called on this instance.
     */
    @JvmField
    val target: Any
    /**
     * Set by every constructor; execute branches on 22 and 24 and toString on 21 and 26, while
     * other values take the default branch in both.
     */
    @JvmField
    var kind: Int

    /**
     * Reads style data from the FontInfo argument rather than from target, so the cast fails if a
     * caller passes any other type.
     */
    final override fun l(value: Any): Boolean = (value as FontInfo).italic
    final override fun k(value: Any): Int = (value as FontInfo).weight
    override fun n(value: Int) {}
    /**
     * Returns false without forwarding when the menu is the same instance as presenter.e;
     * otherwise the submenu goes to callback g, or false when g is null.
     */
    final override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val presenter = target as androidx.appcompat.widget.m_2
        val current = presenter.e
        if (menu === current) {
            return false
        }
        (menu as SubMenuBuilder).item!!
        val callback = presenter.g
        return if (callback != null) callback.onOpenSubMenu(menu) else false
    }

    /**
     * A closing submenu first closes its whole root menu with false, and only then is callback g
     * told, so the forwarded call sees the tree already closed.
     */
    final override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        if (menu is SubMenuBuilder) {
            menu.getRootMenu().close(false)
        }
        val callback = (target as androidx.appcompat.widget.m_2).g
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing)
        }
    }

    override fun j(value: Int) {}

    /**
     * Moves the pager forward one page, e.g. current item 3 targets item 4, but the move only
     * happens when viewPager.t is set; true is returned in both cases.
     */
    final override fun c(view: View): Boolean {
        val pager = view as ViewPager2
        val provider = target as PageAccessibilityProvider
        val next = pager.getCurrentItem() + 1
        val viewPager = provider.viewPager
        if (viewPager.t) {
            viewPager.c(next)
        }
        return true
    }


    /**
     * Stops early when presenter v exists and its k() is true; otherwise calls s() on every
     * registered provider, and iterating a CopyOnWriteArrayList walks a snapshot, so providers
     * added or removed meanwhile do not disturb the loop.
     */
    final override fun e(menu: MenuBuilder) {
        val toolbar = target as Toolbar
        val presenter = toolbar.c.v
        if (presenter != null && presenter.k()) {
            return
        }
        for (provider in toolbar.I.b as CopyOnWriteArrayList<MenuProvider>) {
            (provider as androidx.fragment.app.i0_2).a.s()
        }
    }

    /**
     * Never claims the item; returns false after checking that target is a Toolbar.
     */
    final override fun f(menu: MenuBuilder, item: MenuItem): Boolean {
        target as Toolbar
        return false
    }

    /**
     * Passes the code and data to the shared diagnostics logger first, then stores the same code
     * as the receiver's broadcast result code.
     */
    final override fun g(code: Int, data: Any?) {
        ProfileInstallerSupport.logDiagnostics.g(code, data)
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Builds a SchedulerConfig from the clock supplied by target plus one limit per priority:
     * DEFAULT, HIGHEST and VERY_LOW. The clock and the map are stored on builder u4_2 and checked
     * before building, so a null clock or an incomplete map throws instead of returning a partial
     * config.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun get(): Any {
        val clock = (target as InstanceProvider).get() as Clock?
        val builder = u4_2(16, null as Any?)

        // Scheduling limits for each priority
        val defaultPriority = Priority.DEFAULT
        val defaultConfig = ConfigBuilder(15)
        val defaultFlags = Collections.emptySet<Flag>()
        if (defaultFlags == null) {
            throw NullPointerException("Null flags")
        }
        defaultConfig.flags = defaultFlags
        // 30000 ms is a 30 second delta; 86400000 ms is 24 hours, the same cap used for all three
        // priorities.
        defaultConfig.delta = 30000L
        defaultConfig.maxAllowedDelay = 86400000L
        val defaultValue = defaultConfig.build()
        (builder.e as MutableMap<Any?, Any?>).put(defaultPriority, defaultValue)

        val highestPriority = Priority.HIGHEST
        val highestConfig = ConfigBuilder(15)
        val highestFlags = Collections.emptySet<Flag>()
        if (highestFlags == null) {
            throw NullPointerException("Null flags")
        }
        highestConfig.flags = highestFlags
        // HIGHEST gets the shortest delta, 1000 ms or one second.
        highestConfig.delta = 1000L
        highestConfig.maxAllowedDelay = 86400000L
        val highestValue = highestConfig.build()
        (builder.e as MutableMap<Any?, Any?>).put(highestPriority, highestValue)

        val veryLowPriority = Priority.VERY_LOW
        val veryLowConfig = ConfigBuilder(15)
        val emptyFlags = Collections.emptySet<Flag>()
        if (emptyFlags == null) {
            throw NullPointerException("Null flags")
        }
        veryLowConfig.flags = emptyFlags
        // VERY_LOW gets a delta equal to its 24 hour cap.
        veryLowConfig.delta = 86400000L
        veryLowConfig.maxAllowedDelay = 86400000L
        // The flags are assigned twice: the empty set first, then this DEVICE_IDLE set, so only
        // DEVICE_IDLE reaches build() for VERY_LOW.
        val idleFlags = arrayOf(Flag.DEVICE_IDLE)
        val veryLowFlags = Collections.unmodifiableSet(HashSet(Arrays.asList(*idleFlags)))
        if (veryLowFlags == null) {
            throw NullPointerException("Null flags")
        }
        veryLowConfig.flags = veryLowFlags
        val veryLowValue = veryLowConfig.build()
        (builder.e as MutableMap<Any?, Any?>).put(veryLowPriority, veryLowValue)

        builder.d = clock
        if (clock == null) {
            throw NullPointerException("missing required property: clock")
        }
        // Three entries are put above, so this check passes only if Priority declares at most
        // three values; adding a priority without a config here throws.
        if ((builder.e as Map<*, *>).keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        val configs = builder.e as Map<Priority, ConfigValue>
        // Swaps in a fresh map after taking the filled one, so later use of builder cannot change
        // the map passed to SchedulerConfig.
        builder.e = HashMap<Any?, Any?>()
        val builtClock = builder.d as Clock
        return SchedulerConfig(builtClock, configs)
    }

    /**
     * On hover, first cancels all pending handler work, then finds the hovered menu among the
     * showing menus. It posts a MenuHoverTask naming the next cascading menu, or null when the
     * hovered one is last, to run 200 ms later.
     */
    final override fun d(menu: MenuBuilder, item: MenuItemImpl) {
        val popup = target as CascadingMenuPopup
        popup.handler.removeCallbacksAndMessages(null)

        // Find the hovered menu among the showing ones
        val size = popup.showingMenus.size
        // -1 marks "not found"; in that case nothing is posted.
        var i = -1
        for (index in 0 until size) {
            if (menu === (popup.showingMenus[index] as CascadingMenuInfo).menu) {
                i = index
                break
            }
        }
        if (i == -1) {
            return
        }

        var next: CascadingMenuInfo? = null
        // Pre-increment steps to the following level: hovered at index 0 of two showing menus
        // gives next = index 1, while hovered at index 1 gives null.
        if (++i < popup.showingMenus.size) {
            next = popup.showingMenus[i] as CascadingMenuInfo
        }

        val task = MenuHoverTask(this, next, item, menu, 0)

        // Posting with menu as the token lets removeCallbacksAndMessages(menu) in i() cancel just
        // this menu's delayed task.
        popup.handler.postAtTime(task, menu, SystemClock.uptimeMillis() + 200L)

    }

    /**
     * Cancels only work posted with this menu as token, leaving tasks for other menus in place.
     */
    final override fun i(menu: MenuBuilder, item: MenuItem) {
        (target as CascadingMenuPopup).handler
            .removeCallbacksAndMessages(menu)
    }

    /**
     * Handles the launch request result. When response.p is set, it parses response.o, adds
     * sdkVersion and saves the result to a path built from controller.h.c plus a fixed suffix. It
     * then stores the controller url, sha1 and status into w, x and y and decides whether to stay
     * enabled and download the controller. When p is false, only controller.d() runs.
     */
    final override fun h(response: g3_2, message: h1_2, map: Map<*, *>?) {
            val controller = (target as u1_2).d
            if (response.p) {
                val launchResponse = JsonUtil.parseObject(response.o, "Parsing launch response")
                controller.l()!!
                JsonUtil.putString(launchResponse, "sdkVersion", "4.8.0")
                JsonUtil.saveToFile(
                    launchResponse,
                    (controller.h.c as String) + "026ae9c9824b3e483fa6c71fa88f57ae27816141"
                )
                var needsDownload = true
                try {
                    val controllerInfo = launchResponse.n("controller")
                    controller.w = controllerInfo.q("url")
                    controller.x = controllerInfo.q("sha1")
                    controller.y = launchResponse.q("status")
                    controller.i(launchResponse)

                    val pending = com.adcolony.sdk.k_2.a
                    val hasPending = synchronized(pending) { pending.size != 0 }
                    if (hasPending) {
                        com.adcolony.sdk.k_2.a()
                    }
                } catch (e: Exception) {
                    try {
                        File(
                            (controller.h.c as String) + "026ae9c9824b3e483fa6c71fa88f57ae27816141"
                        ).delete()
                    } catch (ignore: Exception) {
                    }
                }

                val launchEnabled: Boolean
                // There are three outcomes. Status "disable" (unless f2_2.H) deletes the
                // controller file, logs and disables. A non-empty url and status, or f2_2.H,
                // enables. Anything else logs and disables.
                if (controller.y == "disable" && !f2_2.H) {
                    try {
                        File(
                            (controller.h.c as String) + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5"
                        ).delete()
                    } catch (ignore: Exception) {
                    }
                    val text = (com.google.android.gms.ads.internal.client.a_2.f(
                        19,
                        "Launch server response with disabled status. Disabling AdColony ", "until next launch."
                    ).d as StringBuilder).toString()
                    AdRuntime.getController().n()
                        .d(true, 0, 1, text)
                    com.adcolony.sdk.c_2.e()
                    launchEnabled = false
                } else if (controller.w != "" && controller.y != "" || f2_2.H) {
                    launchEnabled = true
                } else {
                    val text = (com.google.android.gms.ads.internal.client.a_2.f(
                        19,
                        "Missing controller status or URL. Disabling AdColony until next ",
                        "launch."
                    ).d as StringBuilder).toString()
                    android.support.v4.media.session.a_2.z(true, 0, 0, text)
                    launchEnabled = false
                }

                // When disabled, the extra log and controller.j() run only while controller.F is
                // false.
                if (!launchEnabled) {
                    if (!controller.F) {
                        val text = (com.google.android.gms.ads.internal.client.a_2.f(
                            19,
                            "Incomplete or disabled launch server response. ",
                            "Disabling AdColony until next launch."
                        ).d as StringBuilder).toString()
                        AdRuntime.getController().n()
                            .d(false, 0, 0, text)
                        controller.j()
                    }
                } else {
                    // With F set, a previous response whose controller sha1 equals the new one
                    // skips the download; a mismatch logs and downloads.
                    if (controller.F) {
                        val previous = controller.t
                        if (previous != null && previous.n("controller").q("sha1") == launchResponse.n("controller")
                                .q("sha1")
                        ) {
                            needsDownload = false
                        } else {
                            val text = (android.support.v4.media.session.a_2.d(
                                19,
                                "Controller sha1 does not match, downloading new controller."
                            ).d as StringBuilder).toString()
                            android.support.v4.media.session.a_2.z(true, 0, 1, text)
                        }
                    }
                    if (needsDownload) {
                        val download = c1_2()
                        JsonUtil.putString(download, "url", controller.w)
                        JsonUtil.putString(
                            download,
                            "filepath",
                            (controller.h.c as String) + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5"
                        )
                        // Sends a WebServices.download message carrying the url and the target
                        // file path through controller.b.
                        controller.b.a(g3_2(h1_2(0, download, "WebServices.download"), v1_2(controller)))
                    }
                    // The new response becomes the previous one, so the next launch compares its
                    // sha1 against this one.
                    controller.t = launchResponse
                }
            } else {
                controller.d()
            }
    }

    /**
     * Returns null here; being open, subclasses can supply nodes.
     */
    open fun getDelegate(index: Int): NodeInfo? {
        return null
    }

    open fun getSubcomponent(index: Int): NodeInfo? {
        return null
    }

    /**
     * Converts an adapter index to a child position by subtracting p.u, e.g. index 12 with u = 10
     * fetches child 2; the low two bits of z equal to 1 select D0, otherwise y0.
     */
    fun attachChild(index: Int) {
        val p = target as androidx.leanback.widget.p_2
        val view = p.s(index - p.u)
        if ((p.z and 3) == 1) {
            p.D0(p.y, p.a.j(view), view)
        } else {
            p.y0(view, p.y)
        }
    }

    /**
     * Fetches the view for index, adds and prepares it unless its layout params report c(), and
     * stores it in views[0]. It returns the size from Z0 when p.r is 0, otherwise from Y0.
     */
    fun bindView(
        index: Int,
        grid: Boolean,
        views: Array<Any?>,
        holdView: Boolean
    ): Int {
        val p = target as androidx.leanback.widget.p_2
        val offsetIdx = index - p.u
        val view = p.y.d(offsetIdx)
        val lp: e1_2 = view.getLayoutParams() as androidx.leanback.widget.m_2

        p.q.J(view)

        // grid and holdView only choose arguments for p.b: grid selects position -1 instead of 0,
        // and holdView sets the last flag.
        if (!lp.c()) {
            if (holdView) {
                if (grid) {
                    p.b(-1, view, true)
                } else {
                    p.b(0, view, true)
                }
            } else {
                if (grid) {
                    p.b(-1, view, false)
                } else {
                    p.b(0, view, false)
                }
            }
            // H of -1 leaves the view's own visibility untouched.
            if (p.H != -1) {
                view.setVisibility(p.H)
            }

            val n = p.E
            // Consumes the pending step count n.t toward zero. Starting one stride S past B in t's
            // direction, each visible child (also focusable when u.R()) becomes the new B and
            // moves t one step toward zero. The loop ends at a missing child. E.g. t = 2, B = 5, S
            // = 1 accepts 6 then 7, leaving B = 7 and t = 0.
            if (n != null && !n.s) {
                val passes = n.t
                if (passes != 0) {
                    val u = n.u
                    var nextPos = if (passes > 0) u.B + u.S else u.B - u.S
                    var focusView: View? = null
                    while (n.t != 0) {
                        val v = n.b.p.s(nextPos) ?: break
                        if (v.getVisibility() == View.VISIBLE && (!u.R() || v.hasFocusable())) {
                            u.B = nextPos
                            u.C = 0
                            if (n.t > 0) {
                                n.t--
                            } else {
                                n.t++
                            }
                            focusView = v
                        }
                        if (n.t > 0) {
                            nextPos += u.S
                        } else {
                            nextPos -= u.S
                        }
                    }
                    if (focusView != null && u.R()) {
                        // Bit 0x20 of u.z is held only for the duration of requestFocus and
                        // cleared right after.
                        u.z = u.z or 0x20
                        focusView.requestFocus()
                        u.z = u.z and 0x20.inv()
                    }
                }
            }

            val viewFocused = view.findFocus()
            if (viewFocused != null) {
                view.getLayoutParams() as androidx.leanback.widget.m_2
            }

            // When the low two bits of z are not 1, U0 runs for the item at B with C 0 and no
            // pending n. Otherwise, with bit 4 clear, either the same match applies (bit 0x10
            // clear), or, with 0x10 set, the first focusable view at or after B becomes B, clears
            // 0x10 and runs U0.
            val flags = p.z
            if ((flags and 3) != 1) {
                if (index == p.B && p.C == 0 && p.E == null) {
                    p.U0()
                }
            } else if ((flags and 4) == 0) {
                if ((flags and 0x10) == 0 && index == p.B && p.C == 0) {
                    p.U0()
                } else if ((flags and 0x10) != 0 && index >= p.B && view.hasFocusable()) {
                    p.B = index
                    p.C = 0
                    p.z = p.z and 0x10.inv()
                    p.U0()
                }
            }
            p.k1(view)
        }

        views[0] = view

        val sizePrimary = if (p.r == 0) {
            androidx.leanback.widget.p_2.Z0(view)
        } else {
            androidx.leanback.widget.p_2.Y0(view)
        }

        return sizePrimary
    }

    /**
     * Fills the companion rect e0 through B and returns its width when r is 0, else its height; e0
     * is reused by every call, so read it before calling again.
     */
    fun getViewSize(index: Int): Int {
        val p = target as androidx.leanback.widget.p_2
        val view  = p.s(index - p.u)
        val r = androidx.leanback.widget.p_2.e0
        p.B(view, r)
        return if (p.r == 0) r.width() else r.height()
    }

    /**
     * Bit 0x40000 of z chooses s.b over s.d for the measured end.
     */
    fun getViewEnd(index: Int): Int {
        val p = target as androidx.leanback.widget.p_2
        val view = p.s(index - p.u)
        return if ((p.z and 0x40000) != 0) {
            p.s.b(view)
        } else {
            p.s.d(view)
        }
    }

    /**
     * edge Int.MIN_VALUE or Int.MAX_VALUE means none was given, so start comes from W.g's j, or i
     * minus k when U.c is set. Then begin and end span length forward, or backward when U.c is
     * set. E.g. edge 100 and length 40 give 100..140, or 60..100 with U.c.
     */
    @Suppress("UNCHECKED_CAST")
    fun layoutChild(item: Any, index: Int, length: Int, rowIndex: Int, edge: Int) {
        val view = item as View
        val p = target as androidx.leanback.widget.p_2

        var start = edge
        var end = 0
        var begin = 0

        if (start == Int.MIN_VALUE || start == Int.MAX_VALUE) {
            if (!p.U.c) {
                start = (p.W.g as androidx.leanback.widget.w0).j
            } else {
                start = (p.W.g as androidx.leanback.widget.w0).i - (p.W.g as androidx.leanback.widget.w0).k
            }
        }

        if (!p.U.c) {
            begin = start
            end = start + length
        } else {
            end = start
            begin = start - length
        }

        // The secondary position is the row offset from c1 plus W.h's j, minus I.
        val position = p.c1(rowIndex) + (p.W.h as androidx.leanback.widget.w0).j - p.I
        val states = p.b0.childStates
        // Saved child state is keyed by the index as a decimal string, e.g. index 7 looks up "7";
        // no entry leaves the view as it is.
        if (states != null) {
            val key = java.lang.Integer.toString(index)
            val container = (states as StateMap).get(key) as SparseArray<Parcelable>?
            if (container != null) {
                view.restoreHierarchyState(container)
            }
        }

        p.i1(
            view,
            rowIndex,
            begin,
            end,
            position
        )

        if (!p.t.g) {
            p.C1()
        }

        // Outside mode 1 in the low bits, a pending n first has t adjusted by o1 when s is set. It
        // then finishes (a = B, k()) once t is zero, or u.g1() holds for positive t, or u.f1()
        // holds for negative t.
        if ((p.z and 3) != 1) {
            if (p.E != null) {
                val n = p.E!!
                val s = n.s
                val u = n.u
                if (s) {
                    if (n.t != 0) {
                        n.t = u.o1(n.t, true)
                    }
                }
                if (n.t == 0 || n.t > 0 && u.g1() || n.t < 0 && u.f1()) {
                    n.a = u.B
                    n.k()
                }
            }
        }
    }

    /**
     * The count is t.b() plus the offset u that the index-based methods subtract.
     */
    fun getItemCount(): Int {
        val p = target as androidx.leanback.widget.p_2
        return p.t.b() + p.u
    }

    open fun performAction(action: Int, arg: Int, bundle: Bundle?): Boolean {
        return false
    }

    @Throws(IOException::class)
    fun writeBool(fieldNumber: Int, value: Boolean) {
        (target as androidx.datastore.preferences.protobuf.p_2)
            .v0(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeBytes(fieldNumber: Int, value: i_2) {
        (target as androidx.datastore.preferences.protobuf.p_2)
            .x0(fieldNumber, value)
    }

    /**
     * A double goes out as its raw IEEE 754 bits through the 64-bit fixed writer, so NaN bit
     * patterns are kept exactly.
     */
    @Throws(IOException::class)
    fun writeDouble(fieldNumber: Int, value: Double) {
        val p = target as androidx.datastore.preferences.protobuf.p_2
        p.B0(fieldNumber, java.lang.Double.doubleToRawLongBits(value))
    }

    @Throws(IOException::class)
    fun writeEnum(fieldNumber: Int, value: Int) {
        (target as androidx.datastore.preferences.protobuf.p_2)
            .D0(fieldNumber, value)
    }

    /**
     * A float goes out as its raw 32-bit pattern through the same z0 writer used for fixed32.
     */
    @Throws(IOException::class)
    fun writeFloat(fieldNumber: Int, value: Float) {
        val p = target as androidx.datastore.preferences.protobuf.p_2
        p.z0(fieldNumber, java.lang.Float.floatToRawIntBits(value))
    }

    @Throws(IOException::class)
    fun writeFixed32(fieldNumber: Int, value: Int) {
        (target as androidx.datastore.preferences.protobuf.p_2)
            .z0(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeFixed64(fieldNumber: Int, value: Long) {
        (target as androidx.datastore.preferences.protobuf.p_2)
            .B0(fieldNumber, value)
    }

    /**
     * Signed and unsigned fixed32 share z0 because both write the same four bits; only the
     * declared field type differs.
     */
    @Throws(IOException::class)
    fun writeSFixed32(fieldNumber: Int, value: Int) {
        (target as androidx.datastore.preferences.protobuf.p_2)
            .z0(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeSFixed64(fieldNumber: Int, value: Long) {
        (target as androidx.datastore.preferences.protobuf.p_2)
            .B0(fieldNumber, value)
    }

    /**
     * int32 uses the same D0 writer as enums.
     */
    @Throws(IOException::class)
    fun writeInt32(fieldNumber: Int, value: Int) {
        (target as androidx.datastore.preferences.protobuf.p_2)
            .D0(fieldNumber, value)
    }

    /**
     * int64 and uint64 share M0, so a negative int64 is written as its full 64-bit
     * two's-complement value.
     */
    @Throws(IOException::class)
    fun writeInt64(fieldNumber: Int, value: Long) {
        (target as androidx.datastore.preferences.protobuf.p_2)
            .M0(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeMessage(fieldNumber: Int, schema: l1_2, value: Any) {
        (target as androidx.datastore.preferences.protobuf.p_2)
            .F0(fieldNumber, value as b_2, schema)
    }

    /**
     * A group is a start tag with wire type 3, the message body written by schema.b into p.c, and
     * an end tag with wire type 4, both under the same field number.
     */
    @Throws(IOException::class)
    fun writeGroup(fieldNumber: Int, schema: l1_2, value: Any) {
        val p = target as androidx.datastore.preferences.protobuf.p_2
        val b = value as b_2
        p.J0(fieldNumber, 3)
        schema.b(b, p.c)
        p.J0(fieldNumber, 4)
    }

    @Throws(IOException::class)
    fun writeUInt32(fieldNumber: Int, value: Int) {
        (target as androidx.datastore.preferences.protobuf.p_2)
            .K0(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeUInt64(fieldNumber: Int, value: Long) {
        (target as androidx.datastore.preferences.protobuf.p_2)
            .M0(fieldNumber, value)
    }

    /**
     * Zigzag encoding keeps small negatives short: (n shl 1) xor (n shr 31) maps 0, -1, 1, -2 to
     * 0, 1, 2, 3. E.g. -1 gives -2 xor -1 = 1, which K0 writes as an unsigned varint.
     */
    @Throws(IOException::class)
    fun writeSInt32(fieldNumber: Int, value: Int) {
        (target as androidx.datastore.preferences.protobuf.p_2)
            .K0(fieldNumber, value shl 1 xor (value shr 31))
    }

    /**
     * The 64-bit form shifts by 63 so the sign fills all bits; -2 gives -4 xor -1 = 3.
     */
    @Throws(IOException::class)
    fun writeSInt64(fieldNumber: Int, value: Long) {
        (target as androidx.datastore.preferences.protobuf.p_2)
            .M0(fieldNumber, value shl 1 xor (value shr 63))
    }

    /**
     * Moves the position forward without reading; a result past the limit or below zero makes
     * Buffer.position throw IllegalArgumentException.
     */
    fun skipBytes(bytes: Int) {
        val buffer = target as ByteBuffer
        val startPos = buffer.position()
        (buffer as Buffer).position(startPos + bytes)
    }

    /**
     * General form where the caller picks both target and kind.
     */
    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(holder: StateHolder) {
        kind = 5
        target = holder
    }

    constructor(configuration: Configuration) {
        kind = 27
        target = configuration
    }

    /**
     * The tag is ignored; delegates to the single-argument form.
     */
    constructor(message: c1_2?, tag: Int) : this(message)

    /**
     * Uses the message's payload object, or a new empty c1_2 when message is null, and stamps
     * heartbeatLastTimestamp with the current time formatted by b1_2.e.
     */
    constructor(message: c1_2?) {
        kind = 26
        val payload = if (message != null) message.n("payload") else c1_2()
        target = payload
        JsonUtil.putString(payload, "heartbeatLastTimestamp", b1_2.e.format(Date()))
    }

    /**
     * Parses first, so malformed JSON throws JSONException before any field is set.
     */
    @Throws(JSONException::class)
    constructor(json: String) : this(JSONArray(json))

    constructor(array: JSONArray) {
        kind = 21
        target = array
    }

    /**
     * Picks the insets controller by API level: 30 and above use the platform controller, lower
     * levels use the legacy form.
     */
    constructor(view: View) {
        kind = 8
        target = if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsControllerApi30(view)
        } else {
            WindowInsetsControllerLegacy(view)
        }
    }

    constructor(attributes: AudioAttributesData, tag: Int) : this(attributes)

    /**
     * Builds platform AudioAttributes from the data. Capture policy is added only on API 29 and
     * above, and spatialization behavior only on 32 and above, because those builder setters are
     * absent on older levels.
     */
    constructor(attributes: AudioAttributesData) {
        kind = 29
        val builder = AudioAttributes.Builder().setContentType(attributes.contentType).setFlags(attributes.flags)
            .setUsage(attributes.usage)
        val sdkInt = Platform.sdkInt
        if (sdkInt >= 29) {
            AudioApi29.setAllowedCapturePolicy(builder, attributes.allowedCapturePolicy)
        }
        if (sdkInt >= 32) {
            AudioApi32.setSpatializationBehavior(builder, attributes.spatializationBehavior)
        }
        target = builder.build()
    }

    /**
     * Rejects a null output with an NPE named "output", then sets output.c to this wrapper, which
     * is the object writeGroup later hands to the schema.
     */
    constructor(output: androidx.datastore.preferences.protobuf.p_2?) {
        kind = 10
        if (output == null) {
            throw NullPointerException("output")
        }
        target = output
        output.c = this
    }

    constructor(controller: WindowInsetsController) {
        kind = 8
        target = WindowInsetsControllerApi30(controller)
    }

    /**
     * Kind 21 gets an empty JSONArray for the array helpers; any other kind gets an accessibility
     * node provider built around this instance, on API 26 and above or in its legacy form.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = if (kind != 21) {
            if (Build.VERSION.SDK_INT >= 26) {
                NodeProviderApi26(this)
            } else {
                NodeProviderLegacy(this)
            }
        } else {
            JSONArray()
        }
    }

    /**
     * Setting the order changes the caller's buffer too, since the same object is kept as target;
     * later reads such as readUnsignedInt decode big-endian.
     */
    constructor(buffer: ByteBuffer) {
        kind = 13
        target = buffer
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    /**
     * Masks the signed int to its unsigned value: bytes FF FF FF FF read as -1 and return
     * 4294967295.
     */
    fun readUnsignedInt(): Long {
        return ((target as ByteBuffer).getInt().toLong() and 0xFFFFFFFFL)
    }

    final override fun a() {
        Log.d(
            /* tag = */ "ProfileInstaller",
            "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
        )
    }
    /**
     * A non-empty custom serverUrl wins; otherwise the EU or default host is used, each with a
     * batch or standard path chosen by useBatch. Requesting outputStream at the end connects, so
     * connection errors surface from this method.
     */
    @Throws(IOException::class)
    fun openConnection2() : Connection {
        val config = target as ClientConfiguration

        var url = ""
        if (!(config.serverUrl == null || config.serverUrl.length == 0)) {
            url = config.serverUrl!!
        } else if (config.serverZone == ServerZone.EU) {
            url = if (config.useBatch)
                "https://api.eu.amplitude.com/batch"
            else "https://api.eu.amplitude.com/2/httpapi"
        } else {
            url = if (config.useBatch) {
                "https://api2.amplitude.com/batch"
            } else {
                "https://api2.amplitude.com/2/httpapi"
            }
        }

        val url2: URL?
        try {
            url2 = URL(url)
        } catch (e: MalformedURLException) {
            // Wraps MalformedURLException in an IOException carrying the bad url, matching the
            // declared throws.
            throw IOException("Attempted to use malformed url: $url", e)
        }

        val connection = url2.openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        connection.setRequestProperty("Accept", "application/json")
        connection.doOutput = true
        connection.doInput = true
        // 15000 ms connect timeout; the read timeout of 201000 ms is just over three minutes.
        connection.connectTimeout = 15000
        connection.readTimeout = 201000
        return Connection(
            this,
            connection,
            connection.outputStream
        )
    }

    // Posts the body gzip-compressed and returns the response code
    @Throws(IOException::class)
    fun postGzipped(body: String): Int {
        // Each stream is tracked separately so the catch block closes only what was opened.
        // Closing the DataOutputStream also closes the gzip stream beneath it, which writes the
        // gzip trailer before responseCode is read.
        var connection: HttpURLConnection? = null
        var gzipStream: OutputStream? = null
        var dataStream: DataOutputStream? = null
        var dataStreamClosed = false
        val responseCode: Int
        try {
            val opened = (target as URL).openConnection() as HttpURLConnection
            connection = opened
            opened.requestMethod = "POST"
            opened.setRequestProperty("Content-Encoding", "gzip")
            opened.setRequestProperty("Content-Type", "application/json")
            opened.doInput = true
            val gzip = GZIPOutputStream(opened.outputStream)
            gzipStream = gzip
            val data = DataOutputStream(gzip)
            dataStream = data
            data.write(body.toByteArray(i1_2.a))
            data.close()
            dataStreamClosed = true
            // Reading responseCode sends the request and waits for the status line.
            responseCode = opened.responseCode
        } catch (e: Throwable) {
            if (dataStream != null && !dataStreamClosed) {
                dataStream.close()
            }
            if (gzipStream != null) {
                gzipStream.close()
            }
            if (connection != null) {
                // On failure, closes whichever response stream the connection offers and
                // disconnects before rethrowing the original exception.
                readResponseStream(connection)?.close()
                connection.disconnect()
            }
            throw e
        }
        gzipStream!!.close()
        val opened = connection!!
        // The success path closes the response stream and disconnects the same way before
        // returning the code.
        readResponseStream(opened)?.close()
        opened.disconnect()
        return responseCode
    }

    /**
     * Dispatches on kind. 22 reports success with the module id through the module's message,
     * unless the module is an f2_2. 24 counts W down and calls b() at zero. Every other kind
     * treats target as f2_2 and, while it is not initialized, lists each ad whose a() is false
     * under ads_to_restore in the module info.
     */
    fun execute() {
        when (kind) {
            22 -> {
                val module = target as s1_2
                if (module !is f2_2) {
                    val result = c1_2()
                    JsonUtil.putBoolean(result, "success", true)
                    JsonUtil.putInt(module.getModuleId(), result, "id")
                    val message = module.getMessage()
                    if (message != null) {
                        message.a(result).b()
                    }
                }
            }
            24 -> {
                val controller = target as y1_2
                // Pre-decrement: W going from 1 to 0 calls b() once; starting from 3 it takes
                // three calls.
                if (--controller.W == 0) {
                    controller.b()
                }
            }
            else -> {
                val module = target as f2_2
                if (!module.getModuleInitialized()) {
                    // Kind 21 makes this an empty JSON array wrapper for collecting entries.
                    val adsToRestore = TaggedDispatcher(21)
                    val registry = AdRuntime.getController().k()
                    val pending = ArrayList<com.adcolony.sdk.o_2>()
                    for (value in (registry.e as ConcurrentHashMap<*, *>).values) {
                        val ad = value as com.adcolony.sdk.o_2
                        if (!ad.a()) {
                            pending.add(ad)
                        }
                    }
                    for (ad in pending) {
                        val entry = c1_2()
                        JsonUtil.putString(entry, "ad_session_id", ad.g)
                        var adId = ad.h
                        // A null ad id becomes an empty string, so every entry carries the same
                        // keys.
                        if (adId == null) {
                            adId = ""
                        }
                        JsonUtil.putString(entry, "ad_id", adId)
                        JsonUtil.putString(entry, "zone_id", ad.i)
                        JsonUtil.putString(entry, "ad_request_id", ad.k)
                        adsToRestore.addObject(entry)
                    }
                    JsonUtil.putArray(module.getInfo(), "ads_to_restore", adsToRestore)
                }
            }
        }
    }

    /**
     * Appends the wrapped object's a field while holding the array's own monitor, the same lock
     * used by toString and the other array helpers.
     */
    fun addObject(value: c1_2) {
        val array = target as JSONArray
        synchronized(array) {
            array.put(value.a)
        }
    }

    /**
     * Acts only for main-frame requests on an initialized webview. It opens the redirect url (from
     * t0_2.o, else the request url) in a VIEW intent and sends WebView.redirect_detected with url
     * and session id on the parent container's m, or 0 with no parent. It then stops and removes
     * the session. True means handled; everything else returns false.
     */
    fun handleRedirect(request: WebResourceRequest?): Boolean {
        val webView = target as com.adcolony.sdk.t0_2
        val moduleInitialized = webView.getModuleInitialized()
        if (moduleInitialized && request != null && request.isForMainFrame) {
            val redirectUrl = com.adcolony.sdk.t0_2.o(webView)
            var uri: Uri? = if (redirectUrl == null) null else Uri.parse(redirectUrl)
            if (uri == null) {
                uri = request.url
            }
            if (uri != null) {
                w3_2.i(Intent("android.intent.action.VIEW", uri), false)
                val payload = c1_2()
                JsonUtil.putString(payload, "url", uri.toString())
                JsonUtil.putString(payload, "ad_session_id", webView.getAdSessionId())
                val parentContainer: com.adcolony.sdk.u0_2? = webView.getParentContainer()
                h1_2(
                    if (parentContainer != null) parentContainer.m else 0, payload,
                    "WebView.redirect_detected"
                ).b()
                val tracker = AdRuntime.getController().a()
                tracker.stopSession(webView.getAdSessionId())
                tracker.removeSession(webView.getAdSessionId())
            } else {
                // A null uri only logs, yet the method still returns true below.
                val builder = MessageBuilder(19)
                builder.append("shouldOverrideUrlLoading called with null request url, with ad id: " + webView.k())
                android.support.v4.media.session.a_2.z(true, 0, 0, (builder.d as StringBuilder).toString())
            }
            return true
        }
        return false
    }

    /**
     * Kind 21 serializes the array under its lock, kind 26 the payload object, and any other kind
     * uses the default Object form.
     */
    final override fun toString(): String {
        return when (kind) {
            21 -> synchronized(target) { (target as JSONArray).toString() }
            26 -> (target as c1_2).toString()
            else -> super.toString()
        }
    }

    fun addString(value: String) {
        val array = target as JSONArray
        synchronized(array) {
            array.put(value)
        }
    }

    fun addInt(value: Int) {
        val array = target as JSONArray
        synchronized(array) {
            array.put(value)
        }
    }

    fun getLength(): Int {
        return (target as JSONArray).length()
    }

    /**
     * Compares through getStringAt, so non-string entries match by their optString conversion;
     * reentering the same monitor there works because Java locks are reentrant.
     */
    fun containsString(value: String): Boolean {
        val array = target as JSONArray
        synchronized(array) {
            for (i in 0 until array.length()) {
                if (getStringAt(i) == value) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Builds all wrappers under one lock, so the length cannot change partway through.
     */
    fun getJsonObjects(): Array<c1_2> {
        val array = target as JSONArray
        synchronized(array) {
            return Array(array.length() /* in a for-loop from 0 -> length, invoking getJsonObject at each i */) {
                i ->
                        getJsonObject(i)
            }
        }
    }

    /**
     * optString returns the empty string for a missing index instead of throwing.
     */
    fun getStringAt(index: Int): String {
        val array = target
        synchronized(array) { return (array as JSONArray).optString(index) }
    }

    /**
     * A missing or non-object entry becomes a new empty c1_2 rather than null, so callers need no
     * null check.
     */
    fun getJsonObject(index: Int): c1_2 {
        val array = target
        synchronized(array) {
            val obj = (array as JSONArray).optJSONObject(index)
            return if (obj != null) {
                c1_2(obj)
            } else {
                c1_2()
            }
        }
    }

    companion object {
        /**
         * Falls back to the error stream when reading the input stream throws, as
         * HttpURLConnection does for error statuses; the result can be null when neither stream
         * has data.
         */
        @JvmStatic
        fun readResponseStream(connection: HttpURLConnection): InputStream? {
            try {
                return connection.inputStream
            } catch (e1: IOException) {
                return connection.errorStream
            }
        }
    }

}
